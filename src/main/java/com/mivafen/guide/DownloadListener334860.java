/*
 * Binds PageDownloadListener to Custompage334860, so its downloads open through ACTION_VIEW.
 */
package com.mivafen.guide;

/**
 * DownloadListener of Custompage334860.
 */
class DownloadListener334860 extends PageDownloadListener {

	DownloadListener334860(Custompage334860 page) {
		super(page);
	}
}
