/*
 * Starts pages as the app would and checks what each loads: the launcher's first page, each page's
 * default content, a page named by the extra, back through the history and a recreated page. The
 * constants and helpers at the top are also used by ClientsTest, so changing them changes both
 * classes. Each page is built through Robolectric's full setup, and the loaded URL is read from
 * the WebView's shadow.
 */
package com.mivafen.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The pages as the app starts and shows them: start, content, named pages, back, recreation. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	/**
	 * Must match the extra's name that PageViewClient puts on the intents it starts.
	 */
	static final String EXTRA = "com.mivafen.guide.NAVIGATION_PAGE";

	static final String ASSETS = "file:///android_asset/";

	/**
	 * Finds the WebView by its layout id, so it works for a page of either family without knowing
	 * the page's field.
	 */
	static WebView webView(Activity page) {
		return (WebView) page.findViewById(R.id.webView1);
	}

	static String loadedUrl(Activity page) {
		return shadowOf(webView(page)).getLastLoadedUrl();
	}

	/**
	 * With a null extra the intent carries no extra at all, as when the launcher starts the page.
	 */
	static <T extends Activity> T open(Class<T> pageClass, String extra) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), pageClass);
		if (extra != null) {
			intent.putExtra(EXTRA, extra);
		}
		return Robolectric.buildActivity(pageClass, intent).setup().get();
	}

	@Test
	public void theLauncherStartsOnTheFirstPage() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.mivafen.guide");
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0);
		// The launcher intent of the package must resolve to Custompage334831.
		assertEquals(Custompage334831.class.getName(), info.activityInfo.name);
		Activity page = open(Class.forName(info.activityInfo.name).asSubclass(Activity.class), null);
		assertEquals(ASSETS + "Custompage334831/index.html", loadedUrl(page));
	}

	@Test
	public void everyPageLoadsItsDefaultContent() {
		Class<?>[] pages = { Custompage334831.class, Custompage334833.class,
				Custompage334834.class, Custompage334836.class, Custompage334850.class,
				Custompage334854.class, Custompage334857.class, Custompage334860.class };
		for (Class<?> pageClass : pages) {
			Activity page = open(pageClass.asSubclass(Activity.class), null);
			String name = pageClass.getSimpleName();
			assertEquals(ASSETS + name + "/index.html", loadedUrl(page));
			// The default URL must also equal the string resource named after the page plus
			// _webview_content.
			assertEquals(ASSETS + name + "/index.html", page.getString(page.getResources()
					.getIdentifier(name + "_webview_content", "string", page.getPackageName())));
		}
	}

	@Test
	public void theExtraNamesAPageOfThePagesOwnAssets() {
		// The extra follows the page's own asset folder: "/b.html" on Custompage334833 gives the
		// folder's b.html.
		assertEquals(ASSETS + "Custompage334833/b.html",
				loadedUrl(open(Custompage334833.class, "/b.html")));
		assertEquals(ASSETS + "Custompage334857/b.html",
				loadedUrl(open(Custompage334857.class, "/b.html")));
	}

	@Test
	public void familyAFallsBackWhenTheExtraClimbsOutOfTheAssets() {
		// Family A falls back to index.html when the extra climbs out with "..", written plainly
		// or with %2F for the slash.
		assertEquals(ASSETS + "Custompage334834/index.html",
				loadedUrl(open(Custompage334834.class, "/../../etc/hosts")));
		assertEquals(ASSETS + "Custompage334834/index.html",
				loadedUrl(open(Custompage334834.class, "/..%2F..%2Fx.html")));
		// Custompage334854 puts the extra after its folder unchanged, so the test expects the ".."
		// to stay in the URL.
		assertEquals(ASSETS + "Custompage334854/../x.html",
				loadedUrl(open(Custompage334854.class, "/../x.html")));
	}

	@Test
	public void backStepsThroughTheHistoryThenClosesThePage() {
		for (Activity page : new Activity[] { open(Custompage334836.class, null),
				open(Custompage334860.class, null) }) {
			WebView webView = webView(page);
			// Two history entries allow one step back before the history is used up.
			shadowOf(webView).pushEntryToHistory(ASSETS + "a.html");
			shadowOf(webView).pushEntryToHistory(ASSETS + "b.html");

			// The first back goes back in the WebView and is consumed, so the page stays open.
			assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, backKey(KeyEvent.ACTION_DOWN)));
			assertEquals(ASSETS + "a.html", webView.getUrl());
			assertFalse(page.isFinishing());

			// With no history left, the down and up pair reaches the default back handling, which
			// finishes the page.
			page.onKeyDown(KeyEvent.KEYCODE_BACK, backKey(KeyEvent.ACTION_DOWN));
			page.onKeyUp(KeyEvent.KEYCODE_BACK, backKey(KeyEvent.ACTION_UP));
			assertTrue(page.isFinishing());
		}
	}

	/**
	 * Both times are the current uptime, and FLAG_TRACKING lets the up event complete a tracked
	 * press.
	 */
	private static KeyEvent backKey(int action) {
		long now = SystemClock.uptimeMillis();
		return new KeyEvent(now, now, action, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0,
				KeyEvent.FLAG_TRACKING);
	}

	@Test
	public void recreationKeepsTheHistory() {
		ActivityController<Custompage334850> controller = Robolectric
				.buildActivity(Custompage334850.class).setup();
		shadowOf(controller.get().webView).pushEntryToHistory(ASSETS + "a.html");
		shadowOf(controller.get().webView).pushEntryToHistory(ASSETS + "b.html");

		// recreate saves and restores the page's state; the restored WebView must be on b.html
		// with a.html still behind it.
		WebView restored = controller.recreate().get().webView;
		assertEquals(ASSETS + "b.html", restored.getUrl());
		assertTrue(restored.canGoBack());
	}
}
