package com.mivafen.guide;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Loads the lists that the pages hand to the action bar.
 */
class ListHelper {

	/**
	 * Returns the items of the string-array resource with the given name, or an empty list when
	 * the app has no such resource.
	 */
	List<String> loadList(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "array", context.getPackageName());
		if (id == 0) {
			return Collections.emptyList();
		}
		return Arrays.asList(context.getResources().getStringArray(id));
	}
}
