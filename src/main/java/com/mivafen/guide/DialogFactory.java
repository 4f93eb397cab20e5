package com.mivafen.guide;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Builds the dialogs that the pages show.
 */
final class DialogFactory {

	private DialogFactory() {
	}

	/**
	 * Creates the About dialog: the app's name, the about message and an OK button.
	 */
	static Dialog createDialog(Context context) {
		return new AlertDialog.Builder(context).setTitle(R.string.app_name)
				.setMessage(R.string.about_message)
				.setPositiveButton(android.R.string.ok, null).create();
	}
}
