package com.mivafen.guide;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient of Custompage334834: shows progress on the refresh item while the page loads.
 */
class Page334834ChromeClient extends WebChromeClient {

	private final Custompage334834 page;

	Page334834ChromeClient(Custompage334834 page, byte unused) {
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
