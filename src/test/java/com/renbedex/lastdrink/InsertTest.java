/*
 * Checks ACT_Insert for bar 3. A full form is sent, toasted and followed by ACT_Admin, and the
 * backend then lists the offer last among the bar's products. A form without a price is refused
 * with a toast, starts nothing and keeps what was typed.
 */
package com.renbedex.lastdrink;

import static com.renbedex.lastdrink.Screens.click;
import static com.renbedex.lastdrink.Screens.open;
import static com.renbedex.lastdrink.Screens.prefs;
import static com.renbedex.lastdrink.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InsertTest {

	@Test
	public void sendsTheNewOfferOfTheLoggedInBar() throws Exception {
		prefs("LOGIN").edit().putInt("logged", 3).commit();
		ACT_Insert insert = open(ACT_Insert.class, null);
		((EditText) insert.findViewById(R.id.price)).setText("2.75");
		((EditText) insert.findViewById(R.id.expires)).setText("22:15");
		((Spinner) insert.findViewById(R.id.type)).setSelection(1);
		click(insert, R.id.add_BOT);
		assertEquals("Oferta Insertada", ShadowToast.getTextOfLatestToast());
		assertEquals(ACT_Admin.class.getName(), started(insert).getComponent().getClassName());

		ArrayList<NameValuePair> bar = new ArrayList<>(Arrays.asList(new BasicNameValuePair("id", "3")));
		// Asks the backend directly for bar 3's products and takes the last one as the new offer,
		// which relies on the server listing them in insert order.
		JSONArray offers = new JSONParser().makeHttpRequest("http://offers.example/last_drink/get_admin_products.php", "GET", bar).getJSONArray("products");
		JSONObject added = offers.getJSONObject(offers.length() - 1);
		assertEquals("Vino 22:15 2.75", added.getString("name") + " " + added.getString("expires") + " " + added.getString("price"));
	}

	@Test
	public void keepsTheFormWhenTheOfferIsRefused() {
		prefs("LOGIN").edit().putInt("logged", 3).commit();
		ACT_Insert insert = open(ACT_Insert.class, null);
		((EditText) insert.findViewById(R.id.expires)).setText("22:15");
		click(insert, R.id.add_BOT);
		assertEquals("Faltan campos", ShadowToast.getTextOfLatestToast());
		// started() returns null here because nothing was launched after the refusal.
		assertNull(started(insert));
		assertEquals("22:15", ((EditText) insert.findViewById(R.id.expires)).getText().toString());
	}
}
