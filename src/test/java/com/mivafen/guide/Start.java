package com.mivafen.guide;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.view.Window;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * Starts the app in its host, Robolectric, as a launcher would, and prints what the first page
 * shows. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0);
		Class<? extends SherlockActivity> pageClass = Class.forName(info.activityInfo.name)
				.asSubclass(SherlockActivity.class);
		SherlockActivity page = Robolectric.buildActivity(pageClass,
				launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name))
				.setup().get();

		System.out.println("activity: " + page.getClass().getName());
		System.out.println("action bar title: " + page.getSupportActionBar().getTitle());
		WebView webView = (WebView) page.findViewById(R.id.webView1);
		System.out.println("loaded: " + shadowOf(webView).getLastLoadedUrl());
		// The host builds the options menu and the page fills it.
		Menu menu = new RoboMenu(page);
		page.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("menu item: " + menu.getItem(i).getTitle());
		}
	}
}
