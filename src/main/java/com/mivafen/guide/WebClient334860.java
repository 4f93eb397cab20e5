/*
 * Binds PageViewClient to Custompage334860, so links into other pages' folders open them.
 */
package com.mivafen.guide;

/**
 * WebViewClient of Custompage334860.
 */
class WebClient334860 extends PageViewClient {

	WebClient334860(Custompage334860 page, byte unused) {
		super(page);
	}
}
