/*
 * Start screen with three buttons that open the zhiye list, the outfit menu and settings. onCreate
 * posts message 1 to RootHandler after 500 ms. RootHandler then hides the main panel, shows the
 * wait panel and calls loadData on a worker thread, which posts 0 when done to show the main panel
 * again. mainItem, waitItem and handler are package-private and are read by RootHandler.
 */
package com.Telrovia.jx3tong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.Telrovia.jx3tong.Activity.OutfitActivity;
import com.Telrovia.jx3tong.Activity.SettingsActivity;
import com.Telrovia.jx3tong.Activity.ZhiyeListActivity;
import com.Telrovia.jx3tong.database.DBManager;

public class RootActivity extends Activity implements View.OnClickListener{
	private FrameLayout skillDataButton, outfitButton, settingsButton;
	LinearLayout mainItem, waitItem;
	private DBManager database;
	
	/**
	 * Created during field initialization on the main thread, so the handler's messages run on
	 * that thread, including the 0 sent from the worker.
	 */
	Handler handler = new RootHandler(this);
	
	private void initViews() {
		this.skillDataButton = (FrameLayout)findViewById(R.id.btn_skill_data);
		this.outfitButton = (FrameLayout)findViewById(R.id.btn_outfit);
		this.settingsButton = (FrameLayout)findViewById(R.id.btn_settings);
		
		this.mainItem = (LinearLayout)findViewById(R.id.main_item);
		this.waitItem = (LinearLayout)findViewById(R.id.wait_item);
		
		this.skillDataButton.setOnClickListener(this);
		this.outfitButton.setOnClickListener(this);
		this.settingsButton.setOnClickListener(this);
	}
	
	/**
	 * 打开数据库后立即关闭
	 */
	final void loadData() {
		// Runs on RootHandler's worker thread, so the wait panel stays up until the DBManager
		// constructor returns. The handle is kept so onDestroy can close it.
		database = new DBManager(RootActivity.this);
		database.close();
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.btn_skill_data:
			// 心法信息
			Intent skillDataIntent = new Intent();
			skillDataIntent.setClass(RootActivity.this, ZhiyeListActivity.class);
			startActivity(skillDataIntent);
			break;
		case R.id.btn_outfit:
			// 装备查询
			Intent outfitIntent = new Intent();
			outfitIntent.setClass(RootActivity.this, OutfitActivity.class);
			startActivity(outfitIntent);
			break;
		case R.id.btn_settings:
			// 设置
			Intent settingsIntent = new Intent();
			settingsIntent.setClass(RootActivity.this, SettingsActivity.class);
			startActivity(settingsIntent);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.root);
		
		initViews();
		// Until this message is handled, both panels keep the visibility set in the layout.
		handler.sendEmptyMessageDelayed(1, 500);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// database is assigned only by loadData, so it stays null if the activity is destroyed
		// before the load has run.
		if (database != null) {
			database.close();
		}
	}
}
