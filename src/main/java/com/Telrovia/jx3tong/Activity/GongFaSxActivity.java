/*
 * Lists the neigong attribute views for one zhiye, whose id arrives as the ZhiyeId intent extra.
 * onCreate takes the shared DBManager and loads the rows into items. It then adds one
 * GongfaAttributeView per row to the content layout and titles the screen with the zhiye name.
 */
package com.Telrovia.jx3tong.Activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.View.GongfaAttributeView;
import com.Telrovia.jx3tong.database.DBManager;
import com.Telrovia.jx3tong.database.NeiGongItem;

import java.util.ArrayList;

public class GongFaSxActivity extends BaseActivity{
	private LinearLayout contentLayout;
	private DBManager database;
	private ArrayList items;
	private int zhiyeId = 0;
	
	/**
	 * Leaves items untouched when database is null. onCreate returns before this call in that
	 * case, so addItemViews never sees an unset list from this path.
	 */
	private void loadItems() {
		if (database != null) {
			items = database.getNeiGongs(zhiyeId);
		}
	}
	
	private void addItemViews() {
		for (int i = 0; i < items.size(); i++) {
			GongfaAttributeView attributeView = new GongfaAttributeView(this, (NeiGongItem)items.get(i));
			attributeView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			contentLayout.addView(attributeView);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		inflateContent(R.layout.gongfa_sx_list);
		
		zhiyeId = getIntent().getExtras().getInt("ZhiyeId");
		database = DBManager.getInstance();
		// Without a shared database the activity finishes, and the return keeps the view-building
		// steps below from running.
		if (database == null) {
			Toast.makeText(this, R.string.open_db_fail, 800).show();
			finish();
			return;
		}
		contentLayout = (LinearLayout)findViewById(R.id.gfsx_content);
		loadItems();
		addItemViews();
		setTitleText(database.getZhiYeName(zhiyeId) + getString(R.string.shuxing1));
	}

}
