/*
 * Fetches the promotion list from a server on a background thread and publishes it through static
 * fields. init posts a one-byte command and reads a status int; on success it reads a count and
 * that many PromoteItem records. For each item it loads the icon and thumbnail from the local
 * directory, or starts another thread to download and save them. On success an item picked from
 * the list goes to MyActivity.mainActivity.InitOoOAd and the list is saved to a cache file;
 * failures set MyRenderer.bShowAd and report it through IsAdShow. swap reorders the shared list by
 * viewPosition.
 */
package com.dalroren.realmoto;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;

public class PromoteLoader {
	public static boolean initFinished = false;
	public static boolean freeApp = true;
	public static boolean showUpgrade = true;
	public static Vector<PromoteItem> promoteItems = new Vector<PromoteItem>();
	public static PromoteItem ownItem;
	public static Context context;

	public static final void init() {
		new Thread(new Runnable() {
			public void run() {
				// Empties the shared list as soon as the thread starts, so entries from an earlier
				// run are gone while the request is in progress.
				promoteItems.clear();
				HttpURLConnection conn = null;
				try {
					File directory = new File(
							"/sdcard/Android/data/com.example.realmoto/");
					if (!directory.exists()) {
						System.out.print("no exit!");
						directory.mkdirs();
					}

					String[] hosts = {
							"http://ads-server.example/promo/greet",// 1服务器
							"http://ads-server.example/promo/greet",// 2服务器
							"http://ads-server.example/promo/greet",// 3服务器
							"http://ads-server.example/promo/greet",// 4服务器
							"http://ads-server.example/promo/greet",// 5服务器
							"http://ads-server.example/promo/greet",// 6服务器
							"http://ads-server.example/promo/greet",// 7服务器
							"http://ads-server.example/promo/greet",// 8服务器
							"http://ads-server.example/promo/greet"// 9服务器
					};
					// Only the first host is used, and it is final so the download threads below
					// can capture it.
					final String host = hosts[0];
					URL url = new URL(host);
					System.out.println("visit " + host);
					conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("POST");
					conn.setDoInput(true);
					conn.setDoOutput(true);

					System.out.println("======ConnectionNet===");

					// The single command byte is the whole request body. Closing the stream before
					// getInputStream ends the body so the reply can be read.
					DataOutputStream dou = new DataOutputStream(
							conn.getOutputStream());
					dou.writeByte(2);// 命令 2 获取广告列表
					dou.flush();
					dou.close();

					DataInputStream din = new DataInputStream(
							conn.getInputStream());

					System.out.println("======ChackNetBegin===");

					// Status 0 means a list follows and 1 means failure. Any other value matches
					// no case, so nothing is added and the ad flag is left alone, though
					// initFinished is still set.
					int validCode = din.readInt();
					switch (validCode) {
					case 0:

						System.out
								.println("============================================\ufffd\u047e\ufffd\ufffd\ufffd\ufffd\u04f5\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd=======");
						promoteItems.clear();

						// The count is one signed byte, so a value above 127 reads back as
						// negative and the loop body never runs.
						int sum = din.readByte();
						System.out.println("sum= " + sum);
						Vector<PromoteItem> items = new Vector<PromoteItem>();
						for (int j = 0; j < sum; j++) {
							final PromoteItem item = new PromoteItem();
							item.readPreview(din);
							item.print();
							items.add(item);
							// Throws IOException for a name that resolves outside the directory.
							// That stops the loop in the outer catch, which skips InitOoOAd and
							// the cache write.
							final File iconFile = fileInDirectory(directory,
									item.iconName);
							if (!iconFile.exists()) {
								// Starts one thread per missing icon, running alongside this loop,
								// so iconBitmap stays null until its download finishes, and for
								// good if the download fails.
								new Thread(new Runnable() {
									public void run() {
										try {
											URL url = new URL(host);
											System.out.println("visit " + host);
											HttpURLConnection conn = (HttpURLConnection) url
													.openConnection();
											conn.setRequestMethod("POST");
											conn.setDoInput(true);
											conn.setDoOutput(true);

											DataOutputStream dou = new DataOutputStream(
													conn.getOutputStream());
											// The request is command 7 plus the item name. The
											// reply is a status int and, on 0, a length int
											// followed by that many bytes.
											dou.writeByte(7);// 命令 7 获取 icon 文件
											dou.writeUTF(item.name);// 游戏名称
											dou.flush();
											dou.close();

											DataInputStream din = new DataInputStream(
													conn.getInputStream());

											int validCode = din.readInt();
											switch (validCode) {
											case 0:
												int len = din.readInt();
												// The array is sized from the server's length, so a
												// negative value throws; that is caught below and no
												// file is written.
												byte[] icon = new byte[len];
												din.readFully(icon);
												din.close();

												FileOutputStream fou = new FileOutputStream(
														iconFile);
												fou.write(icon);
												fou.close();
												item.iconBitmap = BitmapFactory
														.decodeFile(iconFile.getPath());
												break;
											case 1:
												System.out
														.println("get icon fail");
												// A failed icon download turns ads off even though
												// the list itself loaded.
												MyRenderer.bShowAd = false;
												MyActivity.mainActivity
														.IsAdShow(MyRenderer.bShowAd);
												break;
											}
											conn.disconnect();
										} catch (Exception ex) {
											ex.printStackTrace();
										}
									}
								}).start();
							} else {
								// A file already on disk is decoded on this thread, so its bitmap
								// is set before the item is added to the list.
								item.iconBitmap = BitmapFactory
										.decodeFile("/sdcard/Android/data/com.example.realmoto/"
												+ item.iconName);
							}

							final File thumbFile = fileInDirectory(directory,
									item.thumbName);
							if (!thumbFile.exists()) {
								new Thread(new Runnable() {
									public void run() {
										try {
											URL url = new URL(host);
											System.out.println("visit " + host);
											HttpURLConnection conn = (HttpURLConnection) url
													.openConnection();
											conn.setRequestMethod("POST");
											conn.setDoInput(true);
											conn.setDoOutput(true);

											DataOutputStream dou = new DataOutputStream(
													conn.getOutputStream());
											// Uses the same request and reply layout as the icon
											// download, with command 8.
											dou.writeByte(8);// 命令 8 获取 thumb 文件
											dou.writeUTF(item.name);// 游戏名称
											dou.flush();
											dou.close();

											DataInputStream din = new DataInputStream(
													conn.getInputStream());

											int validCode = din.readInt();
											switch (validCode) {
											case 0:
												int len = din.readInt();
												byte[] thumb = new byte[len];
												din.readFully(thumb);
												din.close();

												FileOutputStream fou = new FileOutputStream(
														thumbFile);
												fou.write(thumb);
												fou.close();
												item.thumbBitmap = BitmapFactory
														.decodeFile(thumbFile.getPath());
												break;
											case 1:
												System.out
														.println("get thumb fail");
												MyRenderer.bShowAd = false;
												MyActivity.mainActivity
														.IsAdShow(MyRenderer.bShowAd);
												break;
											}
											conn.disconnect();
										} catch (Exception ex) {
											ex.printStackTrace();
										}
									}
								}).start();
							} else {
								item.thumbBitmap = BitmapFactory
										.decodeFile("/sdcard/Android/data/com.example.realmoto/"
												+ item.thumbName);
							}
							// Names become absolute paths only after the download threads have
							// captured their File objects. Because the same objects sit in items,
							// the cache file stores these full paths too.
							item.iconName = "/sdcard/Android/data/com.example.realmoto/"
									+ item.iconName;
							item.thumbName = "/sdcard/Android/data/com.example.realmoto/"
									+ item.thumbName;
							promoteItems.add(item);
							System.out.println("======NativeInitAd===");
							if (item.type != PromoteItem.NORMAL) {
								System.out
										.println("============================================\u05e5\u0221\ufffd\u0431\ufffd\ufffd\ufffd\ufffd1\ufffd\ufffd,\ufffd\ufffd\ufffd\ufffd\u01b9\ufffd\ufffd\ufffd\ufffd\ufffd"
												+ item.type + "=======");
							} else
								System.out
										.println("============================================\u05e5\u0221\ufffd\u0431\ufffd\ufffd\ufffd\ufffd1\ufffd\ufffd=======");
						}
						// Skips a leading SpeedMoto2 entry. With names [SpeedMoto2, X] or [X,
						// ...], item X is used; a list holding only SpeedMoto2 never calls
						// InitOoOAd.
						if (promoteItems.size() > 1
								&& promoteItems.elementAt(0).name
										.equals("SpeedMoto2")) {
							MyActivity.mainActivity.InitOoOAd(
									promoteItems.elementAt(1).iconName,
									promoteItems.elementAt(1).thumbName,
									promoteItems.elementAt(1).url);
						}

						else if (promoteItems.size() > 0
								&& !promoteItems.elementAt(0).name
										.equals("SpeedMoto2")) {
							MyActivity.mainActivity.InitOoOAd(
									promoteItems.elementAt(0).iconName,
									promoteItems.elementAt(0).thumbName,
									promoteItems.elementAt(0).url);
						}
						// The cache layout is an int count followed by each item in writePreview
						// order. Unlike the network reply, the count here is a full int.
						File cache = new File(
								"/sdcard/Android/data/com.example.realmoto/cache");
						if (!cache.exists())
							cache.createNewFile();
						DataOutputStream cacheDou = new DataOutputStream(
								new FileOutputStream(cache));
						cacheDou.writeInt(items.size());
						for (int k = 0; k < items.size(); k++) {
							items.get(k).writePreview(cacheDou);
						}
						cacheDou.close();

						break;
					case 1:

						System.out.println("list fail");
						MyRenderer.bShowAd = false;
						MyActivity.mainActivity.IsAdShow(MyRenderer.bShowAd);
						break;
					}
				} catch (Exception e) {
					System.out
							.println("============================================\ufffd\u07b7\ufffd\ufffd\ufffd\ufffd\u04f5\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd=======");

					// Unlike a status 1 reply, an exception here turns ads on.
					MyRenderer.bShowAd = true;
					MyActivity.mainActivity.IsAdShow(MyRenderer.bShowAd);
					e.printStackTrace();
				} finally {
					// Runs on every path so the list connection is released; the download threads
					// use separate connections.
					if (conn != null)
						conn.disconnect();
				}
				// Set after success, failure or a caught exception, but possibly before the
				// download threads end, so bitmaps may still be null when this is true.
				initFinished = true;
			}

		}).start();

	}

	/**
	 * Resolves name under directory and rejects it unless its canonical path begins with the
	 * directory's canonical path plus a separator. For example, ../other resolves beside the
	 * directory and throws IOException.
	 */
	private static File fileInDirectory(File directory, String name)
			throws IOException {
		File file = new File(directory, name);
		String base = directory.getCanonicalPath() + File.separator;
		if (!file.getCanonicalPath().startsWith(base)) {
			throw new IOException("Invalid file name: " + name);
		}
		return file;
	}

	/**
	 * An exchange sort into ascending viewPosition: each i is compared with every later j and
	 * swapped when its value is larger. With [3,1,2], i=0 swaps with j=1 to give [1,3,2], then i=1
	 * swaps with j=2 to give [1,2,3].
	 */
	protected static void swap() {
		for (int i = 0; i < promoteItems.size(); i++) {
			for (int j = i + 1; j < promoteItems.size(); j++) {
				PromoteItem rec1, rec2;
				rec1 = promoteItems.get(i);
				rec2 = promoteItems.get(j);
				if (rec1.viewPosition > rec2.viewPosition) {
					promoteItems.set(i, rec2);
					promoteItems.set(j, rec1);
				}
			}
		}
	}

}
