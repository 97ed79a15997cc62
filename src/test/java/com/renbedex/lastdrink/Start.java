package com.renbedex.lastdrink;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of the README's start command, no test: creates the launcher screen ACT_Main
 * under Robolectric and prints its rows once they are loaded from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		ListView offers = Screens.open(ACT_Main.class, null).getListView();
		System.out.println("Last Drink - tonight's offers:");
		for (int i = 0; i < offers.getChildCount(); i++)
			System.out.println("  " + Screens.column(offers, R.id.info).get(i) + "  until " + Screens.column(offers, R.id.date).get(i)
					+ "  " + Screens.column(offers, R.id.price).get(i) + "  (bar " + Screens.column(offers, R.id.id_local).get(i) + ")");
	}
}
