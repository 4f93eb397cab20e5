package com.mivafen.guide;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient of Custompage334833: shows progress on the refresh item while the page loads.
 */
class Page334833ChromeClient extends WebChromeClient {

	private final Custompage334833 page;

	Page334833ChromeClient(Custompage334833 page, byte unused) {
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
