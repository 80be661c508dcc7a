/*
 * Queries PVE outfits by two spinner choices, pinzhi and buwei, for the category given by the
 * OutfitFlag extra. onCreate opens its own DBManager, wires the views, fills the spinners and
 * builds the progress dialog. The query button clears outfitItems, shows the dialog and posts
 * message 1 to PveHandler. Tapping a result row loads its detail into an OutfitDetailDialog. The
 * DBManager is closed in onDestroy.
 */
package com.Telrovia.jx3tong.Activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.View.OutfitDetailDialog;
import com.Telrovia.jx3tong.util.AppVersion;
import com.Telrovia.jx3tong.database.DBManager;
import com.Telrovia.jx3tong.database.OutfitDetail;
import com.Telrovia.jx3tong.database.OutfitItem;

import java.util.ArrayList;

public class OutfitPVEQueryActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	Spinner pinzhiSpinner, buweiSpinner;
	ArrayList pinzhiItems, buweiItems;  
	
	private ArrayAdapter pinzhiAdapter;
	ArrayAdapter buweiAdapter;
	
	private ArrayList pinzhiNames;
	ArrayList buweiNames;
	
	private AdapterView.OnItemSelectedListener pinzhiListener = new PveSelectListener(this);
	private AdapterView.OnItemSelectedListener buweiListener = new PveResetListener(this);
	
	private ListView outfitList;
	private Button queryButton;
	TextView emptyText;
	/**
	 * Holds the results shown through PveAdapter. It is cleared before every query, and
	 * onItemClick indexes it by row position.
	 */
	ArrayList outfitItems;
	PveAdapter adapter;
	
	DBManager database;
	int outfitFlag = 0;
	
	AlertDialog progressDialog;
	Handler handler = new PveHandler(this);
	
	/**
	 * Must run after initViews, since it sets adapters on the spinners and the list that initViews
	 * looks up.
	 */
	private void setupSpinners() {
		pinzhiItems = database.getPinZhiForTable(outfitFlag);
		pinzhiNames = AppVersion.toNameList(pinzhiItems);
		
		pinzhiAdapter = new ArrayAdapter<String>(this, R.layout.spinner_text_item, pinzhiNames);
		pinzhiAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		pinzhiSpinner.setAdapter(pinzhiAdapter);
		
		// The buwei list depends on the pinzhi choice. It is queried with the id at the pinzhi
		// spinner's selected position, read right after that spinner gets its adapter.
		buweiItems = database.getBuWeiList(outfitFlag, AppVersion.getIdAt(pinzhiItems, pinzhiSpinner.getSelectedItemPosition()));
		buweiNames = AppVersion.toNameList(buweiItems);
		
		buweiAdapter = new ArrayAdapter<String>(this, R.layout.spinner_text_item, buweiNames);
		buweiAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		buweiSpinner.setAdapter(buweiAdapter);
		
		adapter = new PveAdapter(this, this);
		outfitList.setAdapter(adapter);
	}
	
	private void initViews() {
		this.outfitList = (ListView)findViewById(R.id.pve_outfit_list);
		this.pinzhiSpinner = (Spinner)findViewById(R.id.pve_pinzhi_spinner);
		this.buweiSpinner = (Spinner)findViewById(R.id.pve_buwei_spinner);
		this.emptyText = (TextView)findViewById(R.id.pve_empty_tx_view);
		this.queryButton = (Button)findViewById(R.id.btn_pve_query);
		
		this.pinzhiSpinner.setOnItemSelectedListener(pinzhiListener);
		this.buweiSpinner.setOnItemSelectedListener(buweiListener);
		this.outfitList.setOnItemClickListener(this);
		this.queryButton.setOnClickListener(this);
	}
	
	private void startQuery() {
		outfitItems.clear();
		progressDialog.show();
		// Set after show, because AlertDialog installs its own layout when first shown, which
		// would replace a layout set earlier.
		progressDialog.getWindow().setContentView(R.layout.dialog_progress);
		
		// Removing first keeps at most one pending query message, so repeated presses do not queue
		// duplicates.
		handler.removeMessages(1);
		handler.sendEmptyMessage(1);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.btn_pve_query:
			startQuery();
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitleText(getResources().getString(R.string.outfit_query));
		inflateContent(R.layout.outfit_pve_query);
		
		// The intent must carry extras containing OutfitFlag, as OutfitActivity sends. getExtras()
		// returns null for an intent without extras.
		outfitFlag = getIntent().getExtras().getInt("OutfitFlag");
		buweiNames = new ArrayList();
		outfitItems = new ArrayList();
		
		database = new DBManager(this);
		if (database == null) {
			Toast.makeText(this, R.string.open_db_fail, 800).show();
			finish();
		}
		initViews();
		setupSpinners();
		
		// Neither the back key nor an outside tap dismisses this dialog, so it stays up until code
		// dismisses it.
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
		
		// The tapped position indexes outfitItems, and that row's detail id selects the
		// OutfitDetail to show.
		int detailId = ((OutfitItem)outfitItems.get(position)).getDetailId();
		detail = database.getOutfitDetail(detailId);
		
		new OutfitDetailDialog(this, detail).show();
	}
}
