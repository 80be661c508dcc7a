/*
 * Shows a menu of four outfit categories. Each tile's click starts a query screen with an
 * OutfitFlag extra: flags 1 and 2 open the PVE query and flags 3 and 4 open the PVP query. The
 * opened screen reads the flag to choose its data.
 */
package com.Telrovia.jx3tong.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.Telrovia.jx3tong.R;

public class OutfitActivity extends BaseActivity{
	private RelativeLayout banggongLayout, xiayiLayout, zhanjieLayout, mingjianLayout;
	
	@Override
	public void onClick(View v) {
		// The base class handles the click first. The switch then reacts only to the four tile
		// ids, so any other id starts no new screen.
		super.onClick(v);
		Intent intent;
		switch (v.getId()) {
		case R.id.outfit_banggong:
			intent = new Intent();
			intent.setClass(this, OutfitPVEQueryActivity.class);
			// The flag value is the only difference between tiles that share a target screen. The
			// receiving screen reads it with getInt("OutfitFlag").
			intent.putExtra("OutfitFlag", 1);
			startActivity(intent);
			break;
		
		case R.id.outfit_xiayi:
			intent = new Intent();
			intent.setClass(this, OutfitPVEQueryActivity.class);
			intent.putExtra("OutfitFlag", 2);
			startActivity(intent);
			break;
			
		case R.id.outfit_zhanjie:
			intent = new Intent();
			intent.setClass(this, OutfitPVPQueryActivity.class);
			intent.putExtra("OutfitFlag", 3);
			startActivity(intent);
			break;
			
		case R.id.outfit_mingjian:
			intent = new Intent();
			intent.setClass(this, OutfitPVPQueryActivity.class);
			intent.putExtra("OutfitFlag", 4);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitleText(getResources().getString(R.string.outfit_query));
		inflateContent(R.layout.outfit_category);
		
		this.banggongLayout = (RelativeLayout)findViewById(R.id.outfit_banggong);
		this.xiayiLayout = (RelativeLayout)findViewById(R.id.outfit_xiayi);
		this.zhanjieLayout = (RelativeLayout)findViewById(R.id.outfit_zhanjie);
		this.mingjianLayout = (RelativeLayout)findViewById(R.id.outfit_mingjian);
		
		this.banggongLayout.setOnClickListener(this);
		this.xiayiLayout.setOnClickListener(this);
		this.zhanjieLayout.setOnClickListener(this);
		this.mingjianLayout.setOnClickListener(this);
	}
}
