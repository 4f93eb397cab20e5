/*
 * Binds PageViewClient to Custompage334854, so links into other pages' folders open them.
 */
package com.mivafen.guide;

/**
 * WebViewClient of Custompage334854.
 */
class WebClient334854 extends PageViewClient {

	WebClient334854(Custompage334854 page, byte unused) {
		super(page);
	}
}
