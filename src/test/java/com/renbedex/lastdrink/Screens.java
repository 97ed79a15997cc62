/*
 * Tests build each screen through open and act through click, both of which end with idle so that
 * posted results are in place. They then read rows with column, preferences with prefs, and
 * launched screens with started.
 */
package com.renbedex.lastdrink;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Opens the app's screens under Robolectric, with their AsyncTasks run inline, and reads them. */
final class Screens {

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// Set before the build, because screens start their tasks during creation; it runs
		// doInBackground on the calling thread instead of a pool.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	/** Runs what the main thread has due, and what screens post for a moment later. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/**
	 * Reads only the rows laid out as children, so rows off screen are missing.
	 */
	static List<String> column(ListView list, int id) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++)
			texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
		return texts;
	}

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	static Intent started(Activity activity) {
		// Pops the next started intent, or null when none is left, so each call consumes one.
		return shadowOf(activity).getNextStartedActivity();
	}
}
