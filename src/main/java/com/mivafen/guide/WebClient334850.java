/*
 * Binds PageViewClient to Custompage334850, so links into other pages' folders open them.
 */
package com.mivafen.guide;

/**
 * WebViewClient of Custompage334850.
 */
class WebClient334850 extends PageViewClient {

	WebClient334850(Custompage334850 page, byte unused) {
		super(page);
	}
}
