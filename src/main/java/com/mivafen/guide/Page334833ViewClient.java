/*
 * Binds PageViewClient to Custompage334833, so links into other pages' folders open them.
 */
package com.mivafen.guide;

/**
 * WebViewClient of Custompage334833.
 */
class Page334833ViewClient extends PageViewClient {

	Page334833ViewClient(Custompage334833 page, byte unused) {
		super(page);
	}
}
