package com.renbedex.lastdrink;

import android.widget.ListView;

import java.util.List;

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
		List<String> kind = Screens.column(offers, R.id.info), until = Screens.column(offers, R.id.date);
		List<String> price = Screens.column(offers, R.id.price), bar = Screens.column(offers, R.id.id_local);
		System.out.println("Last Drink - tonight's offers:");
		for (int i = 0; i < kind.size(); i++)
			System.out.println("  " + kind.get(i) + "  until " + until.get(i) + "  " + price.get(i) + "  (bar " + bar.get(i) + ")");
	}
}
