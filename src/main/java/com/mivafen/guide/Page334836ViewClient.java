/*
 * Binds PageViewClient to Custompage334836, so links into other pages' folders open them.
 */
package com.mivafen.guide;

/**
 * WebViewClient of Custompage334836.
 */
class Page334836ViewClient extends PageViewClient {

	Page334836ViewClient(Custompage334836 page, byte unused) {
		super(page);
	}
}
