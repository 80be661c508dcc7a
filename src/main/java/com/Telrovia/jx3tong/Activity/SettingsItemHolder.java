/*
 * Holds one settings row's title and icon views, filled in by SettingsAdapter when the row is
 * first inflated.
 */
package com.Telrovia.jx3tong.Activity;

import android.widget.ImageView;
import android.widget.TextView;

class SettingsItemHolder{
	final SettingsAdapter adapter;

	TextView titleView;
	ImageView iconView;
	
	SettingsItemHolder(SettingsAdapter adapter) {
		this.adapter = adapter;
		titleView = null;
		iconView = null;
	}
}
