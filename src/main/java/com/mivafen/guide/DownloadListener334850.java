/*
 * Binds PageDownloadListener to Custompage334850, so its downloads open through ACTION_VIEW.
 */
package com.mivafen.guide;

/**
 * DownloadListener of Custompage334850.
 */
class DownloadListener334850 extends PageDownloadListener {

	DownloadListener334850(Custompage334850 page) {
		super(page);
	}
}
