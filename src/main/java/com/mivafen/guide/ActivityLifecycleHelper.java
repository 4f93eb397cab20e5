package com.mivafen.guide;

import android.app.Activity;
import android.util.Log;

/**
 * Hears of the pages' lifecycle and logs each event with the page's name.
 */
final class ActivityLifecycleHelper {

	private static final String TAG = "ActivityLifecycle";

	/** Number of screens created in this process. */
	private static int screensCreated = 0;

	private ActivityLifecycleHelper() {
	}

	private static void log(Activity activity, String event) {
		Log.d(TAG, activity.getClass().getSimpleName() + " " + event);
	}

	/** Counts a created screen and logs the count. */
	static void onScreenCreated() {
		screensCreated++;
		Log.d(TAG, "screens created: " + screensCreated);
	}

	static void onActivityStarted(Activity activity) {
		log(activity, "started");
	}

	static void onActivityResumed(Activity activity) {
		log(activity, "resumed");
	}

	static void onActivityPaused(Activity activity) {
		log(activity, "paused");
	}

	static void onActivityStopped(Activity activity) {
		log(activity, "stopped");
	}

	static void onActivityDestroyed(Activity activity) {
		log(activity, "destroyed");
	}

	static void onActivityBackPressed(Activity activity) {
		log(activity, "back pressed");
	}
}
