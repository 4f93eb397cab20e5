/*
 * Binds PageViewClient to Custompage334857, so links into other pages' folders open them.
 */
package com.mivafen.guide;

/**
 * WebViewClient of Custompage334857.
 */
class WebClient334857 extends PageViewClient {

	WebClient334857(Custompage334857 page, byte unused) {
		super(page);
	}
}
