/*
 * Binds PageDownloadListener to Custompage334854, so its downloads open through ACTION_VIEW.
 */
package com.mivafen.guide;

/**
 * DownloadListener of Custompage334854.
 */
class DownloadListener334854 extends PageDownloadListener {

	DownloadListener334854(Custompage334854 page) {
		super(page);
	}
}
