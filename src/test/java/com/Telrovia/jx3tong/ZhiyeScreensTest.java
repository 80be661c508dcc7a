package com.Telrovia.jx3tong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.Telrovia.jx3tong.Activity.GongFaSxActivity;
import com.Telrovia.jx3tong.Activity.OutfitPVPQueryActivity;
import com.Telrovia.jx3tong.Activity.QixueListActivity;
import com.Telrovia.jx3tong.Activity.SkillContentActivity;
import com.Telrovia.jx3tong.Activity.SkillListActivity;
import com.Telrovia.jx3tong.Activity.ZhenFaActivity;
import com.Telrovia.jx3tong.Activity.ZhiyeListActivity;
import com.Telrovia.jx3tong.Activity.ZhiyeModuleActivity;
import com.Telrovia.jx3tong.View.MijiDialog;
import com.Telrovia.jx3tong.database.DBManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Covers the profession screens against the shipped test data. It tests the grid, the
 * per-profession hub and its four screens, skill detail, and qixue with its miji dialog. It also
 * checks how each screen behaves when no DBManager instance exists. Profession 2 has two neigong
 * tabs, profession 1 shows no tab bar, and profession 3 shows two neigong attributes.
 */
public class ZhiyeScreensTest extends AppTest {

	@Test
	public void professionGridShowsEveryRowAndOpensItsHub() {
		ZhiyeListActivity list = open(ZhiyeListActivity.class, null, 0);
		GridView grid = (GridView) view(list, R.id.menpai_list);
		assertEquals(3, grid.getAdapter().getCount());
		// Position 1 is the second row, 青锋门, whose id is 2.
		View cell = grid.getAdapter().getView(1, null, grid);
		assertEquals("青锋门", text(cell, R.id.zhiye_name));
		// The logo cell must have a drawable, so the icon loaded for the row reaches the view.
		assertNotNull(((ImageView) view(cell, R.id.zhiye_logo)).getDrawable());

		grid.performItemClick(cell, 1, 1);
		assertEquals(2, started(list, ZhiyeModuleActivity.class).getIntExtra("ZhiyeId", 0));
	}

	@Test
	public void hubShowsNameAndBackgroundAndOpensItsFourScreens() {
		ZhiyeModuleActivity hub = open(ZhiyeModuleActivity.class, "ZhiyeId", 2);
		assertEquals("青锋门", text(hub, R.id.txBarTitle1));
		// The background follows AppVersion.backgrounds: id 2 gives zhiye_bg_2.
		assertEquals(R.drawable.zhiye_bg_2, shadowOf(view(hub, R.id.menpai_bg_img).getBackground()).getCreatedFromResId());
		int[] tiles = {R.id.skill_module, R.id.qixue_module, R.id.zhenfa_module, R.id.shuxing_module};
		Class<?>[] screens = {SkillListActivity.class, QixueListActivity.class, ZhenFaActivity.class, GongFaSxActivity.class};
		// Each tile passes the same ZhiyeId on to its screen, in tile order.
		for (int i = 0; i < tiles.length; i++) {
			view(hub, tiles[i]).performClick();
			assertEquals(2, started(hub, screens[i]).getIntExtra("ZhiyeId", 0));
		}
	}

	private static GridView grid(SkillListActivity skills, int group) {
		// skill_list_content holds one child per taolu, in order, and each child has its own grid.
		View taolu = ((ViewGroup) view(skills, R.id.skill_list_content)).getChildAt(group);
		return (GridView) view(taolu, R.id.taolu_skill_grid);
	}

	private static View thumb(SkillListActivity skills, int group, int position) {
		GridView grid = grid(skills, group);
		// A null convertView makes the adapter build a new thumb.
		return grid.getAdapter().getView(position, null, grid);
	}

	private static boolean greyed(SkillListActivity skills, int group, int position) {
		// Greyed means that the thumb's disable overlay is visible.
		return shown(thumb(skills, group, position), R.id.thumb_disable_view);
	}

	@Test
	public void skillListGroupsByTaoluWithATabPerNeigongAndOpensASkill() {
		SkillListActivity skills = open(SkillListActivity.class, "ZhiyeId", 2);
		// The title joins the profession name and a fixed suffix.
		assertEquals("青锋门技能", text(skills, R.id.txBarTitle1));
		ViewGroup groups = (ViewGroup) view(skills, R.id.skill_list_content);
		assertEquals(2, groups.getChildCount());
		assertEquals("剑式", text(groups.getChildAt(0), R.id.taolu_name));
		assertEquals("步法", text(groups.getChildAt(1), R.id.taolu_name));
		// The tab buttons are named after the two neigong, and the first one is selected when the
		// screen opens.
		assertEquals("破阵诀", text(skills, R.id.skill_list_frist_btn));
		assertEquals("守心诀", text(skills, R.id.skill_list_second_btn));
		assertTrue(view(skills, R.id.skill_list_frist_btn).isSelected());
		// 剑式 holds 破阵诀1 (first tab), 青锋印2 (base) and 守心印5 (second tab).
		assertEquals("破阵诀1", text(thumb(skills, 0, 0), R.id.thumb_skill_name));
		// With the first tab chosen, its own skill and the base skill stay normal, and the second
		// tab's skill is greyed.
		assertFalse(greyed(skills, 0, 0));
		assertFalse(greyed(skills, 0, 1));
		assertTrue(greyed(skills, 0, 2));

		GridView grid = (GridView) view(groups.getChildAt(0), R.id.taolu_skill_grid);
		grid.performItemClick(thumb(skills, 0, 0), 0, 0);
		// The thumb at position 0 opens the detail of skill id 4, which is the id of its row, not
		// its position.
		assertEquals(4, started(skills, SkillContentActivity.class).getIntExtra("SkillId", 0));
	}

	@Test
	public void secondTabGreysTheFirstNeigongAndOneNeigongMakesNoTabs() {
		SkillListActivity skills = open(SkillListActivity.class, "ZhiyeId", 2);
		// Switching tabs greys the other tab's skills and ungreys this tab's own; the base skill
		// stays normal.
		view(skills, R.id.skill_list_second_btn).performClick();
		assertTrue(view(skills, R.id.skill_list_second_btn).isSelected());
		assertFalse(view(skills, R.id.skill_list_frist_btn).isSelected());
		assertTrue(greyed(skills, 0, 0));
		assertFalse(greyed(skills, 0, 1));
		assertFalse(greyed(skills, 0, 2));
		// A greyed row that the grid reuses for an enabled skill is no longer greyed.
		GridView grid = grid(skills, 0);
		// Passing the greyed thumb as convertView checks that the adapter resets both the overlay
		// and the name colour when it reuses a row.
		View reused = grid.getAdapter().getView(1, thumb(skills, 0, 0), grid);
		assertFalse(shown(reused, R.id.thumb_disable_view));
		assertEquals(((TextView) view(thumb(skills, 0, 1), R.id.thumb_skill_name)).getCurrentTextColor(),
				((TextView) view(reused, R.id.thumb_skill_name)).getCurrentTextColor());

		SkillListActivity common = open(SkillListActivity.class, "ZhiyeId", 1);
		// With a single neigong the whole tab bar is gone and no skill is greyed.
		assertEquals(View.GONE, view(common, R.id.skill_list_bottom_button).getVisibility());
		assertEquals(2, ((ViewGroup) view(common, R.id.skill_list_content)).getChildCount());
		assertFalse(greyed(common, 0, 0));
		assertFalse(greyed(common, 0, 1));
	}

	@Test
	public void skillDetailShowsEveryField() {
		SkillContentActivity detail = open(SkillContentActivity.class, "SkillId", 4);
		assertEquals("技能详情", text(detail, R.id.txBarTitle1));
		assertNotNull(((ImageView) view(detail, R.id.skillcontent_icon)).getDrawable());
		// The views and their expected texts are matched pairwise by index.
		int[] ids = {R.id.skillcontent_name, R.id.skillcontent_distance, R.id.skillcontent_expand, R.id.skillcontent_wuqi,
				R.id.skillcontent_singtime, R.id.skillcontent_neigong, R.id.skillcontent_cdtime, R.id.skillcontent_zitai,
				R.id.skillcontent_verse, R.id.skillcontent_content, R.id.skillcontent_tip, R.id.skillcontent_miji};
		String[] values = {"破阵诀1", "8尺", "内力 120", "长剑", "瞬发", "破阵诀", "6秒", "站立", "一剑横空1里，清风拂面来。",
				"对目标造成 200 点伤害，并使自身力道提高 5%。", "青锋门的第1式。", "伤害提高 3%；调息时间减少 1 秒。"};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(values[i], text(detail, ids[i]));
		}
		// The stance label is shown when the skill has a stance.
		assertTrue(shown(detail, R.id.skillcontent_zitai_d));
	}

	@Test
	public void skillDetailHidesANullZitaiAndSaysSoForANullMiji() {
		SkillContentActivity noZitai = open(SkillContentActivity.class, "SkillId", 6);
		// A null stance hides both the value and its label.
		assertEquals(View.GONE, view(noZitai, R.id.skillcontent_zitai).getVisibility());
		assertEquals(View.GONE, view(noZitai, R.id.skillcontent_zitai_d).getVisibility());
		SkillContentActivity noMiji = open(SkillContentActivity.class, "SkillId", 7);
		// A null miji shows the placeholder text.
		assertEquals("暂无秘籍", text(noMiji, R.id.skillcontent_miji));
	}

	private static QixueListActivity loadedQixue(int zhiyeId) {
		QixueListActivity qixue = open(QixueListActivity.class, "ZhiyeId", zhiyeId);
		// The qixue load runs behind a progress dialog, which is up right after the screen opens
		// and gone after 600 ms of looper time.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		idle(600);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return qixue;
	}

	private static View group(QixueListActivity qixue, int content, int layer) {
		// Layers are 1-based, so layer n is child n - 1.
		return ((ViewGroup) view(qixue, content)).getChildAt(layer - 1);
	}

	@Test
	public void qixueSplitsIntoNeigongTabsOfLayerGroups() {
		QixueListActivity qixue = loadedQixue(2);
		assertEquals("青锋门奇穴", text(qixue, R.id.txBarTitle1));
		assertEquals("破阵诀", text(qixue, R.id.qxlist_frist_qixue));
		assertEquals("守心诀", text(qixue, R.id.qxlist_second_qixue));
		// When the screen opens, the first neigong's content is shown and the second's is GONE.
		assertTrue(shown(qixue, R.id.qxlist_frist_content));
		assertEquals(View.GONE, view(qixue, R.id.qxlist_second_content).getVisibility());
		// There is one group per layer from 1 to 10, made even when a layer is empty.
		assertEquals(10, ((ViewGroup) view(qixue, R.id.qxlist_frist_content)).getChildCount());
		View first = group(qixue, R.id.qxlist_frist_content, 1);
		assertEquals("第1重", text(first, R.id.qixue_tx_layer));
		// Layer 1 of the first neigong holds two qixue.
		assertEquals(2, ((ViewGroup) view(first, R.id.qixue_item_content)).getChildCount());
		assertEquals("破阵·奇穴1", text(first, R.id.skill_name));

		// Clicking the tab swaps which content is visible.
		view(qixue, R.id.qxlist_second_qixue).performClick();
		assertTrue(shown(qixue, R.id.qxlist_second_content));
		assertEquals(View.GONE, view(qixue, R.id.qxlist_frist_content).getVisibility());
		assertEquals("守心·奇穴1", text(group(qixue, R.id.qxlist_second_content, 1), R.id.skill_name));
	}

	@Test
	public void qixueGroupsHideWhenEmptyAndCollapseOnTheirTitle() {
		QixueListActivity qixue = loadedQixue(2);
		// The first neigong has layers 1, 2, 3 and 5, the second 1, 2, 4 and 5.
		assertEquals(View.GONE, group(qixue, R.id.qxlist_frist_content, 4).getVisibility());
		assertTrue(group(qixue, R.id.qxlist_frist_content, 5).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, group(qixue, R.id.qxlist_second_content, 3).getVisibility());
		assertTrue(group(qixue, R.id.qxlist_second_content, 4).getVisibility() == View.VISIBLE);
		// Layer 10 has no qixue in the first neigong, so its group exists but is hidden.
		assertEquals(View.GONE, group(qixue, R.id.qxlist_frist_content, 10).getVisibility());

		View first = group(qixue, R.id.qxlist_frist_content, 1);
		// An expanded group shows the down icon. A click on the title collapses it and shows the
		// right icon, and a second click expands it again.
		assertEquals(R.drawable.qixue_down, shadowOf(view(first, R.id.qixue_expand_icon).getBackground()).getCreatedFromResId());
		view(first, R.id.qixue_item_title).performClick();
		assertEquals(View.GONE, view(first, R.id.qixue_item_content).getVisibility());
		assertEquals(R.drawable.qixue_right, shadowOf(view(first, R.id.qixue_expand_icon).getBackground()).getCreatedFromResId());
		view(first, R.id.qixue_item_title).performClick();
		assertTrue(shown(first, R.id.qixue_item_content));

		QixueListActivity none = loadedQixue(1);
		// Profession 1 shows no qixue tab bar.
		assertEquals(View.GONE, view(none, R.id.qxlist_bottom_button).getVisibility());
	}

	@Test
	public void activeQixueOpensItsMijiAndPassiveShowsTheMarker() {
		QixueListActivity qixue = loadedQixue(2);
		ViewGroup items = (ViewGroup) view(group(qixue, R.id.qxlist_frist_content, 1), R.id.qixue_item_content);
		View active = items.getChildAt(0);
		View passive = items.getChildAt(1);
		// An active qixue shows 主动 and hides the passive marker.
		assertEquals("主动", text(active, R.id.skill_state));
		assertEquals(View.GONE, view(active, R.id.beidong_view).getVisibility());
		assertEquals("被动", text(passive, R.id.skill_state));
		assertTrue(shown(passive, R.id.beidong_view));
		// A passive qixue hides its timing part and its miji button.
		assertEquals(View.GONE, view(passive, R.id.skill_bottom_part).getVisibility());
		assertEquals(View.GONE, view(passive, R.id.btn_miji).getVisibility());

		view(active, R.id.btn_miji).performClick();
		Dialog miji = ShadowDialog.getLatestDialog();
		assertTrue(miji instanceof MijiDialog);
		// The dialog title is the qixue name with " - 全部秘籍" appended.
		assertEquals("破阵·奇穴1 - 全部秘籍", text(miji, R.id.mj_skill_name));
		assertEquals("秘籍：破阵诀效果提高 5%。", text(miji, R.id.miji_content));
	}

	@Test
	public void zhenfaShowsEachFormationOfTheProfession() {
		ZhenFaActivity zhenfa = open(ZhenFaActivity.class, "ZhiyeId", 2);
		assertEquals("青锋门阵法", text(zhenfa, R.id.txBarTitle1));
		ViewGroup content = (ViewGroup) view(zhenfa, R.id.zhenfa_content);
		// One child for each formation of profession 2, in order.
		assertEquals(2, content.getChildCount());
		assertEquals("破军阵", text(content.getChildAt(0), R.id.zhenfa_name));
		assertEquals("守心诀", text(content.getChildAt(1), R.id.zhenfa_neigong));
		assertEquals("阵中队友力道提高 100 点，会心提高 2%。", text(content.getChildAt(1), R.id.zhenfa_content));
	}

	@Test
	public void attributesShowEachNonBaseNeigong() {
		GongFaSxActivity attributes = open(GongFaSxActivity.class, "ZhiyeId", 3);
		assertEquals("百草谷属性", text(attributes, R.id.txBarTitle1));
		ViewGroup content = (ViewGroup) view(attributes, R.id.gfsx_content);
		// Profession 3 shows two neigong, and base neigong are left out.
		assertEquals(2, content.getChildCount());
		assertEquals("回春诀", text(content.getChildAt(0), R.id.gfsx_name));
		assertEquals("毒经", text(content.getChildAt(1), R.id.gfsx_name));
		assertEquals("主属性：根骨", text(content.getChildAt(1), R.id.gfsx_title));
		assertEquals("每点根骨提高毒经攻击 0.12 点。", text(content.getChildAt(1), R.id.gfsx_content));
	}

	@Test
	public void screensStartedWithoutADatabaseCloseWithoutCrashing() throws Exception {
		// As in a new process that restores a screen before the start screen has run.
		java.lang.reflect.Field instance = DBManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// Clearing the static instance field by reflection leaves DBManager with no shared
		// instance, as before RootActivity has run.
		instance.set(null, null);
		// Each screen must finish itself instead of crashing when it finds no database.
		assertTrue(open(ZhiyeListActivity.class, null, 0).isFinishing());
		Class<?>[] screens = {ZhiyeModuleActivity.class, SkillListActivity.class, QixueListActivity.class,
				ZhenFaActivity.class, GongFaSxActivity.class};
		for (Class<?> screen : screens) {
			// The raw cast lets open accept the class array's wildcard type; the cast is
			// unchecked.
			assertTrue(open((Class<android.app.Activity>) screen, "ZhiyeId", 2).isFinishing());
		}
		// The skill detail and PVP query screens take other extras but follow the same rule.
		assertTrue(open(SkillContentActivity.class, "SkillId", 4).isFinishing());
		assertTrue(open(OutfitPVPQueryActivity.class, "OutfitFlag", 3).isFinishing());
	}
}
