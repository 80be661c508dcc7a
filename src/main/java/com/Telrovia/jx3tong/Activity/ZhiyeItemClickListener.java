/*
 * Opens ZhiyeModuleActivity for a tapped profession row, passing under the "ZhiyeId" extra the id
 * that ZhiyeAdapter stored in the row's ZhiyeHolder.
 */
package com.Telrovia.jx3tong.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ZhiyeItemClickListener implements AdapterView.OnItemClickListener {
	final ZhiyeListActivity activity;

	ZhiyeItemClickListener(ZhiyeListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The id is read from the row view's tag, not derived from position.
		ZhiyeHolder holder = (ZhiyeHolder) view.getTag();
		int zhiyeId = holder.getZhiyeId();
		Intent intent = new Intent();
		intent.putExtra("ZhiyeId", zhiyeId);
		intent.setClass(activity, ZhiyeModuleActivity.class);
		activity.startActivity(intent);
	}
}
