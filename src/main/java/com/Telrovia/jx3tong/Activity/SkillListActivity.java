/*
 * onCreate reads the ZhiyeId extra, loads all of that profession's skills, sorts them into
 * SkillGroup objects and collects neigong tabs. It then sets the title and draws the selected tab.
 * Only the first two collected tabs reach the two buttons; with fewer than two, the button bar is
 * hidden. A tab click sets selectedTab and calls updateTabs, which restyles both buttons and
 * rebuilds every group view for that tab's neigong id.
 */
package com.Telrovia.jx3tong.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.View.SkillTaoluItemView;
import com.Telrovia.jx3tong.database.DBManager;
import com.Telrovia.jx3tong.database.Skill;
import com.Telrovia.jx3tong.database.SkillGroup;

import java.util.ArrayList;

/**
 * Lists one profession's skills grouped by group id, with at most two tab buttons that pick a
 * neigong.
 */
public class SkillListActivity extends BaseActivity {

	private LinearLayout contentLayout;

	private LinearLayout bottomLayout;

	private Button firstButton;

	private Button secondButton;

	private int zhiyeId = 0;

	/**
	 * Starts at 1, so the first tab is selected when the screen opens; only 1 and 2 lead to a
	 * redraw in updateTabs.
	 */
	private int selectedTab = 1;

	private ArrayList skills;

	private DBManager database;

	private ArrayList groups;

	/**
	 * Holds SkillListItem entries in the order their neigong first appears among non-base skills;
	 * the two buttons carry entries 0 and 1 as tags.
	 */
	private ArrayList tabs;

	/**
	 * Clears the layout first so that switching tabs replaces the group views instead of stacking
	 * them; the selected neigong id is handed to every group view.
	 */
	private void showSkills(int selectedId) {
		contentLayout.removeAllViews();
		if (groups.size() > 0) {
			for (int i = 0; i < groups.size(); i++) {
				SkillTaoluItemView itemView = new SkillTaoluItemView(this,
						(SkillGroup) groups.get(i), selectedId);
				itemView.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
				contentLayout.addView(itemView);
			}
		}
	}

	private void loadData() {
		skills = database.getSkills(zhiyeId);
		groups = new ArrayList();
		tabs = new ArrayList();
		// Groups keep the order in which their group id first appears: skills with group ids 3, 5,
		// 3 give two groups, 3 holding the first and third skill and 5 holding the second.
		for (int i = 0; i < skills.size(); i++) {
			boolean exist = false;
			for (int j = 0; j < groups.size(); j++) {
				if (((SkillGroup) groups.get(j)).getId() == ((Skill) skills
						.get(i)).getGroupId()) {
					((SkillGroup) groups.get(j)).getSkills().add(skills.get(i));
					exist = true;
					break;
				}
			}
			if (!exist) {
				SkillGroup skillGroup = new SkillGroup();
				skillGroup.setId(((Skill) skills.get(i)).getGroupId());
				skillGroup.setName(((Skill) skills.get(i)).getGroupName());
				skillGroup.getSkills().add(skills.get(i));
				groups.add(skillGroup);
			}

		}
		// Tabs come only from skills that are not base: one per distinct neigong id, named by the
		// neigong of the first such skill.
		for (int i = 0; i < skills.size(); i++) {
			if (!((Skill)skills.get(i)).isBase()) {
				boolean exist = false;
				for (int j = 0; j < tabs.size(); j++) {
					if (((Skill) skills.get(i)).getNeigongId() == ((SkillListItem) tabs
							.get(j)).getId()) {
						exist = true;
						break;
					}
				}
				if (!exist) {
					SkillListItem item = new SkillListItem(this);
					item.setId(((Skill) skills.get(i)).getNeigongId());
					item.setName(((Skill) skills.get(i)).getNeigong());
					tabs.add(item);
				}
			}
		}
		// Each button gets its tab entry as a tag here, and updateTabs reads the neigong id back
		// from that tag, so loadData must run before updateTabs.
		if (tabs.size() < 2) {
			bottomLayout.setVisibility(View.GONE);
		}else {
			firstButton.setTag(tabs.get(0));
			secondButton.setTag(tabs.get(1));
			firstButton.setText(((SkillListItem)tabs.get(0)).getName());
			secondButton.setText(((SkillListItem)tabs.get(1)).getName());
		}

	}

	private void updateTabs() {
		
		if (tabs.size() < 2) {
			bottomLayout.setVisibility(View.GONE);
			// Without a tab bar, every group is shown with the fixed value 10000.
			showSkills(10000);
			return;
		}
		
		// The selected button gets text colour #e1dcce and the other #ada389, and all group views
		// are rebuilt for the selected tab's neigong id.
		switch (selectedTab) {
		case 1:
			firstButton.setSelected(true);
			secondButton.setSelected(false);
			firstButton.setTextColor(Color.parseColor("#e1dcce"));
			secondButton.setTextColor(Color.parseColor("#ada389"));
			showSkills(((SkillListItem) firstButton.getTag()).getId());
			break;
		case 2:
			firstButton.setSelected(false);
			secondButton.setSelected(true);
			firstButton.setTextColor(Color.parseColor("#ada389"));
			secondButton.setTextColor(Color.parseColor("#e1dcce"));
			showSkills(((SkillListItem) secondButton.getTag()).getId());
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Because this override replaces the base dispatch, super.onClick is called first so the
		// title bar's back and refresh buttons keep working.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.skill_list_frist_btn:
			selectedTab = 1;
			updateTabs();
			break;
		case R.id.skill_list_second_btn:
			selectedTab = 2;
			updateTabs();
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		zhiyeId = this.getIntent().getExtras().getInt("ZhiyeId");
		this.inflateContent(R.layout.skill_list);
		contentLayout = (LinearLayout) this.findViewById(R.id.skill_list_content);
		firstButton = (Button) this.findViewById(R.id.skill_list_frist_btn);
		secondButton = (Button) this.findViewById(R.id.skill_list_second_btn);
		bottomLayout = (LinearLayout) this.findViewById(R.id.skill_list_bottom_button);
		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
		database = DBManager.getInstance();
		if (database == null) {
			Toast.makeText(this, R.string.open_db_fail, 800).show();
			finish();
			return;
		}
		loadData();
		// The title is the profession name from the database followed by the skill1 string.
		setTitleText(database.getZhiYeName(zhiyeId) + getString(R.string.skill1));
		updateTabs();

	}

}
