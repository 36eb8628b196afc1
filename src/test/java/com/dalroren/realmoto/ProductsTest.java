/*
 * Checks that Products.retrieveProductInfo returns thirteen ProductDetail entries, and pins the
 * subject and price strings of the first and last entries.
 */
package com.dalroren.realmoto;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

public class ProductsTest {

	@Test
	public void listsThirteenProductsInOrder() {
		ArrayList<Products.ProductDetail> products = new Products().retrieveProductInfo();
		assertEquals(13, products.size());
		assertEquals("15000 coins", products.get(0).subject);
		assertEquals("一口价:6", products.get(0).price);
		assertEquals("去除广告", products.get(12).subject);
		assertEquals("一口价:2", products.get(12).price);
	}
}
