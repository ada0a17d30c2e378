/*
 * Wraps the Analytics v3 tracker behind static methods that all work on the one Activity saved by
 * Initialize. Call Initialize first: it stores the activity and reapplies the opt-out flag saved
 * in the "GoogleAnalytics" preferences. Then call CreateSession and CloseSession around the
 * activity's visible life, and SendView and SendEvent to send hits in between. Every boolean
 * method always returns true.
 */
package net.lorvivik.googleanalytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;

public class GoogleAnalyticsManager {

	private final static String TAG = "GoogleAnalyticsManager";

	/**
	 * Set only by Initialize; every other method passes it to the tracker or reads preferences
	 * from it.
	 */
	private static Activity me;

	public static boolean CloseSession () {
		if (traceLogging) { Log.v(TAG, describeCaller() + ": start"); }

    	EasyTracker.getInstance(me).activityStop(me);

    	if (traceLogging) { Log.v(TAG, describeCaller() + ": end"); }
		return (true);
	}

	public static boolean CreateSession () {
		if (traceLogging) { Log.v(TAG, describeCaller() + ": start"); }
		
		EasyTracker.getInstance(me).activityStart(me);

		if (traceLogging) { Log.v(TAG, describeCaller() + ": end"); }
		return (true);
	}

	public static boolean GetOptOut () {
		if (verboseLogging) { Log.v(TAG, describeCaller() + ": start"); }

		boolean sw = GoogleAnalytics.getInstance(me).getAppOptOut();

		if (verboseLogging) { Log.v(TAG, describeCaller() + ": end: sw=[" + sw + "]"); }
		return (sw);
	}

	public static void Initialize (Activity a) {
		if (infoLogging) { Log.i(TAG, describeCaller() + ": start: a=[" + a + "]"); }
		
		me = a;
		// With no saved value the default is false, so a fresh install is tracked. Going through
		// SetOptOut writes the value back and applies it to the tracker.
		SetOptOut(me.getSharedPreferences("GoogleAnalytics", Context.MODE_PRIVATE).getBoolean("OptOut", false));

		if (infoLogging) { Log.i(TAG, describeCaller() + ": end"); }
	}

	// Returns "File(line): method()" of the calling method, skipping synthetic accessors
	private static String describeCaller() {
		final StackTraceElement[] ste = new Exception().getStackTrace();
		// Index 0 is this method's own frame, so the search starts at the caller. For example, a
		// call from CloseSession yields "GoogleAnalyticsManager.java(20): CloseSession()".
		int i = 1;
		while (ste[i].getMethodName().contains("$")) { i++; }
		return (ste[i].getFileName() + "(" + ste[i].getLineNumber() + "): " + ste[i].getMethodName() + "()");
	}

	public static boolean SendEvent (String category, String action, String label, long value) {
		if (traceLogging) { Log.v(TAG, describeCaller() + ": start: category=[" + category + "], action=[" + action + "], label=[" + label + "], value=" + value); }

		EasyTracker.getInstance(me).send(MapBuilder.createEvent(category, action, label, value).build());

		if (traceLogging) { Log.v(TAG, describeCaller() + ": end"); }
		return (true);
	}

	public static boolean SendView (String name) {
		if (verboseLogging) { Log.v(TAG, describeCaller() + ": start: name=[" + name + "]"); }
		
		final EasyTracker et = EasyTracker.getInstance(me);
		// "&cd" is the screen-name field. Set on the tracker, it stays on later hits too, so this
		// view hit carries the name.
		et.set("&cd", name);
		et.send(MapBuilder.createAppView().build());

		if (verboseLogging) { Log.v(TAG, describeCaller() + ": end"); }
		return (true);
	}

	public static boolean SetOptOut (boolean sw) {
		if (verboseLogging) { Log.v(TAG, describeCaller() + ": start: sw=[" + sw + "]"); }
		
		final SharedPreferences sp = me.getSharedPreferences("GoogleAnalytics", Context.MODE_PRIVATE);
		final SharedPreferences.Editor spe = sp.edit();
		spe.putBoolean("OptOut", sw);
		// commit writes synchronously before the tracker is updated, so the stored flag and the
		// live flag stay in step.
		spe.commit();
		
		GoogleAnalytics.getInstance(me).setAppOptOut(sw);

		if (verboseLogging) { Log.v(TAG, describeCaller() + ": end"); }
		return (true);
	}

	/**
	 * While these are false, every logging branch is skipped, and describeCaller never builds a
	 * stack trace.
	 */
	private final static Boolean traceLogging      = false;
	private final static Boolean verboseLoggingExtra = false;
	private final static Boolean verboseLogging    = false;
	private final static Boolean debugLogging      = false;
	private final static Boolean infoLogging       = false;

}
