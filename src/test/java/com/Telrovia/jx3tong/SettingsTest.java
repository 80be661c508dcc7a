/*
 * Checks the settings list and the two screens it opens, and checks the shared title bar through
 * the outfit menu.
 */
package com.Telrovia.jx3tong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.Telrovia.jx3tong.Activity.AboutActivity;
import com.Telrovia.jx3tong.Activity.HelpActivity;
import com.Telrovia.jx3tong.Activity.OutfitActivity;
import com.Telrovia.jx3tong.Activity.SettingsActivity;

import org.junit.Test;

public class SettingsTest extends AppTest {

	@Test
	public void settingsRowsOpenHelpThenAbout() {
		SettingsActivity settings = open(SettingsActivity.class, null, 0);
		ListView list = (ListView) view(settings, R.id.setting_listView);
		assertEquals(2, list.getAdapter().getCount());
		// Fresh row views from the adapter, which are then passed to performItemClick as the
		// clicked rows.
		View help = list.getAdapter().getView(0, null, list);
		View about = list.getAdapter().getView(1, null, list);
		assertEquals("帮助", text(help, R.id.setting_item_text));
		assertEquals("关于", text(about, R.id.setting_item_text));

		// Row 0 starts help and row 1 starts about; started reads the intents in that order.
		list.performItemClick(help, 0, 0);
		started(settings, HelpActivity.class);
		list.performItemClick(about, 1, 1);
		started(settings, AboutActivity.class);
	}

	@Test
	public void helpShowsTheHelpText() {
		HelpActivity help = open(HelpActivity.class, null, 0);
		assertEquals("帮助", text(help, R.id.txBarTitle1));
		// Only the start of the help text is checked.
		assertTrue(text(help, R.id.help_content_tx).startsWith("使用帮助\n\n技能数据："));
	}

	@Test
	public void aboutShowsTheTextAndTheVersionName() {
		AboutActivity about = open(AboutActivity.class, null, 0);
		// The label joins "Version:" and the manifest's version name, here "1.0".
		assertEquals("Version:1.0", text(about, R.id.tx_version));
		assertTrue(text(about, R.id.about_content_tx).startsWith("江湖助手\n"));
	}

	@Test
	public void titleBarBackFinishesAndRefreshStaysHidden() {
		OutfitActivity screen = open(OutfitActivity.class, null, 0);
		assertEquals("装备查询", text(screen, R.id.txBarTitle1));
		// The refresh button is INVISIBLE, not GONE, so it keeps its space in the bar.
		assertEquals(View.INVISIBLE, view(screen, R.id.btRefresh1).getVisibility());
		view(screen, R.id.btBack1).performClick();
		// Back finishes the screen rather than starting another one.
		assertTrue(screen.isFinishing());
	}
}
