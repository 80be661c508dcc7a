/*
 * onCreate reads ZhiyeId, takes the shared DBManager, sets the title and wires the views, then
 * posts message 1 to QixueHandler behind a non-cancelable progress dialog. filterItems must run
 * before buildContent, which reads firstItems and secondItems and adds QixueGroupView rows to both
 * content layouts. switchTab then shows whichever tab the tab field names, and the two tab buttons
 * set that field before calling it.
 */
package com.Telrovia.jx3tong.Activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.View.QixueGroupView;
import com.Telrovia.jx3tong.database.DBManager;
import com.Telrovia.jx3tong.database.QiXueSkill;

import java.util.ArrayList;

/**
 * Shows a zhiye's qixue in two tabs, one per neigong id found in the data. Loading runs through
 * QixueHandler behind a progress dialog.
 */
public class QixueListActivity extends BaseActivity {
	private Button firstButton, secondButton;
	private LinearLayout firstContent, secondContent, bottomButtons;
	
	/**
	 * tab is 1 or 2 for the visible tab and starts at 1. A neigong id of 0 means no id has been
	 * assigned yet, and filterItems relies on that.
	 */
	private int tab = 1, zhiyeId = 0, firstNeigongId = 0, secondNeigongId = 0;
	private String firstTitle = "", secondTitle = "";
	private ArrayList firstItems, secondItems;
	private DBManager database;
	AlertDialog progressDialog;
	
	Handler handler = new QixueHandler(this);
	
	private void initViews() {
		this.firstButton = (Button)findViewById(R.id.qxlist_frist_qixue);
		this.secondButton = (Button)findViewById(R.id.qxlist_second_qixue);
		this.firstContent = (LinearLayout)findViewById(R.id.qxlist_frist_content);
		this.secondContent = (LinearLayout)findViewById(R.id.qxlist_second_content);
		
		this.bottomButtons = (LinearLayout)findViewById(R.id.qxlist_bottom_button);
		
		this.firstButton.setOnClickListener(this);
		this.secondButton.setOnClickListener(this);
		
		// initViews builds a progress dialog here. onCreate later replaces it with a new instance
		// before showing, so only the later one is shown.
		this.progressDialog = new AlertDialog.Builder(this).create();
		this.progressDialog.setCanceledOnTouchOutside(false);
		this.progressDialog.setCancelable(false);
	}
	
	/**
	 * <p>pick out two qixue from all the qixue list</p>
	 */
	final void filterItems() {
		// The first neigong id seen fills the first tab, the next different id the second, and any
		// third id is dropped. Example: ids 5,5,7,9,7 give [5,5] and [7,7], and 9 is skipped. Ids
		// already set are reused on a later call.
		ArrayList items = database.getQiXueSkills(zhiyeId);
		// Both lists are replaced on each call, so calling again does not pile up rows.
		firstItems = new ArrayList();
		secondItems = new ArrayList();
		
		for (int i = 0; i < items.size(); i++) {
			if (firstNeigongId == 0 || ((QiXueSkill)items.get(i)).getNeigongId() == firstNeigongId) {
				if (firstNeigongId == 0) {
					firstNeigongId = ((QiXueSkill)items.get(i)).getNeigongId();
					// A tab's title comes from the first row that carries its neigong id.
					firstTitle = ((QiXueSkill)items.get(i)).getTitle();
				}
				firstItems.add(items.get(i));
			} else if (secondNeigongId == 0 || ((QiXueSkill)items.get(i)).getNeigongId() == secondNeigongId) {
				if (secondNeigongId == 0) {
					secondNeigongId = ((QiXueSkill)items.get(i)).getNeigongId();
					secondTitle = ((QiXueSkill)items.get(i)).getTitle();
				}
				secondItems.add(items.get(i));
			}
		}
	}
	
	/**
	 * build views that the first and second qixue contain
	 */
	final void buildContent() {
		// Builds layers 1 to 10 for each tab. Every layer gets a view even when empty, and items
		// with a layer outside 1..10 are not shown.
		for (int i = 1; i < 11; i++) {
			// A fresh list is built per layer, and the rows are scanned once for each of the 10
			// layers per tab.
			ArrayList layerItems = new ArrayList();
			for (int j = 0; j < firstItems.size(); j++) {
				if (i == ((QiXueSkill)firstItems.get(j)).getLayer())
					layerItems.add(firstItems.get(j));
			}
			QixueGroupView groupView = new QixueGroupView(QixueListActivity.this, layerItems);
			groupView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			// Groups are added in child order from layer 1 to layer 10.
			firstContent.addView(groupView);
		}
		for (int i = 1; i < 11; i++) {
			ArrayList layerItems = new ArrayList();
			for (int j = 0; j < secondItems.size(); j++) {
				if (i == ((QiXueSkill)secondItems.get(j)).getLayer())
					layerItems.add(secondItems.get(j));
			}
			QixueGroupView groupView = new QixueGroupView(QixueListActivity.this, layerItems);
			groupView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			secondContent.addView(groupView);
		}
		
		// If either list is empty, the tab buttons are hidden and the user cannot switch tabs.
		// Titles are set only when both tabs have rows.
		if (firstItems.size() == 0 || secondItems.size() == 0) {
			bottomButtons.setVisibility(View.GONE);
		} else {
			firstButton.setText(firstTitle);
			secondButton.setText(secondTitle);
		}
	}
	
	/**
	 * Shows the tab named by tab: the values 1 and 2 swap visibility, selected state and text
	 * colors, and any other value changes nothing.
	 */
	final void switchTab() {
		switch (tab) {
		case 1:
			firstContent.setVisibility(View.VISIBLE);
			secondContent.setVisibility(View.GONE);
			firstButton.setSelected(true);
			secondButton.setSelected(false);
			// The two colors swap between the cases, so each case must set both buttons.
			firstButton.setTextColor(Color.parseColor("#e1dcce"));
			secondButton.setTextColor(Color.parseColor("#ada389"));
			break;
		case 2:
			firstContent.setVisibility(View.GONE);
			secondContent.setVisibility(View.VISIBLE);
			firstButton.setSelected(false);
			secondButton.setSelected(true);
			firstButton.setTextColor(Color.parseColor("#ada389"));
			secondButton.setTextColor(Color.parseColor("#e1dcce"));
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.qxlist_frist_qixue:
			// tab must be set before switchTab, since switchTab reads only that field.
			tab = 1;
			switchTab();
			break;
		case R.id.qxlist_second_qixue:
			tab = 2;
			switchTab();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		inflateContent(R.layout.qixue_list);
		zhiyeId = getIntent().getExtras().getInt("ZhiyeId");
		database = DBManager.getInstance();
		if (database == null) {
			Toast.makeText(this, R.string.open_db_fail, 800).show();
			finish();
			return;
		}
		
		// The title needs the database, so it comes after the null check.
		setTitleText(database.getZhiYeName(zhiyeId) + getString(R.string.qixue1));
		initViews();
		
		// removeMessages clears any pending message 1, so only one load is queued for this
		// activity.
		handler.removeMessages(1);
		handler.sendEmptyMessage(1);
		progressDialog = new AlertDialog.Builder(this).create();
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// The content view is set after show, since AlertDialog installs its own layout on first
		// show.
		progressDialog.getWindow().setContentView(R.layout.dialog_progress);
	}
}
