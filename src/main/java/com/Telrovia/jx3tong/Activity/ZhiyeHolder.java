/*
 * Caches one profession row's views and the profession id that row currently shows; the id stays
 * -1 until ZhiyeAdapter binds the row.
 */
package com.Telrovia.jx3tong.Activity;

import android.widget.ImageView;
import android.widget.TextView;

class ZhiyeHolder {
	final ZhiyeListActivity activity;
	
	TextView nameView;
	ImageView logoView;
	int zhiyeId;
	
	ZhiyeHolder(ZhiyeListActivity activity) {
		this.activity = activity;
		nameView = null;
		logoView = null;
		zhiyeId = -1;
	}
	
	public int getZhiyeId() {
		return zhiyeId;
	}
	
	public void setZhiyeId(int id) {
		zhiyeId = id;
	}
}
