package com.mivafen.guide;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import java.util.List;

/**
 * Activity hosting a WebView page.
 */
public class Custompage334836 extends SherlockActivity {

	/** Action bar style of the activity, resolved on creation while -1. */
	int actionBarStyle = -1;

	/** Helper instance providing the list passed to the action bar. */
	private static ListHelper listHelper = new ListHelper();

	private int savedIndex = -1;

	/** Reference to the webview contained in the activity. */
	WebView webView;

	boolean enabled = true;

	/**
	 * Contains a flag indicating whether the refresh menu item shows a progress
	 * animation when the menu is created.
	 */
	boolean showProgressOnMenu = false;
	
	/**
	 * Contains a flag indicating whether geolocation API is enabled.
	 */
	boolean geolocationEnabled = false;

	/** Contains a flag indicating whether zoom support is enabled on the webview. */
	private boolean zoomEnabled = true;

	/**
	 * Invokes a public no-argument WebView method by name, ignoring it when it
	 * is unavailable.
	 */
	private void callWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				// Reflection lets this run where WebView lacks the named method; a missing method
				// and any exception thrown by the call are ignored.
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
			}
		}
	}

	/**
	 * Returns whether the given file URL points inside the android_asset folder.
	 */
	private static boolean isInsideAssets(String url) {
		// getPathSegments returns percent-decoded segments, which is why a single segment can
		// still contain a slash or backslash.
		List<String> segments = Uri.parse(url).getPathSegments();
		if (segments.isEmpty() || !"android_asset".equals(segments.get(0))) {
			return false;
		}
		for (String segment : segments) {
			// Each decoded segment is split on '/' and '\\', so an encoded separator cannot hide
			// "..". Example: the extra "/..%2Fx.html" decodes to the segment "../x.html", whose
			// first part is "..", so false is returned.
			for (String part : segment.split("[/\\\\]")) {
				if ("..".equals(part)) {
					return false;
				}
			}
		}
		return true;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.actionbarsherlock.app.SherlockActivity#onCreate(android.os.Bundle)
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage334836);

		// Only -1 triggers resolution, so a style set before onCreate is kept.
		if (this.actionBarStyle == -1) {
			this.actionBarStyle = ActionBarHelper.resolveActionBarStyle(this);
		}

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupNavigation(actionBar, false, Custompage334836.listHelper
					.loadList(this, "list"));
			ActionBarHelper.applyActivityStyle(this, actionBar, actionBarStyle);
		}

		/* Start initialization of webview support. */
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Page334836ChromeClient(this, (byte) 0));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Page334836ViewClient(this, (byte) 0));
		/* Enable JavaScripts on the webview. */
		webView.getSettings().setJavaScriptEnabled(true);
		/* Enable JavaScripts to open windows automatically. */
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		/* Enable the Web SQL database. */
		webView.getSettings().setDatabaseEnabled(true);
		// For a package named com.mivafen.guide this is /data/data/com.mivafen.guide/databases/.
		webView.getSettings().setDatabasePath(
				"/data/data/" + getPackageName() + "/databases/");
		/* Enable the DOM storage. */
		webView.getSettings().setDomStorageEnabled(true);
		/* Enable plug-ins only if api level is beyond 7. */
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			// setPluginState exists from API level 8, hence the check.
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		/* Enable the zoom functionality. */
		webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
		// One flag drives all four zoom and viewport settings, so clearing it also turns off
		// overview mode and the wide viewport.
		webView.getSettings().setSupportZoom(this.zoomEnabled);
		/* Load pages zoomed out to fit the wide viewport. */
		webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
		webView.getSettings().setUseWideViewPort(this.zoomEnabled);

		webView.setDownloadListener(new Page334836DownloadListener(this));

		/*
		 * The extra <com.mivafen.guide.NAVIGATION_PAGE> may name an asset page
		 * to load instead of the default webview content.
		 */
		String urlExtra = "";
		Intent intent = getIntent();
		if (intent != null) {
			urlExtra = intent
					.getStringExtra("com.mivafen.guide.NAVIGATION_PAGE");
		}
		// Load order: a navigation extra that passes isInsideAssets, then saved WebView history,
		// then the default page. An extra that fails the check falls through silently, and when a
		// valid extra is present a recreated activity reloads that page instead of restoring
		// history.
		if (urlExtra != null && !urlExtra.equals("")
				&& isInsideAssets("file:///android_asset/Custompage334836" + urlExtra)) {
			webView.loadUrl("file:///android_asset/Custompage334836" + urlExtra);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Custompage334836_webview_content));
		}

		findViewById(R.id.contentLayout);
		PageMode pageMode = PageMode.NONE;

		ActivityLifecycleHelper.onScreenCreated();

		SessionHelper.register(this);
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreateDialog(int)
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog result = null;
		switch (id) {
		case 0: {
			result = DialogFactory.createDialog(this);
			break;
		}
		default:
			result = super.onCreateDialog(id);
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.actionbarsherlock.app.SherlockActivity#onCreateOptionsMenu(com.actionbarsherlock
	 * .view.Menu)
	 */
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);

		ActionBarHelper.inflateCommonMenu(inflater, menu);

		// The progress methods act on this item and do nothing until the menu has been created.
		this.refreshItem = menu.findItem(R.id.refresh);

		if (showProgressOnMenu) {
			showActionProgress();
		}

		return super.onCreateOptionsMenu(menu);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	protected void onDestroy() {
		ActivityLifecycleHelper.onActivityDestroyed(this);
		super.onDestroy();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		/*
		 * When the back button is pressed check whether the webview has a
		 * previous page using webView.canGoBack().
		 */
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			/* If possible we go one page back. */
			webView.goBack();
			// Back is consumed only while the WebView has history; otherwise default key handling
			// applies.
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.actionbarsherlock.app.SherlockActivity#onOptionsItemSelected(
	 * com.actionbarsherlock.view.MenuItem)
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;

		switch (item.getItemId()) {
		case R.id.refresh: {
			if (webView != null) {
				webView.reload();
			}
			result = true;
			break;

			/* Standard menu items. */
		}
		default:
			// Items other than refresh reach super only when the shared helper does not handle
			// them.
			result = ActionBarHelper.handleMenuItem(this, item);
			if (!result) {
				result = super.onOptionsItemSelected(item);
			}
		}

		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.actionbarsherlock.app.SherlockActivity#onPause()
	 */
	protected void onPause() {
	    // The helper hears of the pause before super.onPause, while onResume notifies it last,
	    // after the WebView and cookie sync restart.
	    ActivityLifecycleHelper.onActivityPaused(this);
		super.onPause();
		/* Pause the webview while the activity is in the background. */
		callWebViewMethod("onPause");
		// getInstance depends on the instance created in onCreate; this stop pairs with startSync
		// in onResume.
		CookieSyncManager.getInstance().stopSync();
	}

	/** Reference to the menu item that may show a native progress animation. */
	private MenuItem refreshItem;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onPrepareDialog(int, android.app.Dialog)
	 */
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.actionbarsherlock.app.SherlockActivity#onResume()
	 */
	protected void onResume() {
		super.onResume();

		/* Resume the webview paused in onPause. */
		callWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.onActivityResumed(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
	 */
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The WebView history is written too; onCreate uses it only when no valid navigation extra
		// is given.
		webView.saveState(outState);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.actionbarsherlock.app.SherlockActivity#onStart()
	 */
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onActivityStarted(this);
		ActionBarHelper.applyBarStyle(getSupportActionBar(), this.actionBarStyle);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.actionbarsherlock.app.SherlockActivity#onStop()
	 */
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onActivityStopped(this);
	}
	
	/** 
	 * Show indeterminate progress indicator on the relevant ActionBar menu item.  
	 */
	protected final void showActionProgress() {
		if (this.refreshItem != null) {
			this.refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	/**
	 * Hide progress indicator on the relevant ActionBar menu item. 
	 */
	protected final void hideActionProgress() {
		if (this.refreshItem != null) {
			this.refreshItem.setActionView(null);
		}
	}
}
