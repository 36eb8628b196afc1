/*
 * Builds a fixed in-app catalogue by filling a list with ProductDetail entries for six coin packs,
 * six GP packs and an ad-removal item, then hands back that same list.
 */
package com.dalroren.realmoto;

import java.util.ArrayList;

// 载入道具信息
public final class Products {

	/**
	 * This list belongs to this instance and is never cleared, so each call to retrieveProductInfo
	 * appends another 13 entries, and a second call returns 26.
	 */
	ArrayList<ProductDetail> mproductlist = new ArrayList();

	/**
	 * Returns the field itself rather than a copy, so callers share the list held here.
	 */
	public ArrayList<ProductDetail> retrieveProductInfo() {

		ProductDetail detail = null;

		// Each block creates a fresh object, so every list entry is distinct even though the local
		// variable is reused. Every entry gets resId 30 and a price string made of the same label
		// followed by the amount.
		detail = new ProductDetail();
		detail.subject = "15000 coins";
		detail.body = "15000 coins";
		detail.price = "一口价:6";
		detail.resId = 30;
		mproductlist.add(detail);

		detail = new ProductDetail();
		detail.subject = "26500 coins";
		detail.body = "26500 coins";
		detail.price = "一口价:10";
		detail.resId = 30;
		mproductlist.add(detail);

		detail = new ProductDetail();
		detail.subject = "56000 coins";
		detail.body = "56000 coins";
		detail.price = "一口价:23";
		detail.resId = 30;
		mproductlist.add(detail);

		detail = new ProductDetail();
		detail.subject = "125000 coins";
		detail.body = "125000 coins";
		detail.price = "一口价:43";
		detail.resId = 30;
		mproductlist.add(detail);

		detail = new ProductDetail();
		detail.subject = "395000 coins";
		detail.body = "395000 coins";
		detail.price = "一口价:129";
		detail.resId = 30;
		mproductlist.add(detail);

		detail = new ProductDetail();
		detail.subject = "1000000 coins";
		detail.body = "1000000 coins ";
		detail.price = "一口价:216";
		detail.resId = 30;
		mproductlist.add(detail);

		// The GP packs reuse the coin packs' price ladder of 6, 10, 23, 43, 129 and 216, so entry
		// 0 matches entry 6, entry 1 matches entry 7, and so on.
		detail = new ProductDetail();
		detail.subject = "30 GP";
		detail.body = "30 GP";
		detail.price = "一口价:6";
		detail.resId = 30;
		mproductlist.add(detail);

		detail = new ProductDetail();
		detail.subject = "53 GP";
		detail.body = "53 GP";
		detail.price = "一口价:10";
		detail.resId = 30;
		mproductlist.add(detail);

		detail = new ProductDetail();
		detail.subject = "110 GP";
		detail.body = "110 GP";
		detail.price = "一口价:23";
		detail.resId = 30;
		mproductlist.add(detail);

		detail = new ProductDetail();
		detail.subject = "250 GP";
		detail.body = "250 GP";
		detail.price = "一口价:43";
		detail.resId = 30;
		mproductlist.add(detail);

		detail = new ProductDetail();
		detail.subject = "950 GP";
		detail.body = "950 GP";
		detail.price = "一口价:129";
		detail.resId = 30;
		mproductlist.add(detail);

		detail = new ProductDetail();
		detail.subject = "1650 GP";
		detail.body = "1650 GP";
		detail.price = "一口价:216";
		detail.resId = 30;
		mproductlist.add(detail);

		detail = new ProductDetail();
		detail.subject = "去除广告";
		detail.body = "去除广告";
		detail.price = "一口价:2";
		detail.resId = 30;
		mproductlist.add(detail);

		return mproductlist;
	}

	/**
	 * This is a non-static inner class, so each instance keeps a reference to its Products object.
	 * Its fields are package-private and are set directly.
	 */
	public class ProductDetail {
		int resId;
		String subject;
		String body;
		String price;
	}

}
