/*
 * Holds one promotional entry: its text fields, a reward, a view counter, a type code, and the
 * bitmaps and notification built for it at runtime. The same thirteen data fields travel three
 * ways: write/read and writePreview/readPreview over Data streams, and writeToParcel with CREATOR
 * over an Android Parcel. Each reader must consume the fields in exactly the order its writer
 * produced them. None of the three paths carries iconBitmap, thumbBitmap, notification or id, so
 * those come back as null or zero.
 */
package com.dalroren.realmoto;

import android.app.Notification;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PromoteItem implements Parcelable {

	public String name;
	public String descript0;
	public String descript1;
	public String url;
	public String iconName;
	public String thumbName;
	public String price;
	public int rewardpts;
	public long uploadTime;
	public int type;// 0 普通; 1 通知免费; 2 推荐大图免费; 3通知+推荐大图免费 ;4 通知所有;5推荐大图所有; 6通知+推荐大图所有
	public int gameID;
	public int viewPosition;
	public int versionNo;
	public Bitmap iconBitmap;
	public Bitmap thumbBitmap;
	public Notification notification = null;
	public int id = 0;
	/**
	 * Values 0 to 6 of type, with one constant for each case listed in the comment on that field.
	 */
	public static final int NORMAL = 0;
	public static final int NOTIFICATION_BAR_PROMOTE_FREE = 1;
	public static final int FEATURE_PROMOTE_FREE = 2;
	public static final int NOTIFICATION_AND_FEATURE_FREE = 3;
	public static final int NOTIFICATION_BAR_PROMOTE_ALL = 4;
	public static final int FEATURE_PROMOTE_ALL = 5;
	public static final int NOTIFICATION_AND_FEATURE_ALL = 6;

	/**
	 * Copies the thirteen serialized fields, while the bitmaps, notification and id keep their
	 * defaults.
	 */
	public PromoteItem(String name, String descript0, String descript1,
			String url, String iconName, String thumbName, String price,
			int rewardpts, long uploadTime, int type, int gameID,
			int viewPosition, int versionNo) {
		this.name = name;
		this.descript0 = descript0;
		this.descript1 = descript1;
		this.url = url;
		this.iconName = iconName;
		this.thumbName = thumbName;
		this.price = price;
		this.rewardpts = rewardpts;
		this.uploadTime = uploadTime;
		this.type = type;
		this.gameID = gameID;
		this.viewPosition = viewPosition;
		this.versionNo = versionNo;
	}

	/**
	 * Used by CREATOR and by code that fills every field afterwards through read or readPreview.
	 */
	public PromoteItem() {

	}

	/**
	 * Writes seven UTF strings, then an int, a long and four ints. writeUTF throws
	 * NullPointerException on a null string and UTFDataFormatException past 65535 encoded bytes,
	 * so every string field needs a value before this is called.
	 */
	public void write(DataOutputStream dou) throws IOException {
		dou.writeUTF(name);
		dou.writeUTF(descript0);
		dou.writeUTF(descript1);
		dou.writeUTF(url);
		dou.writeUTF(iconName);
		dou.writeUTF(thumbName);
		dou.writeUTF(price);
		dou.writeInt(rewardpts);
		dou.writeLong(uploadTime);
		dou.writeInt(type);
		dou.writeInt(gameID);
		dou.writeInt(viewPosition);
		dou.writeInt(versionNo);
	}

	/**
	 * Writes the same layout as write, so output from either method can be read back by read or
	 * readPreview. PromoteLoader uses this form for its cache file.
	 */
	public void writePreview(DataOutputStream dou) throws IOException {
		dou.writeUTF(name);
		dou.writeUTF(descript0);
		dou.writeUTF(descript1);
		dou.writeUTF(url);
		dou.writeUTF(iconName);
		dou.writeUTF(thumbName);
		dou.writeUTF(price);
		dou.writeInt(rewardpts);
		dou.writeLong(uploadTime);
		dou.writeInt(type);
		dou.writeInt(gameID);
		dou.writeInt(viewPosition);
		dou.writeInt(versionNo);
	}

	/**
	 * Reads the layout that write produces. A stream that ends early throws EOFException, and the
	 * fields read before that point have already been replaced.
	 */
	public void read(DataInputStream din) throws IOException {
		name = din.readUTF();
		descript0 = din.readUTF();
		descript1 = din.readUTF();
		url = din.readUTF();
		iconName = din.readUTF();
		thumbName = din.readUTF();
		price = din.readUTF();
		rewardpts = din.readInt();
		uploadTime = din.readLong();
		type = din.readInt();
		gameID = din.readInt();
		viewPosition = din.readInt();
		versionNo = din.readInt();
	}

	public void readPreview(DataInputStream din) throws IOException {
		name = din.readUTF();
		descript0 = din.readUTF();
		descript1 = din.readUTF();
		url = din.readUTF();
		iconName = din.readUTF();
		thumbName = din.readUTF();
		price = din.readUTF();
		rewardpts = din.readInt();
		uploadTime = din.readLong();
		type = din.readInt();
		gameID = din.readInt();
		viewPosition = din.readInt();
		versionNo = din.readInt();
	}

	public String getName() {
		return name;
	}

	/**
	 * Prints gameID under the label priority and viewPosition under the label viewTime.
	 */
	public void print() {
		System.out.println("==================item info==================");
		System.out.println("name=" + this.name);
		System.out.println("descript0=" + this.descript0);
		System.out.println("descript1=" + this.descript1);
		System.out.println("url=" + this.url);
		System.out.println("iconName=" + this.iconName);
		System.out.println("thumbName=" + this.thumbName);
		System.out.println("price=" + this.price);
		System.out.println("rewardpts=" + this.rewardpts);
		System.out.println("uploadTime=" + this.uploadTime);
		System.out.println("type=" + this.type);
		System.out.println("priority=" + this.gameID);
		System.out.println("viewTime=" + this.viewPosition);
		System.out.println("versionNo=" + versionNo);
		System.out.println("==================info end==================");
	}

	public String toString() {
		return name + " " + url;

	}

	/**
	 * Raises the value that PromoteLoader.swap sorts by in ascending order, so an item moves
	 * toward the end of the list as its count grows.
	 */
	public void addView() {
		viewPosition++;
	}

	/**
	 * Rebuilds an item in the order writeToParcel wrote it. Unlike writeUTF, a Parcel string may
	 * be null.
	 */
	public static final Parcelable.Creator<PromoteItem> CREATOR = new Parcelable.Creator<PromoteItem>() {
		public PromoteItem createFromParcel(Parcel source) {
			PromoteItem bean = new PromoteItem();
			bean.name = source.readString();
			bean.descript0 = source.readString();
			bean.descript1 = source.readString();
			bean.url = source.readString();
			bean.iconName = source.readString();
			bean.thumbName = source.readString();
			bean.price = source.readString();
			bean.rewardpts = source.readInt();
			bean.uploadTime = source.readLong();
			bean.type = source.readInt();
			bean.gameID = source.readInt();
			bean.viewPosition = source.readInt();
			bean.versionNo = source.readInt();
			return bean;
		}

		public PromoteItem[] newArray(int size) {
			return new PromoteItem[size];
		}
	};

	/**
	 * Returns zero because no file descriptors are written into the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(descript0);
		dest.writeString(descript1);
		dest.writeString(url);
		dest.writeString(iconName);
		dest.writeString(thumbName);
		dest.writeString(price);
		dest.writeInt(rewardpts);
		dest.writeLong(uploadTime);
		dest.writeInt(type);
		dest.writeInt(gameID);
		dest.writeInt(viewPosition);
		dest.writeInt(versionNo);
	}

}
