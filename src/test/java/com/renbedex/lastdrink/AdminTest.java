/*
 * Checks the admin screen of bar 1 against the backend's data. Its rows' id_local views read 1, 2
 * and 3, and a long press on the first row removes it and toasts. The add button opens ACT_Insert,
 * and logout drops the stored id and returns to ACT_Main.
 */
package com.renbedex.lastdrink;

import static com.renbedex.lastdrink.Screens.click;
import static com.renbedex.lastdrink.Screens.column;
import static com.renbedex.lastdrink.Screens.idle;
import static com.renbedex.lastdrink.Screens.open;
import static com.renbedex.lastdrink.Screens.prefs;
import static com.renbedex.lastdrink.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdminTest {

	@Test
	public void listsTheBarsOffersDeletesOnLongPressAndLogsOut() {
		prefs("LOGIN").edit().putInt("logged", 1).commit();
		ACT_Admin admin = open(ACT_Admin.class, null);
		ListView list = admin.getListView();
		assertEquals(Arrays.asList("1", "2", "3"), column(list, R.id.id_local));

		// The listener is called directly; idle() then runs the work the long press posts, so the
		// list and the toast reflect the delete.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		idle();
		assertEquals(Arrays.asList("2", "3"), column(list, R.id.id_local));
		assertEquals("Oferta Eliminada", ShadowToast.getTextOfLatestToast());

		click(admin, R.id.add_BOT);
		assertEquals(ACT_Insert.class.getName(), started(admin).getComponent().getClassName());
		click(admin, R.id.logout_BOT);
		assertFalse(prefs("LOGIN").contains("logged"));
		assertEquals(ACT_Main.class.getName(), started(admin).getComponent().getClassName());
	}
}
