package com.mivafen.guide;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * DownloadListener of the pages: hands each download's URL to the system.
 */
class PageDownloadListener implements DownloadListener {

	private final Activity page;

	PageDownloadListener(Activity page) {
		this.page = page;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
