/*
 * Tests the static GoogleAnalyticsManager calls against the stub tracker under Robolectric, and
 * checks the tweet library's row layout and dialog strings. Each test gets a fresh activity, its
 * "GoogleAnalytics" preferences and an Initialize call. Hits are read back from the GAv3 log as
 * map strings with sorted keys.
 */
package net.lorvivik;

import static net.lorvivik.googleanalytics.GoogleAnalyticsManager.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.*;
import net.lorvivik.tweet.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	private Activity activity;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		prefs = activity.getSharedPreferences("GoogleAnalytics", Activity.MODE_PRIVATE);
		Initialize(activity);
	}

	private static String hits() {
		// Joins the messages logged under GAv3 into a list string, such as "[{&cd=Main,
		// &t=appview}]"; with no hits it gives "[]".
		return ShadowLog.getLogsForTag("GAv3").stream().map(i -> i.msg).toList().toString();
	}

	@Test
	public void sessionSendsStartAndEnd() {
		CreateSession();
		CloseSession();
		// The start and end hits carry the activity's class name as &cd, taken from
		// getClass().getName() in the stub.
		assertEquals("[{&cd=android.app.Activity, &sc=start, &t=appview}, "
				+ "{&cd=android.app.Activity, &sc=end, &t=appview}]", hits());
	}

	@Test
	public void viewNameStaysOnLaterEvents() {
		SendView("Main");
		SendEvent("ui", "tap", "ok", 3);
		// The event carries &cd=Main because the view name stays set on the tracker. The long 3 is
		// sent as the string "3".
		assertEquals("[{&cd=Main, &t=appview}, {&cd=Main, &ea=tap, &ec=ui, &el=ok, &ev=3, &t=event}]", hits());
	}

	@Test
	public void storedOptOutIsReappliedAndDropsHitsUntilLifted() {
		assertFalse(GetOptOut());
		prefs.edit().putBoolean("OptOut", true).commit();
		// Initialize is called again so that it reads the OptOut flag just written to the
		// preferences.
		Initialize(activity);
		assertTrue(GetOptOut());
		SendView("Hidden");
		SendEvent("ui", "tap", "ok", 1);
		assertEquals("[]", hits());
		SetOptOut(false);
		// A default of true means a missing key also fails, so SetOptOut(false) must store false
		// as well as clear the flag.
		assertFalse(prefs.getBoolean("OptOut", true) || GetOptOut());
		SendEvent("ui", "tap", "ok", 2);
		// Only the second event appears, yet it still has &cd=Hidden, so the view set while opted
		// out kept its name though its hit was dropped.
		assertEquals("[{&cd=Hidden, &ea=tap, &ec=ui, &el=ok, &ev=2, &t=event}]", hits());
	}

	@Test
	public void tweetAppRowAndDialogStringsResolve() {
		final View row = View.inflate(activity, R$layout.tweetpiclistviewadapter, null);
		assertTrue(row.findViewById(R$id.icon) instanceof ImageView);
		assertTrue(row.findViewById(R$id.name) instanceof TextView);
		assertEquals("Which app to tweet with?", activity.getString(R$string.text_libtweet_select_tweet_app_title));
		assertEquals("Cancel", activity.getString(R$string.text_libtweet_select_tweet_app_button_cancel));
	}
}
