// Stand-in for the Google Analytics v3 SDK: the app-level opt-out.
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {

	private static final GoogleAnalytics instance = new GoogleAnalytics();

	private boolean appOptOut;

	/**
	 * This stub ignores the context, while the real SDK builds its singleton from it.
	 */
	public static GoogleAnalytics getInstance(Context context) {
		return instance;
	}

	public boolean getAppOptOut() {
		return appOptOut;
	}

	public void setAppOptOut(boolean optOut) {
		appOptOut = optOut;
	}
}
