/*
 * Feeds a settings list: each row shows the title and the icon at the same index of the activity's
 * settingItems and icons arrays. Rows are recycled through a SettingsItemHolder kept in the row's
 * tag. The row count comes from settingItems alone, so icons must be at least as long.
 */
package com.Telrovia.jx3tong.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Telrovia.jx3tong.R;

class SettingsAdapter extends BaseAdapter {
	final SettingsActivity activity;
	private Context context = null;

	SettingsAdapter(SettingsActivity mActivity,Context context) {
		this.activity = mActivity;
		this.context = context;
	}

	public int getCount() {
		return this.activity.settingItems.length;
	}

	/**
	 * Returns the position itself, boxed as an Integer, rather than the title.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		SettingsItemHolder holder = null;

	    if (convertView == null) {
	        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        // Inflated with no parent, so the root's layout attributes from XML are not resolved
	        // against the list.
	        convertView = inflater.inflate(R.layout.setting_item, null);

	        holder = new SettingsItemHolder(this);
	        holder.titleView = (TextView) convertView.findViewById(R.id.setting_item_text);
	        holder.iconView = (ImageView) convertView.findViewById(R.id.setting_icon);
	        // Storing the holder lets a recycled row reach its views through getTag without
	        // another findViewById.
	        convertView.setTag(holder);
	    } else {
	        holder = (SettingsItemHolder) convertView.getTag();
	    }

	    holder.titleView.setText(activity.settingItems[position]);
	    holder.iconView.setImageResource(activity.icons[position]);

	    return convertView;
	}

}
