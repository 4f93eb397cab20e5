/*
 * Drives the pages' WebView clients by hand through Robolectric shadows and checks what each does
 * to its page. A link into another page's asset folder must start that page with the rest of the
 * path as an extra, and other links must load in place. Progress below 100 must put a ProgressBar
 * on the refresh item, and a download must become an ACTION_VIEW intent. The asset prefix, the
 * extra's name and the loaded-URL helper come from PagesTest, so both test classes rely on the
 * same constants.
 */
package com.mivafen.guide;

import static com.mivafen.guide.PagesTest.ASSETS;
import static com.mivafen.guide.PagesTest.EXTRA;
import static com.mivafen.guide.PagesTest.loadedUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.actionbarsherlock.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The pages' WebView clients: links between pages, progress on the refresh item, downloads. */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {

	@Test
	public void aLinkToAnotherPageOpensThatPageOnTheLinkedFile() {
		Custompage334831 page = Robolectric.buildActivity(Custompage334831.class).setup().get();
		WebViewClient client = shadowOf(page.webView).getWebViewClient();
		// Custompage334854 is not the page's own folder and is a registered activity, so the
		// client returns true instead of loading the URL in place.
		assertTrue(client.shouldOverrideUrlLoading(page.webView,
				ASSETS + "Custompage334854/b.html"));

		Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(Custompage334854.class.getName(), started.getComponent().getClassName());
		// PageViewClient cuts only the folder name off the path, so the extra keeps its leading
		// slash: "Custompage334854/b.html" gives "/b.html".
		assertEquals("/b.html", started.getStringExtra(EXTRA));
		Activity next = Robolectric.buildActivity(Custompage334854.class, started).setup().get();
		// The test expects the started page to put its own asset folder in front of the extra,
		// which leads back to the URL that was clicked.
		assertEquals(ASSETS + "Custompage334854/b.html", loadedUrl(next));
	}

	@Test
	public void otherLinksLoadInPlace() {
		Custompage334850 page = Robolectric.buildActivity(Custompage334850.class).setup().get();
		WebViewClient client = shadowOf(page.webView).getWebViewClient();
		// One URL for each way to return false: the page's own folder, a folder that names no
		// activity, and a URL outside the assets that only contains a page's name.
		for (String url : new String[] { ASSETS + "Custompage334850/b.html",
				ASSETS + "Elsewhere/index.html", "https://example.org/Custompage334831/" }) {
			assertFalse(url, client.shouldOverrideUrlLoading(page.webView, url));
		}
		// No started intent at all shows that none of the three links opened a page.
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void theRefreshItemShowsProgressWhileAPageLoads() {
		Custompage334836 pageA = Robolectric.buildActivity(Custompage334836.class).setup().get();
		assertTrue(shadowOf(pageA).clickMenuItem(R.id.refresh));
		// Clicking refresh must reload the WebView exactly once.
		assertEquals(1, shadowOf(pageA.webView).getReloadInvocations());
		// The two families keep their refresh item in fields of different names, refreshItem and
		// refreshMenuItem, so the name is passed in and read by reflection.
		assertProgressFollows(pageA, pageA.webView, "refreshItem");
		Custompage334860 pageB = Robolectric.buildActivity(Custompage334860.class).setup().get();
		assertProgressFollows(pageB, pageB.webView, "refreshMenuItem");
	}

	private static void assertProgressFollows(Activity page, WebView webView, String itemField) {
		WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
		MenuItem refresh = ReflectionHelpers.getField(page, itemField);
		// Progress 40 is below 100, so the chrome client sets its flag and puts a ProgressBar on
		// the item; 100 ends the load and must clear the action view back to null.
		chrome.onProgressChanged(webView, 40);
		assertTrue(refresh.getActionView() instanceof ProgressBar);
		chrome.onProgressChanged(webView, 100);
		assertNull(refresh.getActionView());
	}

	@Test
	public void progressBeforeTheMenuExistsShowsOnceItIsBuilt() {
		// One page of each family, with the field name that family uses for its refresh item.
		assertProgressShowsOnceTheMenuIsBuilt(Custompage334833.class, "refreshItem");
		assertProgressShowsOnceTheMenuIsBuilt(Custompage334857.class, "refreshMenuItem");
	}

	private static void assertProgressShowsOnceTheMenuIsBuilt(Class<? extends Activity> pageClass,
			String itemField) {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(pageClass)
				.create();
		WebView webView = PagesTest.webView(controller.get());
		// Progress 10 arrives after create alone, before any options menu exists, so only the
		// page's flag can remember it.
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 10);
		// The rest of the lifecycle lets the menu be built, and the refresh item must then show
		// the progress that arrived earlier.
		MenuItem refresh = ReflectionHelpers.getField(controller.start().postCreate(null).resume()
				.visible().get(), itemField);
		assertTrue(refresh.getActionView() instanceof ProgressBar);
	}

	@Test
	public void aDownloadIsHandedToTheSystem() {
		Custompage334854 page = Robolectric.buildActivity(Custompage334854.class).setup().get();
		// The listener uses only the URL; user agent, disposition, MIME type and length do not
		// reach the intent.
		shadowOf(page.webView).getDownloadListener().onDownloadStart(
				"https://example.org/guide.pdf", "agent", "attachment", "application/pdf", 10);

		Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("https://example.org/guide.pdf"), started.getData());
	}
}
