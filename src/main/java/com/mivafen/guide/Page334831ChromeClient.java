package com.mivafen.guide;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient of Custompage334831: shows progress on the refresh item while the page loads.
 */
class Page334831ChromeClient extends WebChromeClient {

	private final Custompage334831 page;

	Page334831ChromeClient(Custompage334831 page, byte unused) {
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
