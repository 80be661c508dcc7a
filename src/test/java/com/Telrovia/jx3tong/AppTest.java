/*
 * Base class for the Robolectric tests. Before each test it gives every subclass a freshly
 * installed database. It also offers helpers to start a screen, advance the main looper, read
 * views, and check which screen was started.
 */
package com.Telrovia.jx3tong;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.Telrovia.jx3tong.database.DBManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/**
 * Shared setup: the app's folder that Android's installer makes on a phone, a fresh install of
 * the database through DBManager as RootActivity makes it, and small view helpers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected DBManager database;

	@Before
	public void install() {
		new File(DBManager.DB_DIR).getParentFile().mkdirs();
		// Deleting the file makes DBManager copy the shipped database again instead of keeping the
		// last test's copy, and the folder made just before lets that copy be written.
		new File(DBManager.DB_PATH).delete();
		database = new DBManager(RuntimeEnvironment.getApplication());
	}

	/**
	 * A null key starts the screen with no extra; setup() carries it through create, start and
	 * resume, so its views are ready to read.
	 */
	protected static <T extends Activity> T open(Class<T> type, String key, int value) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		if (key != null) {
			intent.putExtra(key, value);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static void idle(long millis) {
		// Advances the main looper's clock and runs the tasks posted or delayed within that time;
		// it does not wait for work on other threads.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A view of an activity, a dialog or a view. */
	protected static View view(Object owner, int id) {
		if (owner instanceof Activity) {
			return ((Activity) owner).findViewById(id);
		}
		if (owner instanceof Dialog) {
			return ((Dialog) owner).findViewById(id);
		}
		// Anything that is neither an activity nor a dialog must be a View, or the cast throws.
		return ((View) owner).findViewById(id);
	}

	protected static String text(Object owner, int id) {
		return ((TextView) view(owner, id)).getText().toString();
	}

	protected static boolean shown(Object owner, int id) {
		return view(owner, id).getVisibility() == View.VISIBLE;
	}

	/** The next activity that the screen started, which must be of the expected class. */
	protected static Intent started(Activity from, Class<?> expected) {
		// Each call takes the next intent from the recorded queue, so successive calls check
		// successive starts in order.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}
}
