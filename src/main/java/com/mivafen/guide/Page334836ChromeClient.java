package com.mivafen.guide;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient of Custompage334836: shows progress on the refresh item while the page loads.
 */
class Page334836ChromeClient extends WebChromeClient {

	private final Custompage334836 page;

	Page334836ChromeClient(Custompage334836 page, byte unused) {
		this.page = page;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		page.showProgressOnMenu = newProgress < 100;
		if (page.showProgressOnMenu) {
			page.showActionProgress();
		} else {
			page.hideActionProgress();
		}
	}
}
