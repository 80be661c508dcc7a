/*
 * Feeds the profession list. Each row shows one Profession's name and logo and records that
 * profession's id in a ZhiyeHolder stored as the row's tag; ZhiyeItemClickListener later reads the
 * id to open the chosen profession. Every element of zhiyeList is cast to Profession, so the list
 * must hold only Profession objects.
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
import com.Telrovia.jx3tong.database.Profession;

import java.util.ArrayList;

public class ZhiyeAdapter extends BaseAdapter {

	final ZhiyeListActivity activity;
	
	private Context context = null;
	private LayoutInflater inflater = null;
	private ArrayList zhiyeList = null;

	
	public ZhiyeAdapter(ZhiyeListActivity activity,Context context, ArrayList zhiyeList) {
		this.activity = activity;
		this.zhiyeList = zhiyeList;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	public int getCount() {
		return zhiyeList.size();
	}

	public Object getItem(int position) {
		// Returns the position, not the Profession.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ZhiyeHolder holder = null;
		View view = convertView;
		if (view == null) {
			view = this.inflater.inflate(R.layout.feature_item, null);
			holder = new ZhiyeHolder(activity);
			holder.nameView = (TextView) view.findViewById(R.id.zhiye_name);
			holder.logoView = (ImageView) view.findViewById(R.id.zhiye_logo);
			view.setTag(holder);
		} else {
			holder = (ZhiyeHolder) view.getTag();
		}
		
		holder.nameView.setText(((Profession)zhiyeList.get(position)).getName());
		holder.logoView.setImageBitmap(((Profession)zhiyeList.get(position)).getLogo());
		// The id is rewritten on every bind, so a recycled row carries the id of the item it now
		// shows, not the id it was first made for.
		holder.setZhiyeId(((Profession)zhiyeList.get(position)).getId());
		return view;
	}
}
