/*
 * Binds PageDownloadListener to Custompage334857, so its downloads open through ACTION_VIEW.
 */
package com.mivafen.guide;

/**
 * DownloadListener of Custompage334857.
 */
class DownloadListener334857 extends PageDownloadListener {

	DownloadListener334857(Custompage334857 page) {
		super(page);
	}
}
