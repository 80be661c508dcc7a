/*
 * Shows one skill in detail. onCreate reads the SkillId extra, gets the database, inflates the
 * skill layout into the base frame, binds its views, loads the skill by id and fills the views.
 * The order matters: bindViews finds its views only after inflateContent has added the layout.
 * showSkill then needs both the bound views and the loaded skill. If the database is missing or no
 * skill matches the id, the screen closes without showing anything.
 */
package com.Telrovia.jx3tong.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.database.DBManager;
import com.Telrovia.jx3tong.database.Skill;

public class SkillContentActivity extends BaseActivity {

	/**
	 * Stays 0 until onCreate copies the SkillId extra into it; loadSkill queries with whatever it
	 * holds.
	 */
	private int skillId = 0;

	private ImageView iconView;

	private TextView nameView;

	private TextView distanceView;

	private TextView expandView;

	private TextView weaponView;

	private TextView singTimeView;

	private TextView neigongView;

	private TextView cdTimeView;

	private TextView ziTaiView;
	
	private TextView ziTaiDescView;

	private TextView verseView;

	private TextView contentView;

	private TextView tipView;

	private TextView mijiView;

	private DBManager database;
	
	private Skill skill;

	private void bindViews() {
		iconView = (ImageView) findViewById(R.id.skillcontent_icon);
		nameView = (TextView) findViewById(R.id.skillcontent_name);
		distanceView = (TextView) findViewById(R.id.skillcontent_distance);
		expandView = (TextView) findViewById(R.id.skillcontent_expand);
		weaponView = (TextView) findViewById(R.id.skillcontent_wuqi);
		singTimeView = (TextView) findViewById(R.id.skillcontent_singtime);
		neigongView = (TextView) findViewById(R.id.skillcontent_neigong);
		cdTimeView = (TextView) findViewById(R.id.skillcontent_cdtime);
		ziTaiView = (TextView) findViewById(R.id.skillcontent_zitai);
		ziTaiDescView = (TextView) findViewById(R.id.skillcontent_zitai_d);
		verseView = (TextView) findViewById(R.id.skillcontent_verse);
		contentView = (TextView) findViewById(R.id.skillcontent_content);
		tipView = (TextView) findViewById(R.id.skillcontent_tip);
		mijiView = (TextView) findViewById(R.id.skillcontent_miji);
	}

	private void loadSkill() {
		skill = database.getSkillById(skillId);
	}

	private void showSkill() {
		
		// A missing skill ends the screen here, before any view is touched, so the setText calls
		// below never see a null skill.
		if (skill == null) {
			finish();
			return;
		}
		
		iconView.setImageBitmap(skill.getIcon());
		nameView.setText(skill.getName());
		distanceView.setText(skill.getDistance());
		expandView.setText(skill.getExpand());
		weaponView.setText(skill.getWeapon());
		singTimeView.setText(skill.getSingTime());
		neigongView.setText(skill.getNeigong());
		cdTimeView.setText(skill.getCdTime());
		// With no zitai, the zitai text and its description label are both hidden, so no bare
		// label is left on screen.
		if (skill.getZiTai() == null) {
			ziTaiDescView.setVisibility(View.GONE);
			ziTaiView.setVisibility(View.GONE);
		}else {
			ziTaiView.setText(skill.getZiTai());
		}
		verseView.setText(skill.getVerse());
		contentView.setText(skill.getContent());
		tipView.setText(skill.getTip());
		// A skill with no miji shows the have_no_miji string instead of an empty field.
		if (skill.getMiji() == null) {
			mijiView.setText(R.string.have_no_miji);
		}else {
			mijiView.setText(skill.getMiji());		
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		skillId = this.getIntent().getExtras().getInt("SkillId");
		database = DBManager.getInstance();
		// Without a database nothing can be loaded, so the screen shows a short toast and closes
		// before inflating its layout.
		if (database == null) {
			Toast.makeText(this, R.string.open_db_fail, 800).show();
			finish();
			return;
		}
		inflateContent(R.layout.skill_content);
		setTitleText(getString(R.string.skill_content));
		bindViews();
		loadSkill();
		showSkill();
	}

}
