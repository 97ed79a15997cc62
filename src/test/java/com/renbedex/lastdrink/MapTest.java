/*
 * Checks MapActivity. For bar 2 it shows the bar's text, one marker and a camera on the bar's
 * latitude, and a marker tap starts a view intent with its coordinates. With no bar id, or the
 * unknown id 99, it shows no text and no markers.
 */
package com.renbedex.lastdrink;

import static com.renbedex.lastdrink.Screens.open;
import static com.renbedex.lastdrink.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

	/**
	 * Reads the map held by the screen's MapFragment, whose fields keep the markers, listener and
	 * camera the screen set.
	 */
	private static GoogleMap map(MapActivity screen) {
		return ((MapFragment) screen.getFragmentManager().findFragmentById(R.id.map)).getMap();
	}

	@Test
	public void showsTheBarAndOpensItsPlaceOnMarkerTap() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("id_local", "2");
		MapActivity screen = open(MapActivity.class, intent);
		assertEquals("BAR SOL: PLAZA DEL SOL 5, SEVILLA", ((TextView) screen.findViewById(R.id.info)).getText().toString());
		GoogleMap map = map(screen);
		assertEquals(1, map.markers.size());
		assertEquals(37.3891, map.camera.target.latitude, 1e-9);

		// The click listener is called directly, since nothing draws or taps a marker in the test.
		map.markerClickListener.onMarkerClick(map.markers.get(0));
		Intent view = started(screen);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.getDataString().contains("37.3891") && view.getDataString().contains("-5.9845"));
	}

	@Test
	public void staysEmptyWithNoOrAnUnknownBar() {
		// A null extra and an id the backend does not know take the same empty path.
		for (String id : new String[] { null, "99" }) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("id_local", id);
			MapActivity screen = open(MapActivity.class, intent);
			assertEquals("", ((TextView) screen.findViewById(R.id.info)).getText().toString());
			assertTrue(map(screen).markers.isEmpty());
		}
	}
}
