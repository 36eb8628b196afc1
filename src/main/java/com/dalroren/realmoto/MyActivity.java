/*
 * Shows two promotion images in a row and opens a link when they are tapped. onCreate publishes
 * this activity through static fields, shows the app icon in both image views and then starts
 * PromoteLoader. InitOoOAd and IsAdShow may be called from any thread; they post their view
 * changes to the UI thread. showFile keeps retrying until the image file can be decoded.
 */
package com.dalroren.realmoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

public class MyActivity extends Activity {
	public static MyActivity mainActivity;
	LinearLayout adView;
	ImageView iconView;
	ImageView thumbView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These references are set before PromoteLoader.init() runs below, so both are in place
		// when it starts.
		mainActivity = this;
		PromoteLoader.context = this;
		adView = new LinearLayout(this);
		iconView = new ImageView(this);
		thumbView = new ImageView(this);
		// Both views show the icon until the downloaded images decode.
		iconView.setImageResource(R.drawable.icon);
		thumbView.setImageResource(R.drawable.icon);
		adView.addView(iconView);
		adView.addView(thumbView);
		setContentView(adView);
		PromoteLoader.init();
	}

	// 推荐游戏: icon 和 thumb 图片, 点击打开 url
	public void InitOoOAd(final String iconPath, final String thumbPath,
			final String url) {
		runOnUiThread(new Runnable() {
			public void run() {
				showFile(iconView, iconPath);
				showFile(thumbView, thumbPath);
				// Each call replaces the listener, so only the url from the latest call opens.
				adView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse(url)));
					}
				});
			}
		});
	}

	// 文件可能还在下载: 等到文件写好再显示
	void showFile(final ImageView view, final String path) {
		// A missing file has length 0, so no decode is tried; a partly written file makes
		// decodeFile return null. Either case falls through to the retry.
		Bitmap bitmap = new File(path).length() > 0 ? BitmapFactory
				.decodeFile(path) : null;
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		} else {
			// The retry is posted to the view, so it runs again on the UI thread every 500 ms
			// until a bitmap decodes.
			view.postDelayed(new Runnable() {
				public void run() {
					showFile(view, path);
				}
			}, 500);
		}
	}

	public void IsAdShow(final boolean b) {
		runOnUiThread(new Runnable() {
			public void run() {
				// GONE also frees the layout space, not just the drawing.
				adView.setVisibility(b ? View.VISIBLE : View.GONE);
			}
		});
	}
}
