/*
 * Checks that PromoteLoader.swap reorders the static promoteItems list so each item's viewPosition
 * equals its index.
 */
package com.dalroren.realmoto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PromoteLoaderTest {

	@Test
	public void swapOrdersByViewPosition() {
		// The list is static and shared, so it is cleared first.
		PromoteLoader.promoteItems.clear();
		for (int position : new int[] { 3, 1, 2, 0 }) {
			PromoteItem item = new PromoteItem();
			item.viewPosition = position;
			PromoteLoader.promoteItems.add(item);
		}
		PromoteLoader.swap();
		for (int i = 0; i < 4; i++)
			assertEquals(i, PromoteLoader.promoteItems.get(i).viewPosition);
	}
}
