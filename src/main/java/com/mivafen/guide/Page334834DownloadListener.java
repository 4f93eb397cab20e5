/*
 * Binds PageDownloadListener to Custompage334834, so its downloads open through ACTION_VIEW.
 */
package com.mivafen.guide;

/**
 * DownloadListener of Custompage334834.
 */
class Page334834DownloadListener extends PageDownloadListener {

	Page334834DownloadListener(Custompage334834 page) {
		super(page);
	}
}
