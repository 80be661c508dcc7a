/*
 * Opens SkillContentActivity for a tapped skill thumbnail, passing under the "SkillId" extra the
 * id that SkillThumbAdapter stored in the row's SkillThumbHolder.
 */
package com.Telrovia.jx3tong.View;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.Telrovia.jx3tong.Activity.SkillContentActivity;

class SkillThumbClickListener implements AdapterView.OnItemClickListener {
	final SkillTaoluItemView taoluView;

	SkillThumbClickListener(SkillTaoluItemView mTaoluView) {
		this.taoluView = mTaoluView;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The id is read from the row's tag, not derived from position.
		SkillThumbHolder holder = (SkillThumbHolder) view.getTag();
		int skillId = holder.getSkillId();
		
		Intent intent = new Intent();
		intent.putExtra("SkillId", skillId);
		intent.setClass(taoluView.context, SkillContentActivity.class);
		taoluView.context.startActivity(intent);
	
	}
}
