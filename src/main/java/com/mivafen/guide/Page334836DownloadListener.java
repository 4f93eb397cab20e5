/*
 * Binds PageDownloadListener to Custompage334836, so its downloads open through ACTION_VIEW.
 */
package com.mivafen.guide;

/**
 * DownloadListener of Custompage334836.
 */
class Page334836DownloadListener extends PageDownloadListener {

	Page334836DownloadListener(Custompage334836 page) {
		super(page);
	}
}
