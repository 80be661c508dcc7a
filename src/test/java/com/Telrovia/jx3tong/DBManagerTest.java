/*
 * Checks DBManager directly. It covers when a database already at DB_PATH is kept or replaced on
 * start, and that queries reopen after close. It also checks the contents of the spinner lists and
 * the per-side names and icons of PVP items.
 */
package com.Telrovia.jx3tong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.database.sqlite.SQLiteDatabase;

import com.Telrovia.jx3tong.database.DBManager;
import com.Telrovia.jx3tong.database.OutfitPvpItem;
import com.Telrovia.jx3tong.database.PinZhi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

public class DBManagerTest extends AppTest {

	/** Writes a database at DB_PATH with a ZhiYe row 2 named "stale" and, unless null, a Version row. */
	private static void writeStale(String version) {
		// Deleting first stops openOrCreateDatabase from adding tables to an earlier file.
		new File(DBManager.DB_PATH).delete();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DBManager.DB_PATH, null);
		db.execSQL("CREATE TABLE ZhiYe (id INTEGER, zhiyeName TEXT)");
		db.execSQL("INSERT INTO ZhiYe VALUES (2, ?)", new Object[] {"stale"});
		if (version != null) {
			db.execSQL("CREATE TABLE Version (version TEXT)");
			db.execSQL("INSERT INTO Version VALUES (?)", new Object[] {version});
		}
		db.close();
	}

	/**
	 * Each call builds a new DBManager, so the start-up copy rules run again against whatever file
	 * is there.
	 */
	private static String professionTwoAfterStart() {
		return new DBManager(RuntimeEnvironment.getApplication()).getZhiYeName(2);
	}

	@Test
	public void copyRulesKeepOnlyACopyOfThisVersion() {
		new File(DBManager.DB_PATH).delete();
		assertEquals("青锋门", professionTwoAfterStart());
		// Version "0" differs from the app's version code, and a missing Version table gives no
		// version, so both files are replaced and the shipped name comes back. Only "1", the
		// version code under test, keeps the stale row.
		writeStale("0");
		assertEquals("青锋门", professionTwoAfterStart());
		writeStale(null);
		assertEquals("青锋门", professionTwoAfterStart());
		writeStale("1");
		assertEquals("stale", professionTwoAfterStart());
	}

	@Test
	public void aQueryAfterCloseReopens() {
		database.close();
		assertEquals("百草谷", database.getZhiYeName(3));
		assertEquals(3, database.getProfessions().size());
	}

	/**
	 * Joins each id and name with no gap and separates items with a space, as in "2青锋门 3百草谷", so
	 * both the order and the ids are checked.
	 */
	private static String names(ArrayList items) {
		StringBuilder out = new StringBuilder();
		for (Object item : items) {
			out.append(((PinZhi) item).getId()).append(((PinZhi) item).getName()).append(' ');
		}
		return out.toString().trim();
	}

	@Test
	public void spinnerListsDropTheDefaultProfessionAndRepeatedIds() {
		assertEquals("2青锋门 3百草谷", names(database.getProfessionsExceptDefault()));
		assertEquals("1精良 2卓越", names(database.getPinZhiForTable(1)));
		assertEquals("5荣誉 6传说", names(database.getPinZhiForTable(3)));
		assertEquals("1帽子 2上衣 3腰带", names(database.getBuWeiList(1, 1)));
	}

	@Test
	public void pvpItemsTakeTheChosenSidesNameAndIcon() {
		String[] expected = {"铁血战盔 铁血战甲", "浩然战盔 浩然护甲"};
		// Indexed by zhenying 1 and 2, with slot 0 unused. Each slot ends up holding the first
		// pixel of that side's last icon, and the two must differ.
		int[] colours = new int[3];
		for (int zhenying = 1; zhenying <= 2; zhenying++) {
			ArrayList items = database.getPvpOutfitItems(3, zhenying, 5, 2);
			StringBuilder out = new StringBuilder();
			for (Object item : items) {
				OutfitPvpItem pvp = (OutfitPvpItem) item;
				colours[zhenying] = pvp.getIcon().getPixel(0, 0);
				out.append(pvp.getPrefix()).append(pvp.getName()).append(' ');
			}
			assertEquals(expected[zhenying - 1], out.toString().trim());
		}
		assertNotEquals(colours[1], colours[2]);
	}
}
