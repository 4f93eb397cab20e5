package com.mivafen.guide;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient of Custompage334854: shows an indicator on the refresh item while the page loads.
 */
class ChromeClient334854 extends WebChromeClient {

	private final Custompage334854 page;

	ChromeClient334854(Custompage334854 page, byte unused) {
		this.page = page;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		page.showIndicatorOnMenu = newProgress < 100;
		if (page.showIndicatorOnMenu) {
			page.showLoadingIndicator();
		} else {
			page.hideLoadingIndicator();
		}
	}
}
