/*
 * Acts as one profession's hub with four module tiles. onCreate reads the ZhiyeId extra, inflates
 * the module layout, binds the tiles and sets a background chosen by that id. It then titles the
 * screen with the profession's name. A tap on a tile starts the skill, qixue, zhenfa or shuxing
 * screen, each given the same ZhiyeId extra. The database handle is closed when the screen is
 * destroyed.
 */
package com.Telrovia.jx3tong.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.database.DBManager;
import com.Telrovia.jx3tong.util.AppVersion;

public class ZhiyeModuleActivity extends BaseActivity {

	private RelativeLayout skillModule;

	private RelativeLayout qixueModule;

	private RelativeLayout zhenfaModule;

	private RelativeLayout shuxingModule;

	private ImageView bgImage;

	private DBManager database;

	private int zhiyeId = 0;

	private void setBackground() {
		// Ids count from 1 while the array counts from 0, so zhiyeId 1 takes backgrounds[0]; the
		// background is set before the database check in onCreate.
		bgImage.setBackgroundResource(AppVersion.backgrounds[zhiyeId - 1]);
	}

	private void bindViews() {
		skillModule = (RelativeLayout) findViewById(R.id.skill_module);
		qixueModule = (RelativeLayout) findViewById(R.id.qixue_module);
		zhenfaModule = (RelativeLayout) findViewById(R.id.zhenfa_module);
		shuxingModule = (RelativeLayout) findViewById(R.id.shuxing_module);
		bgImage = (ImageView) findViewById(R.id.menpai_bg_img);
		skillModule.setOnClickListener(this);
		qixueModule.setOnClickListener(this);
		zhenfaModule.setOnClickListener(this);
		shuxingModule.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// super.onClick handles the title bar's back and refresh ids; those match no case below,
		// so the intent built for them is never started.
		super.onClick(v);
		Intent intent = new Intent();
		intent.putExtra("ZhiyeId", zhiyeId);
		switch (v.getId()) {
		case R.id.skill_module:
			intent.setClass(this, SkillListActivity.class);
			startActivity(intent);
			break;
		case R.id.qixue_module:
			intent.setClass(this, QixueListActivity.class);
			startActivity(intent);
			break;
		case R.id.zhenfa_module:
			intent.setClass(this, ZhenFaActivity.class);
			startActivity(intent);
			break;
		case R.id.shuxing_module:
			intent.setClass(this, GongFaSxActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		zhiyeId = this.getIntent().getExtras().getInt("ZhiyeId");
		this.inflateContent(R.layout.zhiye_module);
		bindViews();
		setBackground();
		database = DBManager.getInstance();
		if (database == null) {
			Toast.makeText(this, R.string.open_db_fail, 800).show();
			finish();
			return;
		}
		setTitleText(database.getZhiYeName(zhiyeId));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers an onCreate that returned early because no database was found.
		if (database != null) {
			database.close();
			database = null;
		}
	}

}
