/*
 * Caches one thumbnail row's views, its original name colours and the id of the skill it shows;
 * SkillThumbAdapter fills it and SkillThumbClickListener reads the id.
 */
package com.Telrovia.jx3tong.View;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SkillThumbHolder {
	final SkillTaoluItemView taoluView;
	
	TextView nameView;
	ColorStateList nameColors;
	ImageView iconView;
	View disableView;
	int skillId;
	
	SkillThumbHolder(SkillTaoluItemView mTaoluView) {
		this.taoluView = mTaoluView;
		this.nameView = null;
		this.iconView = null;
		disableView = null;
	}
	
	public int getSkillId() {
		return skillId;
	}
	
	public void setSkillId(int id) {
		skillId = id;
	}
	
}
