package com.mivafen.guide;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.List;

/**
 * Sets up the pages' action bar and the menu items that all pages share.
 */
final class ActionBarHelper {

	private ActionBarHelper() {
	}

	/**
	 * Returns the style that the context's theme gives to android:actionBarStyle, or 0 when it
	 * gives none.
	 */
	static int resolveActionBarStyle(Context context) {
		TypedValue value = new TypedValue();
		if (context.getTheme().resolveAttribute(android.R.attr.actionBarStyle, value, true)) {
			return value.resourceId;
		}
		return 0;
	}

	/**
	 * Sets up the bar's navigation. No page asks for list navigation, so the bar keeps standard
	 * navigation and shows the page's title.
	 */
	static void setupNavigation(ActionBar bar, boolean listNavigation, List<String> items) {
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		bar.setDisplayShowTitleEnabled(true);
	}

	/** Applies the style's background to the bar, reading the style through the activity. */
	static void applyActivityStyle(Activity activity, ActionBar bar, int style) {
		applyStyle(activity, bar, style);
	}

	/** Applies the style's background to the bar, if there is a bar. */
	static void applyBarStyle(ActionBar bar, int style) {
		if (bar != null) {
			applyStyle(bar.getThemedContext(), bar, style);
		}
	}

	private static void applyStyle(Context context, ActionBar bar, int style) {
		if (style == 0) {
			return;
		}
		TypedArray attributes = context.obtainStyledAttributes(style,
				new int[] { android.R.attr.background });
		Drawable background = attributes.getDrawable(0);
		attributes.recycle();
		if (background != null) {
			bar.setBackgroundDrawable(background);
		}
	}

	/** Adds the menu items that all pages share. */
	static void inflateCommonMenu(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.common_menu, menu);
	}

	/**
	 * Handles a shared menu item: About shows dialog 0. Returns false for any other item.
	 */
	static boolean handleMenuItem(Activity activity, MenuItem item) {
		if (item.getItemId() == R.id.about) {
			activity.showDialog(0);
			return true;
		}
		return false;
	}
}
