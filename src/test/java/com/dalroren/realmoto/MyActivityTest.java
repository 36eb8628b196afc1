/*
 * Starts MyActivity under Robolectric against a local AdServer that is set as the HTTP proxy. The
 * tests check the downloaded files, the cache layout, the shown thumb, the tap intent, and hiding
 * when the server fails. State is shared through static fields such as PromoteLoader.initFinished
 * and MyRenderer.bShowAd, and through system properties. These are reset around each test so the
 * tests can run in any order.
 */
package com.dalroren.realmoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.AdServer;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
	/**
	 * This is where the loader is expected to store its files. removeAppFolder empties it around
	 * every test.
	 */
	static final File APP_DIR = new File("/sdcard/Android/data/com.example.realmoto/");
	@Rule
	public TemporaryFolder serverDir = new TemporaryFolder();
	HttpServer server;

	// the app as it starts: waits (bounded) for the loader and the download threads it starts in this group
	static MyActivity start() throws InterruptedException {
		// This snapshot lets start tell the threads that startup created apart from those already
		// running.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		PromoteLoader.initFinished = false;
		MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
		// Polls for at most 100 × 100 ms = 10 s, then goes on even if init never finished.
		for (int i = 0; i < 100 && !PromoteLoader.initFinished; i++)
			Thread.sleep(100);
		// Each new thread in this thread group is joined for up to 5 s, so downloads finish before
		// the asserts.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (!before.contains(thread) && thread.getThreadGroup() == Thread.currentThread().getThreadGroup())
				thread.join(5000);
		// Runs the UI work already posted, such as the InitOoOAd and IsAdShow runnables, before
		// the caller checks the views.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	// the sample ads of stubs/ads, copied so that a test may change them
	File ads() throws IOException {
		File dir = serverDir.newFolder();
		for (File file : new File("stubs/ads").listFiles())
			Files.copy(file.toPath(), new File(dir, file.getName()).toPath());
		return dir;
	}

	/**
	 * Port 0 lets the system choose a free port. Because the server is the proxy, every HTTP
	 * request reaches it whatever host the loader names.
	 */
	void serve(File dir) throws IOException {
		server = AdServer.start(0, dir);
		proxy(server.getAddress().getPort());
	}

	static void proxy(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/**
	 * Running before as well as after stops files left by an earlier run from passing off as fresh
	 * downloads. Only files directly inside the folder are deleted.
	 */
	@Before
	@After
	public void removeAppFolder() {
		File[] files = APP_DIR.listFiles();
		if (files != null)
			for (File file : files)
				file.delete();
		APP_DIR.delete();
	}

	@After
	public void stopServer() {
		if (server != null)
			server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void startsAndShowsAdWhenServerIsNotReachable() throws Exception {
		// Binding and then closing leaves a port with nothing listening, so every connection is
		// refused.
		ServerSocket closed = new ServerSocket(0);
		proxy(closed.getLocalPort());
		closed.close();
		// Starting from false shows that startup sets the flag back to true.
		MyRenderer.bShowAd = false;
		MyActivity activity = start();
		assertSame(activity, MyActivity.mainActivity);
		assertSame(activity, PromoteLoader.context);
		assertEquals(activity.getString(R.string.app_name), activity.getTitle());
		assertTrue(MyRenderer.bShowAd);
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
	}

	@Test
	public void downloadsCachesAndFeaturesFirstPromotion() throws Exception {
		serve(new File("stubs/ads"));
		MyActivity activity = start();
		for (String name : new String[] { "desertrally_icon.png", "desertrally_thumb.png",
				"snowcross_icon.png", "snowcross_thumb.png" })
			assertTrue(name, new File(APP_DIR, name).exists());
		DataInputStream cache = new DataInputStream(new FileInputStream(new File(APP_DIR, "cache")));
		assertEquals(2, cache.readInt());
		for (String name : new String[] { "DesertRally", "SnowCross" }) {
			PromoteItem item = new PromoteItem();
			item.readPreview(cache);
			assertEquals(name, item.name);
		}
		cache.close();
		assertEquals(APP_DIR.getPath() + "/snowcross_thumb.png", PromoteLoader.promoteItems.get(1).thumbName);
		// The 240 width of the decoded thumb matches the picture that appears in the view below.
		assertEquals(240, PromoteLoader.promoteItems.get(0).thumbBitmap.getWidth());
		Bitmap shown = ((BitmapDrawable) activity.thumbView.getDrawable()).getBitmap();
		assertEquals(240, shown.getWidth());
		assertEquals(120, shown.getHeight());
		activity.adView.performClick();
		Intent tap = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, tap.getAction());
		assertEquals("http://games.example/desertrally", tap.getDataString());
	}

	@Test
	public void featuresSecondPromotionAfterSpeedMoto2() throws Exception {
		File dir = ads();
		File list = new File(dir, "list.txt");
		// After the first entry is renamed SpeedMoto2, a tap should open the second promotion's
		// url.
		Files.writeString(list.toPath(), Files.readString(list.toPath()).replace("DesertRally", "SpeedMoto2"));
		serve(dir);
		MyActivity activity = start();
		activity.adView.performClick();
		assertEquals("http://games.example/snowcross", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void hidesAdWhenServerFails() throws Exception {
		File dir = ads();
		// Without list.txt the server answers the list request with status 1.
		new File(dir, "list.txt").delete();
		serve(dir);
		MyRenderer.bShowAd = true;
		assertEquals(View.GONE, start().adView.getVisibility());
		assertFalse(MyRenderer.bShowAd);

		// Stops the first server and clears its files so the second case starts fresh.
		server.stop(0);
		removeAppFolder();
		dir = ads();
		// Without the icon file, that file request answers status 1, and the ad must still end up
		// hidden.
		new File(dir, "snowcross_icon.png").delete();
		serve(dir);
		assertEquals(View.GONE, start().adView.getVisibility());
	}
}
