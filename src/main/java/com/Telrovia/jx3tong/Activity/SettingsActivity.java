/*
 * Settings menu that lists the setting_items string array through SettingsAdapter. Tapping row 0
 * opens HelpActivity and tapping row 1 opens AboutActivity.
 */
package com.Telrovia.jx3tong.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Telrovia.jx3tong.R;

public class SettingsActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	private ListView settingsList;
	
	/**
	 * Two icon entries, matching the two row positions that onItemClick handles.
	 */
	int[] icons = {R.drawable.ic_about, R.drawable.ic_about};
	String[] settingItems;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setTitleText(getResources().getString(R.string.settings));
		inflateContent(R.layout.settings);
		settingItems = getResources().getStringArray(R.array.setting_items);
		settingsList = (ListView)findViewById(R.id.setting_listView);
		
		settingsList.setAdapter(new SettingsAdapter(this, this));
		settingsList.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = null;
		
		// Dispatch goes by row position, so the order of the setting_items array must match these
		// cases. Any other position opens nothing.
		switch (position) {
		case 0:
			intent = new Intent();
			intent.setClass(this, HelpActivity.class);
			startActivity(intent);
			break;
		case 1:
			intent = new Intent();
			intent.setClass(this, AboutActivity.class);
			startActivity(intent);
			break;
		}
	}
}
