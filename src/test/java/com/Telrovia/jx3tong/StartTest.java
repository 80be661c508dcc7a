/*
 * Runs the start screen from an empty database location. The first queued task swaps the buttons
 * for a wait panel while the copy runs. A message posted back then swaps them again, after which
 * each button opens its screen.
 */
package com.Telrovia.jx3tong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.Telrovia.jx3tong.Activity.OutfitActivity;
import com.Telrovia.jx3tong.Activity.SettingsActivity;
import com.Telrovia.jx3tong.Activity.ZhiyeListActivity;
import com.Telrovia.jx3tong.database.DBManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class StartTest extends AppTest {

	@Test
	public void startCopiesTheDatabaseBehindTheWaitPanelThenOpensEachScreen() throws InterruptedException {
		// AppTest has already installed a copy, so it is deleted to make RootActivity copy again.
		new File(DBManager.DB_PATH).delete();
		RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
		assertTrue(shown(root, R.id.main_item));
		// Setup alone does not copy; the copy waits for a task posted to the main looper.
		assertFalse(new File(DBManager.DB_PATH).exists());

		// Runs just that one task, so the wait panel can be seen before the copy ends.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(View.INVISIBLE, view(root, R.id.main_item).getVisibility());
		assertTrue(shown(root, R.id.wait_item));
		// The copy runs on a worker thread, which posts the message that brings the buttons back.
		long deadline = System.currentTimeMillis() + 10000;
		while (!shown(root, R.id.main_item) && System.currentTimeMillis() < deadline) {
			// The real sleep lets the worker thread run, while idle delivers its message. The
			// ten-second deadline ends the loop if the message never comes, and the assertions
			// below then fail.
			Thread.sleep(10);
			idle(10);
		}
		assertTrue(new File(DBManager.DB_PATH).exists());
		assertTrue(shown(root, R.id.main_item));
		assertEquals(View.INVISIBLE, view(root, R.id.wait_item).getVisibility());
		// After the copy, DBManager.getInstance gives a shared manager for the screens.
		assertEquals("青锋门", DBManager.getInstance().getZhiYeName(2));

		view(root, R.id.btn_skill_data).performClick();
		started(root, ZhiyeListActivity.class);
		view(root, R.id.btn_outfit).performClick();
		started(root, OutfitActivity.class);
		view(root, R.id.btn_settings).performClick();
		started(root, SettingsActivity.class);
	}
}
