/*
 * Queries PVP outfits by zhenying, pinzhi and zhiye spinners for the category in the OutfitFlag
 * extra, which OutfitActivity sends as 3 or 4. onCreate takes the shared DBManager, wires the
 * views, fills the three spinners from separate queries and builds the progress dialog. The query
 * button clears outfitItems, shows the dialog and posts message 1 to PvpHandler. A result tap
 * opens an OutfitDetailDialog with the row's prefix and, for flag 3, the selected zhenying id.
 */
package com.Telrovia.jx3tong.Activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.View.OutfitDetailDialog;
import com.Telrovia.jx3tong.util.AppVersion;
import com.Telrovia.jx3tong.database.DBManager;
import com.Telrovia.jx3tong.database.OutfitDetail;
import com.Telrovia.jx3tong.database.OutfitPvpItem;

import java.util.ArrayList;

public class OutfitPVPQueryActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	// 阵营部分
	private LinearLayout zhenyingLayout;
	
	Spinner zhenyingSpinner, pinzhiSpinner, zhiyeSpinner;
	
	// 以上的Spinner中，需要根据数据库中查询到的数据设置数据源
	private ArrayAdapter zhenyingAdapter, pinzhiAdapter, zhiyeAdapter;
	
	// 以上Adapter为Spinner提供显示值，从数据库的查询结果得到
	private ArrayList zhenyingNames, pinzhiNames, zhiyeNames;
	
	/**
	 * One listener object serves all three spinners, so every selection change goes through the
	 * same PvpResetListener.
	 */
	private AdapterView.OnItemSelectedListener itemSelectedListener = new PvpResetListener(this);
	
	private ListView outfitList;
	private Button queryButton;
	TextView emptyText;
	ArrayList outfitItems;
	PvpAdapter adapter;
	
	DBManager database;
	int outfitFlag = 0;
	
	AlertDialog progressDialog;
	/**
	 * Row lists behind the three spinners. A spinner's selected position is used as an index into
	 * its list, as onItemClick does for zhenying.
	 */
	ArrayList zhenyingSource, pinzhiSource, zhiyeSource;
	Handler handler = new PvpHandler(this);
	
	private void setupSpinners() {
		
		// Only the pinzhi source depends on outfitFlag, and no source depends on another spinner's
		// choice, unlike the buwei list on the PVE screen.
		zhenyingSource = database.getOutfitZhenYing();
		pinzhiSource = database.getPinZhiByFlag(outfitFlag);
		zhiyeSource = database.getProfessionsExceptDefault();
		
		zhenyingNames = AppVersion.toNameList(zhenyingSource);
		pinzhiNames = AppVersion.toNameList(pinzhiSource);
		zhiyeNames = AppVersion.toNameList(zhiyeSource);
		
		zhenyingAdapter = new ArrayAdapter<String>(this, R.layout.spinner_text_item, zhenyingNames);
		pinzhiAdapter = new ArrayAdapter<String>(this, R.layout.spinner_text_item, pinzhiNames);
		zhiyeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_text_item, zhiyeNames);
		
		zhenyingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		pinzhiAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		zhiyeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		zhenyingSpinner.setAdapter(zhenyingAdapter);
		pinzhiSpinner.setAdapter(pinzhiAdapter);
		zhiyeSpinner.setAdapter(zhiyeAdapter);
		
		adapter = new PvpAdapter(this, this);
		outfitList.setAdapter(adapter);
	}
	
	private void initViews() {
		this.zhenyingLayout = (LinearLayout)findViewById(R.id.zhenying_item);
		
		this.zhenyingSpinner = (Spinner)findViewById(R.id.pvp_zhenying_spinner);
		this.pinzhiSpinner = (Spinner)findViewById(R.id.pvp_pinzhi_spinner);
		this.zhiyeSpinner = (Spinner)findViewById(R.id.pvp_zhiye_spinner);
		this.emptyText = (TextView)findViewById(R.id.pvp_empty_tx_view);
		this.queryButton = (Button)findViewById(R.id.btn_pvp_query);
		this.outfitList = (ListView)findViewById(R.id.pvp_outfit_list);
		
		this.zhenyingSpinner.setOnItemSelectedListener(itemSelectedListener);
		this.pinzhiSpinner.setOnItemSelectedListener(itemSelectedListener);
		this.zhiyeSpinner.setOnItemSelectedListener(itemSelectedListener);
		
		// Flag 4 has no zhenying choice, so its row is hidden. The spinner inside still gets an
		// adapter and a listener.
		if (outfitFlag == 4) this.zhenyingLayout.setVisibility(View.GONE);
		
		this.outfitList.setOnItemClickListener(this);
		this.queryButton.setOnClickListener(this);
	}
	
	private void startQuery() {
		outfitItems.clear();
		progressDialog.show();
		// Set after show, since AlertDialog installs its own layout on first show.
		progressDialog.getWindow().setContentView(R.layout.dialog_progress);
		
		handler.removeMessages(1);
		// Removing first leaves at most one query message pending when the button is pressed again
		// quickly.
		handler.sendEmptyMessage(1);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.btn_pvp_query:
			startQuery();
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitleText(getResources().getString(R.string.outfit_query));
		inflateContent(R.layout.outfit_pvp_query);
		
		outfitFlag = getIntent().getExtras().getInt("OutfitFlag");
		outfitItems = new ArrayList();
		
		// Uses the shared instance rather than a new one. When it is null the screen finishes and
		// returns before any view or spinner setup.
		database = DBManager.getInstance();
		if (database == null) {
			Toast.makeText(this, R.string.open_db_fail, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		initViews();
		setupSpinners();
		
		progressDialog = new AlertDialog.Builder(this).create();
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (database != null) {
			database.close();
			database = null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		OutfitDetail detail;
		
		// The tapped position indexes outfitItems. Its detail id selects the OutfitDetail, and its
		// prefix goes to the dialog.
		int detailId = ((OutfitPvpItem)outfitItems.get(position)).getDetailId();
		detail = database.getOutfitDetail(detailId);
		
		// Only flag 3 passes a zhenying id. The id is read at tap time from the zhenying spinner's
		// current position.
		if (outfitFlag == 3)
			new OutfitDetailDialog(this, detail, 
					((OutfitPvpItem)outfitItems.get(position)).getPrefix(),
					AppVersion.getIdAt(zhenyingSource, zhenyingSpinner.getSelectedItemPosition())).show();
		else
			new OutfitDetailDialog(this, detail, ((OutfitPvpItem)outfitItems.get(position)).getPrefix()).show();
	}
}
