/*
 * Checks that ACT_Filter saves the checked drink kinds to the FILTER preferences as 1-based
 * positions joined by "#". It also checks that they are checked again on reopening, that the key
 * is removed when none is checked, and that a saved kind whose row is off screen is kept.
 */
package com.renbedex.lastdrink;

import static com.renbedex.lastdrink.Screens.click;
import static com.renbedex.lastdrink.Screens.column;
import static com.renbedex.lastdrink.Screens.open;
import static com.renbedex.lastdrink.Screens.prefs;
import static com.renbedex.lastdrink.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

	/**
	 * Each row's checkbox has the id product_name, which column also reads for the row texts.
	 */
	private static CheckBox box(ListView list, int row) {
		return (CheckBox) list.getChildAt(row).findViewById(R.id.product_name);
	}

	@Test
	public void savesTheCheckedKindsAndChecksThemAgain() {
		ACT_Filter filter = open(ACT_Filter.class, null);
		ListView list = filter.getListView();
		assertEquals(Arrays.asList(filter.getResources().getStringArray(R.array.items)), column(list, R.id.product_name));

		box(list, 0).performClick();
		box(list, 2).performClick();
		click(filter, R.id.save_BOT);
		// Rows 0 and 2 are checked, so positions 1 and 3 are saved as "1#3".
		assertEquals("1#3", prefs("FILTER").getString("filter", null));
		assertEquals(ACT_Main.class.getName(), started(filter).getComponent().getClassName());

		filter = open(ACT_Filter.class, null);
		list = filter.getListView();
		List<Boolean> checked = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++)
			checked.add(box(list, i).isChecked());
		assertEquals(Arrays.asList(true, false, true, false), checked);

		box(list, 0).performClick();
		box(list, 2).performClick();
		click(filter, R.id.save_BOT);
		assertFalse(prefs("FILTER").contains("filter"));
	}

	@Test
	@Config(qualifiers = "h200dp")
	public void keepsTheChecksOfRowsOffScreen() {
		prefs("FILTER").edit().putString("filter", "4").commit();
		ACT_Filter filter = open(ACT_Filter.class, null);
		ListView list = filter.getListView();
		assertTrue(list.getChildCount() < 4);

		box(list, 0).performClick();
		click(filter, R.id.save_BOT);
		// Kind 4 was saved beforehand and its row was never shown, yet it stays next to the newly
		// checked 1.
		assertEquals("1#4", prefs("FILTER").getString("filter", null));
	}
}
