/*
 * Binds PageDownloadListener to Custompage334833, so its downloads open through ACTION_VIEW.
 */
package com.mivafen.guide;

/**
 * DownloadListener of Custompage334833.
 */
class Page334833DownloadListener extends PageDownloadListener {

	Page334833DownloadListener(Custompage334833 page) {
		super(page);
	}
}
