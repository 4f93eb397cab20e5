/*
 * Hosts one WebView page inside an action-bar activity. onCreate configures the WebView for
 * JavaScript, DOM and database storage, plugins and zoom. It then loads content from, in order of
 * priority, an asset path passed in the intent, the saved WebView state, or a URL string resource.
 * The lifecycle callbacks forward to ActivityLifecycleHelper and pause or resume the WebView and
 * cookie syncing, and the back key walks the page history before leaving. webView is set only in
 * onCreate, and onKeyDown and onSaveInstanceState use it without a null check, so they rely on
 * onCreate having run.
 */
package com.mivafen.guide;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage334857 extends SherlockActivity {

	/**
	 * Static, so one helper is shared by every instance of this activity; onCreate asks it for the
	 * "list" entries used as action-bar navigation.
	 */
	private static ListHelper navigationHelper = new ListHelper();
	/**
	 * -1 means no style resolved yet; onCreate fills it in once and onStart reapplies it on every
	 * start.
	 */
	int actionBarStyle = -1;
	private int pendingIndex = -1;
	boolean enabled = true;
	/**
	 * Read when the options menu is built, so a progress state wanted before the menu exists is
	 * applied as soon as refreshMenuItem is found.
	 */
	boolean showIndicatorOnMenu = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	/**
	 * Null until onCreateOptionsMenu runs, which is why both indicator methods check it before
	 * use.
	 */
	private MenuItem refreshMenuItem;
	WebView webView;

	//invoke a WebView method by name through reflection
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				// getMethod finds only public no-argument methods; when WebView has none by this
				// name, or the call throws, the exception is swallowed and nothing happens.
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {

			}
		}
	}

	protected final void showLoadingIndicator() {
		if (refreshMenuItem != null) {
			// Replaces the refresh icon with the indeterminate progress layout; before the menu
			// exists the call has no effect.
			refreshMenuItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideLoadingIndicator() {
		if (refreshMenuItem != null) {
			refreshMenuItem.setActionView(null);
		}
	}


	@Override
	public void onBackPressed() {
		// The helper is notified before super, which by default finishes the activity.
		ActivityLifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage334857);
		// A new instance always starts with -1 here, so the style is resolved once per instance
		// and kept for onStart.
		if (actionBarStyle == -1) {
			actionBarStyle = ActionBarHelper.resolveActionBarStyle(this);
		}
		ActionBar actionBar = getSupportActionBar();
		// Navigation and styling are skipped when the activity has no action bar.
		if (actionBar != null) {
			ActionBarHelper.setupNavigation(actionBar, false, navigationHelper.loadList(this, "list"));
			ActionBarHelper.applyActivityStyle(this, actionBar, actionBarStyle);
		}
		// Creates the cookie sync singleton that onPause and onResume fetch with getInstance,
		// which fails if it was never created.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new ChromeClient334857(this, (byte) 0));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new WebClient334857(this, (byte) 0));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// For package name p this gives /data/data/p/databases/, inside the app's private data
		// directory.
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// ECLAIR_MR1 is API level 7 and setPluginState arrived in API level 8, so older devices
		// skip the call.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		// One flag drives all four settings, so turning zoom off also drops the wide viewport and
		// overview layout.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new DownloadListener334857(this));
		//if navigation page passed from another page on the same application
		String urlExtra = "";
		// getStringExtra returns null when the extra is absent, so the check below tests for null
		// as well as the empty string.
		Intent intent = getIntent();
		if (intent != null) {
			urlExtra = intent.getStringExtra("com.mivafen.guide.NAVIGATION_PAGE");
		}
		if (urlExtra != null && !urlExtra.equals("")) {
			webView.loadUrl("file:///android_asset/Custompage334857" + urlExtra);
		} else if (savedInstanceState != null) {//else if savedInstanceState is not null
			webView.restoreState(savedInstanceState);
		} else {//default
			// Fresh start with no extra: load the page URL held in the string resource.
			webView.loadUrl(getString(R.string.Custompage334857_webview_content));
		}

		findViewById(R.id.contentLayout);
		PageMode pageMode = PageMode.NONE;
		ActivityLifecycleHelper.onScreenCreated();
		SessionHelper.register(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Only id 0 is built here; other ids go to the default, which returns null for ids it does
		// not know.
		switch (id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			return super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateCommonMenu(inflater, menu);
		// Looked up after both inflations, so the refresh item is found in whichever of the two
		// menus defines it.
		refreshMenuItem = menu.findItem(R.id.refresh);
		if (showIndicatorOnMenu) {
			showLoadingIndicator();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onActivityDestroyed(this);
		super.onDestroy();
	}

	//navigate back in the web view history on the back key
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Check if the key event was the Back button and if there's history
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			// When the WebView consumes the key, the default back handling that leads to
			// onBackPressed and its helper call is not reached; after visiting A then B, back
			// returns to A, and only a second press on A falls through to super.
			webView.goBack();
			handled = true;
		} else {
			// If it wasn't the Back key or there's no web page history, bubble up to the default
			// system behavior (probably exit the activity)
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		case R.id.refresh: {
			if (webView != null) {
				// Reported as handled even when webView is null, so the refresh id never reaches
				// the shared handler.
				webView.reload();
			}
			handled = true;
			break;
		}
		default:
			// Other items go to the shared handler first and reach super only if it declines them.
			if (ActionBarHelper.handleMenuItem(this, item)) {
				handled = true;
			} else {
				handled = super.onOptionsItemSelected(item);
			}
			break;
		}
		return handled;
	}

	@Override
	protected void onPause() {
		// The helper is told before super, then the WebView is paused and cookie syncing stopped;
		// onResume instead runs super first and tells the helper last.
		ActivityLifecycleHelper.onActivityPaused(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.onActivityResumed(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the WebView history into the bundle that onCreate later hands to restoreState.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onActivityStarted(this);
		ActionBarHelper.applyBarStyle(getSupportActionBar(), actionBarStyle);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onActivityStopped(this);
	}

}
