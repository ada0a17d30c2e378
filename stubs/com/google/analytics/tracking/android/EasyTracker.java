// Stand-in for the Google Analytics v3 SDK: one tracker that logs each hit instead of sending it,
// unless the app has opted out.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class EasyTracker {

	private static final EasyTracker instance = new EasyTracker();

	private final Map<String, String> fields = new TreeMap<>();

	public static EasyTracker getInstance(Context context) {
		return instance;
	}

	public void set(String key, String value) {
		fields.put(key, value);
	}

	public void send(Map<String, String> hit) {
		if (GoogleAnalytics.getInstance(null).getAppOptOut()) { return; }
		final Map<String, String> all = new TreeMap<>(fields);
		all.putAll(hit);
		// This stub writes the merged hit to the GAv3 log, where the real tracker dispatches it to
		// Google Analytics.
		Log.i("GAv3", all.toString());
	}

	public void activityStart(Activity activity) {
		sendSession(activity, "start");
	}

	public void activityStop(Activity activity) {
		sendSession(activity, "end");
	}

	private void sendSession(Activity activity, String control) {
		final Map<String, String> hit = MapBuilder.createAppView().build();
		hit.put("&cd", activity.getClass().getName());
		hit.put("&sc", control);
		send(hit);
	}
}
