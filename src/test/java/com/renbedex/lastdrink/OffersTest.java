/*
 * Checks ACT_Main against the backend. Unfiltered, it lists four kinds; with filter "1#3" it lists
 * only the first and third, and a row tap opens MapActivity with that row's bar id. It also checks
 * that JSONParser turns a failed request into an empty object.
 */
package com.renbedex.lastdrink;

import static com.renbedex.lastdrink.Screens.column;
import static com.renbedex.lastdrink.Screens.open;
import static com.renbedex.lastdrink.Screens.prefs;
import static com.renbedex.lastdrink.Screens.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OffersTest {

	/**
	 * A set, so row order and repeated kinds do not matter.
	 */
	private static Set<String> kinds(ListView list) {
		return new HashSet<>(column(list, R.id.info));
	}

	@Test
	public void listsTheOffersOfTheSavedKindsAndOpensTheBarOnTap() {
		ACT_Main all = open(ACT_Main.class, null);
		assertEquals(new HashSet<>(Arrays.asList("Cerveza", "Vino", "Cubata", "Chupito")), kinds(all.getListView()));

		prefs("FILTER").edit().putString("filter", "1#3").commit();
		ListView list = open(ACT_Main.class, null).getListView();
		assertEquals(new HashSet<>(Arrays.asList("Cerveza", "Cubata")), kinds(list));

		list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
		// The list's context is the ACT_Main opened just above, whose started intent is read here.
		Intent map = started((ACT_Main) list.getContext());
		assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals(column(list, R.id.id_local).get(1), map.getStringExtra("id_local"));
	}

	@Test
	public void aFailedRequestOrAnAnswerThatIsNoJsonGivesAnEmptyObject() {
		// The request to this page is expected to fail or return no JSON object, either of which
		// gives an object with no keys.
		JSONObject missing = new JSONParser().makeHttpRequest("http://offers.example/last_drink/missing.php", "GET", new ArrayList<>());
		assertEquals(0, missing.length());
	}
}
