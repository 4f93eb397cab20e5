package com.mivafen.guide;

import android.app.Activity;
import android.util.Log;

/**
 * Keeps the session of this process: the first page registered starts it, later pages join it.
 */
final class SessionHelper {

	private static final String TAG = "SessionHelper";

	/** Whether a page has started the session in this process. */
	private static boolean started = false;

	private SessionHelper() {
	}

	/**
	 * Registers a created page with the session, starting the session if none runs yet.
	 */
	static void register(Activity activity) {
		String page = activity.getClass().getSimpleName();
		if (!started) {
			started = true;
			Log.d(TAG, "session started by " + page);
		} else {
			Log.d(TAG, page + " joined the session");
		}
	}
}
