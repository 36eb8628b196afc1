/*
 * Starts the app once and prints what the screen holds. It sets no proxy itself, so the ad server
 * comes from the http.proxyHost and http.proxyPort properties given on the command line.
 */
package com.dalroren.realmoto;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app, Robolectric doing the host's part, and prints what the screen holds:
 * mvn -q test -Dtest=RunMyActivity -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8090
 */
@RunWith(RobolectricTestRunner.class)
public class RunMyActivity {

	@Test
	public void run() throws Exception {
		// Reuses MyActivityTest.start, so it waits for the loader and its download threads in the
		// same way.
		MyActivity activity = MyActivityTest.start();
		System.out.println("promotion view shown: " + (activity.adView.getVisibility() == View.VISIBLE));
		for (PromoteItem item : PromoteLoader.promoteItems)
			System.out.println("promotion: " + item + " files " + item.iconName + " " + item.thumbName);
		// This cast expects thumbView to hold a BitmapDrawable.
		Bitmap shown = ((BitmapDrawable) activity.thumbView.getDrawable()).getBitmap();
		System.out.println("picture shown: " + shown.getWidth() + "x" + shown.getHeight());
		activity.adView.performClick();
		Intent tap = shadowOf(activity).getNextStartedActivity();
		System.out.println("a tap starts: " + tap.getAction() + " " + tap.getDataString());
	}
}
