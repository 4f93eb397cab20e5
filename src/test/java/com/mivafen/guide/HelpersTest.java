/*
 * Checks the shared helpers through the pages that call them, with Robolectric shadows and its log
 * capture. About must show the same dialog in both families, and an unknown item must be left
 * alone. The bar's background must follow the style the page holds, also after a restart.
 * Lifecycle events and screen counts go to the ActivityLifecycle tag, and session lines go to the
 * SessionHelper tag. Counters and flags in those helpers are static, so the asserts allow for
 * earlier tests in the same process.
 */
package com.mivafen.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The shared helpers as the pages call them: About, the bar's style, lifecycle and session. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	@Test
	public void aboutShowsTheAboutDialogInBothFamilies() {
		// One page of each family; both must show the same About dialog.
		for (Class<? extends Activity> pageClass : List.of(Custompage334831.class,
				Custompage334850.class)) {
			Activity page = Robolectric.buildActivity(pageClass).setup().get();
			assertTrue(shadowOf(page).clickMenuItem(R.id.about));

			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			// The title comes from R.string.app_name, which the test expects to read Guide.
			assertEquals("Guide", shadowOf(dialog).getTitle().toString());
			assertEquals(page.getString(R.string.about_message), shadowOf(dialog).getMessage());
			// Dismissing leaves no dialog showing before the next page is built.
			dialog.dismiss();
		}
	}

	@Test
	public void anItemTheHelperDoesNotKnowIsLeftToThePage() {
		Activity page = Robolectric.buildActivity(Custompage334854.class).setup().get();
		// android.R.id.copy is not a shared item, so the click reports false and no dialog is
		// built.
		assertFalse(shadowOf(page).clickMenuItem(android.R.id.copy));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void theBarTakesTheBackgroundOfTheThemesActionBarStyle() {
		ActivityController<Custompage334857> controller = Robolectric
				.buildActivity(Custompage334857.class).setup();
		Custompage334857 page = controller.get();
		// The page holds the style the theme gives to actionBarStyle; here that is the solid light
		// Holo style.
		assertEquals(android.R.style.Widget_Holo_Light_ActionBar_Solid, page.actionBarStyle);
		assertEquals("ab_solid_light_holo", barBackground(page));

		// Changing the field and restarting checks that the page applies its style again on
		// restart, which gives the dark background.
		page.actionBarStyle = android.R.style.Widget_Holo_ActionBar_Solid;
		controller.pause().stop().restart();
		assertEquals("ab_solid_dark_holo", barBackground(page));

		// applyActivityStyle reads the style through the activity and replaces the background the
		// restart chose.
		ActionBarHelper.applyActivityStyle(page, page.getSupportActionBar(),
				android.R.style.Widget_Holo_Light_ActionBar_Solid);
		assertEquals("ab_solid_light_holo", barBackground(page));

		// A null bar must pass without an exception, and a fresh theme that gives no
		// actionBarStyle must resolve to 0, which applyStyle skips.
		ActionBarHelper.applyBarStyle(null, page.actionBarStyle);
		assertEquals(0, ActionBarHelper.resolveActionBarStyle(new ContextThemeWrapper(
				RuntimeEnvironment.getApplication(),
				RuntimeEnvironment.getApplication().getResources().newTheme())));
	}

	/**
	 * Finds the bar's container by the platform's id and names the resource its background was
	 * made from, so the asserts compare entry names rather than drawables.
	 */
	private static String barBackground(Activity page) {
		Object container = page.getWindow().getDecorView().findViewById(Resources.getSystem()
				.getIdentifier("action_bar_container", "id", "android"));
		Drawable background = ReflectionHelpers.getField(container, "mBackground");
		return page.getResources().getResourceEntryName(shadowOf(background).getCreatedFromResId());
	}

	@Test
	public void theBarKeepsStandardNavigationWithThePagesTitle() {
		Custompage334850 page = Robolectric.buildActivity(Custompage334850.class).setup().get();
		ActionBar bar = page.getSupportActionBar();
		assertEquals(ActionBar.NAVIGATION_MODE_STANDARD, bar.getNavigationMode());
		// setupNavigation keeps standard mode and sets DISPLAY_SHOW_TITLE, whatever list it is
		// given.
		assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE) != 0);
		assertEquals("Guide", bar.getTitle().toString());
		// The app has no string-array named list, so getIdentifier returns 0 and loadList returns
		// an empty list.
		assertTrue(new ListHelper().loadList(page, "list").isEmpty());
	}

	@Test
	public void eachLifecycleEventIsLoggedWithThePage() {
		ActivityController<Custompage334833> first = Robolectric
				.buildActivity(Custompage334833.class).setup();
		// The back press must be logged between resumed and paused, as the expected list shows.
		first.get().onBackPressed();
		first.pause().stop().destroy();
		// The second page is only created: it adds one more count line, but the test expects no
		// lifecycle event from it.
		Robolectric.buildActivity(Custompage334860.class).create();

		List<String> events = new ArrayList<>();
		List<Integer> counts = new ArrayList<>();
		// Lines are split by their prefix: count lines go to counts, all others to events.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ActivityLifecycle")) {
			assertEquals(Log.DEBUG, item.type);
			if (item.msg.startsWith("screens created: ")) {
				counts.add(Integer.valueOf(item.msg.substring("screens created: ".length())));
			} else {
				events.add(item.msg);
			}
		}
		assertEquals(List.of("Custompage334833 started", "Custompage334833 resumed",
				"Custompage334833 back pressed", "Custompage334833 paused",
				"Custompage334833 stopped", "Custompage334833 destroyed"), events);
		// Two created screens give two count lines, the second one above the first; the exact
		// numbers depend on how many screens earlier tests in the process created.
		assertEquals(2, counts.size());
		assertEquals(counts.get(0) + 1, (int) counts.get(1));
	}

	@Test
	public void theSessionStartsOnceAndLaterPagesJoinIt() {
		Robolectric.buildActivity(Custompage334836.class).create();
		Robolectric.buildActivity(Custompage334834.class).create();
		Robolectric.buildActivity(Custompage334834.class).create();

		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SessionHelper")) {
			lines.add(item.msg);
		}
		assertEquals(3, lines.size());
		// The started flag is static, so an earlier test may already have started the session, and
		// the first line may read either way.
		assertTrue(lines.get(0).equals("session started by Custompage334836")
				|| lines.get(0).equals("Custompage334836 joined the session"));
		// Later pages always join, even a second instance of the same page.
		assertEquals("Custompage334834 joined the session", lines.get(1));
		assertEquals("Custompage334834 joined the session", lines.get(2));
	}
}
