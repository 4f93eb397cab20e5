package com.mivafen.guide;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient of the pages: a link into another page's asset folder opens that page.
 */
class PageViewClient extends WebViewClient {

	private static final String ASSETS = "file:///android_asset/";

	private final Activity page;

	PageViewClient(Activity page) {
		this.page = page;
	}

	/**
	 * Starts the page named by the link's asset folder, with the rest of the link as the extra
	 * com.mivafen.guide.NAVIGATION_PAGE, when it is another page of the app. Any other link
	 * loads in place.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (!url.startsWith(ASSETS)) {
			return false;
		}
		String path = url.substring(ASSETS.length());
		int slash = path.indexOf('/');
		String folder = slash < 0 ? path : path.substring(0, slash);
		if (folder.equals(page.getClass().getSimpleName())) {
			return false;
		}
		ComponentName target = new ComponentName(page, page.getPackageName() + "." + folder);
		try {
			page.getPackageManager().getActivityInfo(target, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		page.startActivity(new Intent().setComponent(target).putExtra(
				"com.mivafen.guide.NAVIGATION_PAGE", path.substring(folder.length())));
		return true;
	}
}
