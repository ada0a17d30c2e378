/*
 * Holds the integer resource identifier of the tweetpiclistviewadapter layout.
 */
package net.lorvivik.tweet;

public final class R$layout {
	public static final int tweetpiclistviewadapter = 0x7f030002;
}
