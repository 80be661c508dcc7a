/*
 * Drives the outfit screens: the menu that opens a PVE or PVP query by flag, each query's filter
 * spinners, the result list, and the detail dialog that a row opens. Queries run behind a progress
 * dialog and are finished by advancing the main looper. The helpers read spinner labels, join a
 * row's three texts, and tap a row to get its dialog.
 */
package com.Telrovia.jx3tong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.Telrovia.jx3tong.Activity.OutfitActivity;
import com.Telrovia.jx3tong.Activity.OutfitPVEQueryActivity;
import com.Telrovia.jx3tong.Activity.OutfitPVPQueryActivity;
import com.Telrovia.jx3tong.View.OutfitDetailDialog;
import com.Telrovia.jx3tong.database.OutfitDetail;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OutfitTest extends AppTest {

	/**
	 * Joins the labels in spinner order with spaces, as in "精良 卓越".
	 */
	private static String items(Activity screen, int spinner) {
		Spinner view = (Spinner) view(screen, spinner);
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < view.getCount(); i++) {
			out.append(view.getItemAtPosition(i)).append(' ');
		}
		return out.toString().trim();
	}

	private static void select(Activity screen, int spinner, int position) {
		((Spinner) view(screen, spinner)).setSelection(position);
		// Idles the main looper so that work queued by the selection has run before the next
		// check.
		idle(0);
	}

	/** Runs a query behind its progress dialog and returns the list once the dialog is gone. */
	private static ListView query(Activity screen, int button, int list) {
		view(screen, button).performClick();
		// The dialog must be up right after the click, so the query does not finish inside it; 600
		// ms of looper time must be enough for the dialog to close.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		idle(600);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return (ListView) view(screen, list);
	}

	private static String row(ListView list, int position) {
		// Builds a fresh row view from the adapter rather than reading the one on screen, then
		// joins its three texts with spaces.
		View row = list.getAdapter().getView(position, null, list);
		return text(row, R.id.outfit_name) + " " + text(row, R.id.outfit_cost) + " " + text(row, R.id.outfit_sign);
	}

	/** Taps a result row and returns the detail dialog that it opens. */
	private static Dialog tap(ListView list, int position) {
		// Passes a fresh row view and uses the position as both position and id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof OutfitDetailDialog);
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void menuRowsOpenTheQueryOfTheirFlag() {
		OutfitActivity menu = open(OutfitActivity.class, null, 0);
		// The rows are listed in the order that gives flags 1 to 4: the first two open the PVE
		// query and the last two the PVP query.
		int[] rows = {R.id.outfit_banggong, R.id.outfit_xiayi, R.id.outfit_zhanjie, R.id.outfit_mingjian};
		Class<?>[] screens = {OutfitPVEQueryActivity.class, OutfitPVEQueryActivity.class,
				OutfitPVPQueryActivity.class, OutfitPVPQueryActivity.class};
		for (int i = 0; i < rows.length; i++) {
			view(menu, rows[i]).performClick();
			assertEquals(i + 1, started(menu, screens[i]).getIntExtra("OutfitFlag", 0));
		}
	}

	@Test
	public void pveQueryListsTheOutfitsOfPinzhiAndBuweiAndOpensTheirDetail() {
		OutfitPVEQueryActivity pve = open(OutfitPVEQueryActivity.class, "OutfitFlag", 1);
		// Flag 1 lists the same pinzhi and buwei that DBManagerTest reads from
		// getPinZhiForTable(1) and getBuWeiList(1, 1).
		assertEquals("精良 卓越", items(pve, R.id.pve_pinzhi_spinner));
		assertEquals("帽子 上衣 腰带", items(pve, R.id.pve_buwei_spinner));
		// With both spinners at position 0, the query returns two outfits.
		ListView list = query(pve, R.id.btn_pve_query, R.id.pve_outfit_list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("青云冠 帮贡 1200 外功", row(list, 0));
		assertEquals("紫霞冠 帮贡 1200 内功", row(list, 1));
		assertEquals(View.GONE, view(pve, R.id.pve_empty_tx_view).getVisibility());
		// Tapping row 1 opens the detail of that row's outfit, not the first one.
		assertEquals("紫霞冠", text(tap(list, 1), R.id.of_detail_name));
	}

	@Test
	public void pveFilterChangesRebuildBuweiAndClearResults() {
		OutfitPVEQueryActivity pve = open(OutfitPVEQueryActivity.class, "OutfitFlag", 1);
		ListView list = query(pve, R.id.btn_pve_query, R.id.pve_outfit_list);
		// Any filter change empties the result list at once, before a new query runs.
		select(pve, R.id.pve_buwei_spinner, 1);
		assertEquals(0, list.getAdapter().getCount());
		query(pve, R.id.btn_pve_query, R.id.pve_outfit_list);
		assertEquals("青云衣 帮贡 1200 外功", row(list, 0));
		// Changing the pinzhi also rebuilds the buwei spinner: the second pinzhi offers 帽子 and 鞋子
		// instead of three parts.
		select(pve, R.id.pve_pinzhi_spinner, 1);
		assertEquals(0, list.getAdapter().getCount());
		assertEquals("帽子 鞋子", items(pve, R.id.pve_buwei_spinner));
		query(pve, R.id.btn_pve_query, R.id.pve_outfit_list);
		assertEquals("玄铁盔 帮贡 2400 防御", row(list, 0));
		// This outfit has no suit list, so the dialog hides that field.
		assertEquals(View.GONE, view(tap(list, 0), R.id.of_detail_taozlist).getVisibility());
	}

	@Test
	public void pvpQueryNamesRowsByPrefixAndOpensTheirDetail() {
		OutfitPVPQueryActivity pvp = open(OutfitPVPQueryActivity.class, "OutfitFlag", 3);
		// Flag 3 shows the zhenying spinner and the pinzhi of table 3, and the profession spinner
		// leaves out the default profession.
		assertEquals("恶人 浩气", items(pvp, R.id.pvp_zhenying_spinner));
		assertEquals("荣誉 传说", items(pvp, R.id.pvp_pinzhi_spinner));
		assertEquals("青锋门 百草谷", items(pvp, R.id.pvp_zhiye_spinner));
		ListView list = query(pvp, R.id.btn_pvp_query, R.id.pvp_outfit_list);
		assertEquals(2, list.getAdapter().getCount());
		// At zhenying position 0, the first side's prefix is joined to each name with '·'.
		assertEquals("铁血·战盔 战阶积分 1500 治疗", row(list, 0));
		assertEquals("铁血·战甲 战阶积分 1500 治疗", row(list, 1));
		assertEquals("铁血·战甲", text(tap(list, 1), R.id.of_detail_name));
	}

	@Test
	public void pvpDetailTakesTheChosenZhenyingsSideAndPrefix() {
		OutfitPVPQueryActivity pvp = open(OutfitPVPQueryActivity.class, "OutfitFlag", 3);
		// Position 1 is the second side, whose prefix and item names differ from the first side's.
		select(pvp, R.id.pvp_zhenying_spinner, 1);
		ListView list = query(pvp, R.id.btn_pvp_query, R.id.pvp_outfit_list);
		assertEquals("浩然·战盔 战阶积分 1500 治疗", row(list, 0));
		assertEquals("浩然·护甲 战阶积分 1500 治疗", row(list, 1));
		Dialog detail = tap(list, 1);
		assertEquals("浩然·护甲", text(detail, R.id.of_detail_name));
		// In the PVP dialog each suit entry takes the side's prefix and ends with '\n', the last
		// entry too, unlike the PVE list, which is kept as stored.
		assertEquals("浩然·护腕\n浩然·长靴\n浩然·腰带\n", text(detail, R.id.of_detail_taozlist));
		assertEquals("阵营商人处兑换", text(detail, R.id.of_detail_tjandhq));
	}

	@Test
	public void pvpNoResultShowsTheEmptyTextAndFlagFourHidesZhenying() {
		OutfitPVPQueryActivity pvp = open(OutfitPVPQueryActivity.class, "OutfitFlag", 3);
		// This pinzhi and profession pair has no outfits.
		select(pvp, R.id.pvp_pinzhi_spinner, 1);
		select(pvp, R.id.pvp_zhiye_spinner, 1);
		ListView list = query(pvp, R.id.btn_pvp_query, R.id.pvp_outfit_list);
		assertEquals(0, list.getAdapter().getCount());
		// An empty result shows the empty text.
		assertTrue(shown(pvp, R.id.pvp_empty_tx_view));
		// Changing a filter hides the empty text again, along with the old result.
		select(pvp, R.id.pvp_zhiye_spinner, 0);
		assertEquals(View.GONE, view(pvp, R.id.pvp_empty_tx_view).getVisibility());

		OutfitPVPQueryActivity mingjian = open(OutfitPVPQueryActivity.class, "OutfitFlag", 4);
		// Flag 4 hides the whole zhenying row and lists its own pinzhi.
		assertEquals(View.GONE, view(mingjian, R.id.zhenying_item).getVisibility());
		assertEquals("名剑·壹 名剑·贰", items(mingjian, R.id.pvp_pinzhi_spinner));
	}

	@Test
	public void detailDialogHidesEmptyFieldsListsHolesAndCloses() {
		OutfitPVEQueryActivity pve = open(OutfitPVEQueryActivity.class, "OutfitFlag", 1);
		Dialog detail = tap(query(pve, R.id.btn_pve_query, R.id.pve_outfit_list), 0);
		assertEquals("青云冠", text(detail, R.id.of_detail_name));
		// Each hole entry becomes its own line, led by a marker and ending in '\n'.
		assertEquals("◇ 红孔：攻击 +12\n◇ 蓝孔：会心 +10\n", text(detail, R.id.of_detail_hole));
		// The PVE suit list keeps its stored \r\n breaks and gets no trailing break.
		assertEquals("青云冠\r\n青云衣\r\n青云带", text(detail, R.id.of_detail_taozlist));
		// The empty special and obtaining fields are hidden, while the score is shown.
		assertEquals(View.GONE, view(detail, R.id.of_detail_special).getVisibility());
		assertEquals(View.GONE, view(detail, R.id.of_detail_tjandhq).getVisibility());
		assertTrue(shown(detail, R.id.of_detail_score));
		// The close button dismisses the dialog.
		view(detail, R.id.outfit_detail_close).performClick();
		assertFalse(detail.isShowing());

		// Without a prefix the suit list still takes the first side of "a|b".
		OutfitDetail sides = new OutfitDetail();
		sides.setName("战甲|护甲");
		sides.setTaozList("护手\r\n战靴|护腕\r\n长靴");
		// Built directly with the two-argument constructor, so no side prefix is involved.
		Dialog plain = new OutfitDetailDialog(pve, sides);
		plain.show();
		assertEquals("战甲", text(plain, R.id.of_detail_name));
		// The chosen side's entries are shown as stored, with no prefix or trailing break added.
		assertEquals("护手\r\n战靴", text(plain, R.id.of_detail_taozlist));
	}
}
