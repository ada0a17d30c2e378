/*
 * Runs the manager calls in order and prints the results instead of asserting them. Output shows
 * session start, the view, two events, the opt-out flag and session end, with no hit for the
 * dropped event. It then prints the tweet row's icon and name views and the two dialog strings.
 */
package net.lorvivik.googleanalytics;

import static net.lorvivik.googleanalytics.GoogleAnalyticsManager.*;

import android.app.Activity;
import android.view.View;
import net.lorvivik.tweet.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() {
		// Sends Robolectric's log to standard output, so each GAv3 hit is printed as it is logged.
		ShadowLog.stream = System.out;
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Initialize(activity);
		CreateSession();
		SendView("Main");
		SendEvent("ui", "tap", "tweet", 1);
		SendEvent("ui", "tap", "cancel", 2);
		SetOptOut(true);
		System.out.println("opted out: " + GetOptOut());
		SendEvent("ui", "tap", "dropped", 3);
		SetOptOut(false);
		CloseSession();

		final View row = View.inflate(activity, R$layout.tweetpiclistviewadapter, null);
		System.out.println(row.findViewById(R$id.icon) + "\n" + row.findViewById(R$id.name) + "\n"
				+ activity.getString(R$string.text_libtweet_select_tweet_app_title) + "\n"
				+ activity.getString(R$string.text_libtweet_select_tweet_app_button_cancel));
	}
}
