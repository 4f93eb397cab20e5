/*
 * Binds PageDownloadListener to Custompage334831, so its downloads open through ACTION_VIEW.
 */
package com.mivafen.guide;

/**
 * DownloadListener of Custompage334831.
 */
class Page334831DownloadListener extends PageDownloadListener {

	Page334831DownloadListener(Custompage334831 page) {
		super(page);
	}
}
