/*
 * Builds the thumbnail rows for one skill group. Each row shows a Skill's name and icon and stores
 * the skill's id in a SkillThumbHolder tag for SkillThumbClickListener. A row is greyed when its
 * skill belongs to another neigong. Rows are recycled, so every bind sets either the greyed look
 * or the normal look.
 */
package com.Telrovia.jx3tong.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.database.Skill;
import com.Telrovia.jx3tong.database.SkillGroup;

/**
 * Thumbnail grid adapter for one SkillGroup. Every element of getSkills() must be a Skill.
 */
public class SkillThumbAdapter extends BaseAdapter {

	final SkillTaoluItemView taoluView;
	
	private Context context = null;
	private LayoutInflater inflater = null;
	private SkillGroup skillGroup = null;

	public SkillThumbAdapter(SkillTaoluItemView mTaoluView, Context context, SkillGroup group) {
		this.taoluView = mTaoluView;
		this.skillGroup = group;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	public int getCount() {
		return skillGroup.getSkills().size();
	}

	public Object getItem(int position) {
		// Returns the position, not the Skill.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		SkillThumbHolder holder = null;
		View view = convertView;
		
		if (view == null) {
			view = this.inflater.inflate(R.layout.skill_thumb_item, null);
			holder = new SkillThumbHolder(taoluView);
			holder.nameView = (TextView) view.findViewById(R.id.thumb_skill_name);
			holder.iconView = (ImageView) view.findViewById(R.id.thumb_skill_icon);
			holder.disableView = view.findViewById(R.id.thumb_disable_view);
			// The layout's original name colours are saved once so a recycled row can be restored
			// after greying.
			holder.nameColors = holder.nameView.getTextColors();
			view.setTag(holder);
		} else {
			holder = (SkillThumbHolder) view.getTag();
		}
		
		//判断流派
		if(taoluView.selectedId != 10000 && !((Skill) skillGroup.getSkills().get(position)).isBase() && ((Skill) skillGroup.getSkills().get(position)).getNeigongId() != taoluView.selectedId){
			holder.nameView.setTextColor(0xff888888);
			holder.disableView.setVisibility(View.VISIBLE);
		} else {
			// A reused row may have been greyed for another skill.
			holder.nameView.setTextColor(holder.nameColors);
			holder.disableView.setVisibility(View.GONE);
		}
		
		holder.nameView.setText(((Skill) skillGroup.getSkills().get(position)).getName());
		holder.iconView.setImageBitmap(((Skill) skillGroup.getSkills().get(position)).getIcon());
		// Set on every bind, so a recycled row reports the skill it now shows.
		holder.setSkillId(((Skill) skillGroup.getSkills().get(position)).getId());
		return view;
	}
}
