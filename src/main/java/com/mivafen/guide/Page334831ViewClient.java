/*
 * Binds PageViewClient to Custompage334831, so links into other pages' folders open them.
 */
package com.mivafen.guide;

/**
 * WebViewClient of Custompage334831.
 */
class Page334831ViewClient extends PageViewClient {

	Page334831ViewClient(Custompage334831 page, byte unused) {
		super(page);
	}
}
