package com.mivafen.guide;

/**
 * Display modes of a page.
 */
enum PageMode {
	/** The page shows its WebView alone. */
	NONE
}
