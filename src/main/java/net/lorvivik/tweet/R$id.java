/*
 * Holds integer resource identifiers for the icon and name views as constants.
 */
package net.lorvivik.tweet;

public final class R$id {
	public static final int icon = 0x7f070017;
	public static final int name = 0x7f070018;
}
