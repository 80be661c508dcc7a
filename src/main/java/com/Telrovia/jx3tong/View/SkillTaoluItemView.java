/*
 * Shows one SkillGroup as a titled grid of skill thumbnails. The constructor stores the group and
 * the selected neigong id, inflates the layout, then binds the title, a SkillThumbAdapter and a
 * SkillThumbClickListener. The adapter and the listener read selectedId and context back from this
 * view. data must not be null, since the constructor reads its id for logging.
 */
package com.Telrovia.jx3tong.View;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.database.SkillGroup;

public class SkillTaoluItemView extends LinearLayout {
	
	private GridView skillGrid = null;
	private TextView titleView;
	
	private SkillGroup data;

	Context context;
	private LayoutInflater inflater;
	
	/**
	 * 10000 turns off greying. Any other value is compared with each skill's neigong id.
	 */
	int selectedId = -1;

	public SkillTaoluItemView(Context context, SkillGroup data,int selectedId) {
		super(context);

		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.data = data;
		this.selectedId = selectedId;
		Log.i("SkillTaoluItemView", "In construct and skillTaoluDate.id = "+data.getId());
		initViews(context);
		bindData();
	}
	
	private void bindData() {
		titleView.setText(data.getName());
		Log.i("SkillTaoluItemView", "In initData and skillList.size = "+data.getSkills().size());
		// 技能
		SkillThumbAdapter adapter = new SkillThumbAdapter(this, context, data);
		// The adapter and the listener both keep a reference to this view, so a later change to
		// selectedId affects rows as they are next bound.
		skillGrid.setAdapter(adapter);
		skillGrid.setOnItemClickListener(new SkillThumbClickListener(this));
	}

	private void initViews(Context context) {
		View v = inflater.inflate(R.layout.skill_taolu_item, null);
		titleView = (TextView) v.findViewById(R.id.taolu_name);
		skillGrid = (GridView) v.findViewById(R.id.taolu_skill_grid);
		v.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(v);
	}
	
}
