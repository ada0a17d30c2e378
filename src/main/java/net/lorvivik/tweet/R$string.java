/*
 * Holds integer resource identifiers for the two string resources named below.
 */
package net.lorvivik.tweet;

public final class R$string {
	public static final int text_libtweet_select_tweet_app_button_cancel = 0x7f040001;
	public static final int text_libtweet_select_tweet_app_title = 0x7f040000;
}
