/*
 * Round-trips one PromoteItem through write and read, through writePreview and readPreview on the
 * same stream, and through a Parcel. Each copy must equal the original in all thirteen compared
 * fields.
 */
package com.dalroren.realmoto;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoteItemTest {

	/**
	 * A list compares element by element, so one assert covers every field and the failure message
	 * shows both values.
	 */
	static List<Object> fields(PromoteItem item) {
		return Arrays.<Object> asList(item.name, item.descript0, item.descript1, item.url,
				item.iconName, item.thumbName, item.price, item.rewardpts, item.uploadTime,
				item.type, item.gameID, item.viewPosition, item.versionNo);
	}

	@Test
	public void survivesStreamsAndParcel() throws Exception {
		PromoteItem item = new PromoteItem("DesertRally", "Race the dunes", "Ten tracks",
				"http://games.example/desertrally", "icon.png", "thumb.png", "free", 100,
				1325376000000L, PromoteItem.FEATURE_PROMOTE_FREE, 7, 4, 3);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream dou = new DataOutputStream(bytes);
		item.write(dou);
		item.writePreview(dou);
		// The reads must follow the write order: read takes the bytes that write produced, then
		// readPreview takes the rest.
		DataInputStream din = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		PromoteItem read = new PromoteItem();
		read.read(din);
		assertEquals(fields(item), fields(read));
		PromoteItem preview = new PromoteItem();
		preview.readPreview(din);
		assertEquals(fields(item), fields(preview));

		Parcel parcel = Parcel.obtain();
		item.writeToParcel(parcel, 0);
		// The parcel must be rewound to 0 before CREATOR reads it back.
		parcel.setDataPosition(0);
		assertEquals(fields(item), fields(PromoteItem.CREATOR.createFromParcel(parcel)));
		parcel.recycle();
	}
}
