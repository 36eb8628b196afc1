package com.dalroren.realmoto;

/**
 * Stand-in for the game's renderer, which draws the game natively and is not
 * rebuilt here: it only holds the flag that PromoteLoader sets to show or hide
 * the ads.
 */
public class MyRenderer {

	/**
	 * Static, so it is shared across activities. Tests preset it to see loading change it.
	 */
	public static boolean bShowAd = true;

}
