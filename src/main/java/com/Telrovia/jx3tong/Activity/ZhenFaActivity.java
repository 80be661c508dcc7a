/*
 * Lists the zhenfa of one profession. onCreate inflates the list layout, reads the ZhiyeId extra
 * and fetches that profession's zhenfa from the database. It adds one ZhenFaItemView per entry to
 * the content layout, sized to fill its parent. It then titles the screen with the profession name
 * and the zhenfa1 string. If the database is missing, it shows a toast and closes.
 */
package com.Telrovia.jx3tong.Activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.View.ZhenFaItemView;
import com.Telrovia.jx3tong.database.DBManager;
import com.Telrovia.jx3tong.database.ZhenFa;

import java.util.ArrayList;

public class ZhenFaActivity extends BaseActivity {

	private int zhiyeId = 0;

	private DBManager database;

	private LinearLayout contentLayout;

	private ArrayList zhenFas;

	private void loadZhenFas() {
		if (database != null) {
			zhenFas = database.getZhenFas(zhiyeId);
		}
	}
	
	private void showZhenFas() {
		// Views are appended to whatever the layout already holds; onCreate calls this once, after
		// loadZhenFas has filled zhenFas.
		for (int i = 0; i < zhenFas.size(); i ++) {
			ZhenFaItemView itemView = new ZhenFaItemView(this, (ZhenFa)zhenFas.get(i));
			itemView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			contentLayout.addView(itemView);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.inflateContent(R.layout.zhenfa_list);
		zhiyeId = this.getIntent().getExtras().getInt("ZhiyeId");
		database = DBManager.getInstance();
		if (database == null) {
			Toast.makeText(this, R.string.open_db_fail, 800).show();
			finish();
			return;
		}
		contentLayout = (LinearLayout) findViewById(R.id.zhenfa_content);
		loadZhenFas();
		showZhenFas();
		setTitleText(database.getZhiYeName(zhiyeId) + getString(R.string.zhenfa1));
	}

}
