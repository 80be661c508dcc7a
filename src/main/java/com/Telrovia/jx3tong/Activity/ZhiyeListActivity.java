/*
 * Shows the professions as a grid. onCreate sets the title, inflates the grid layout and loads the
 * profession list from the database. It hands that list to a ZhiyeAdapter, and a
 * ZhiyeItemClickListener handles taps.
 */
package com.Telrovia.jx3tong.Activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.Toast;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.database.DBManager;

import java.util.ArrayList;

/**
 * 显示英雄技能的界面，以列表显示职业
 * 
 * @see android.app.Activity
 */
public class ZhiyeListActivity extends BaseActivity {

	private ArrayList zhiyeList;

	private DBManager database;

	private void loadZhiyes() {
		database = DBManager.getInstance();
		if (database == null) {
			Toast.makeText(this, R.string.open_db_fail, 800).show();
			finish();
			return;
		}
		zhiyeList = database.getProfessions();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText(getResources().getString(R.string.hero_skill));
		// 加载英雄主界面布局文件
		this.inflateContent(R.layout.hero_skill);
		// 绑定中间的GridView
		GridView menpais = (GridView) findViewById(R.id.menpai_list);
		loadZhiyes();
		// When the database is missing, loadZhiyes has already shown the toast and called finish;
		// this check stops onCreate before an adapter is built over a list that was never loaded.
		if (database == null) {
			return;
		}
		ZhiyeAdapter adapter = new ZhiyeAdapter(this, this, zhiyeList);
		menpais.setAdapter(adapter);
		menpais.setOnItemClickListener(new ZhiyeItemClickListener(this));

	}

}
