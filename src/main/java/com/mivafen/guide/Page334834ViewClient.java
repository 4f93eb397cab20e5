/*
 * Binds PageViewClient to Custompage334834, so links into other pages' folders open them.
 */
package com.mivafen.guide;

/**
 * WebViewClient of Custompage334834.
 */
class Page334834ViewClient extends PageViewClient {

	Page334834ViewClient(Custompage334834 page, byte unused) {
		super(page);
	}
}
