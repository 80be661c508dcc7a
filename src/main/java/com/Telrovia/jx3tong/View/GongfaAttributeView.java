/*
 * Builds one neigong attribute panel. The constructor inflates gongfa_sx_item, keeps its icon,
 * name, title and content views, then fills them from the given NeiGongItem. initViews must run
 * before bindData, because bindData writes into the views that initViews finds. A null item leaves
 * the inflated layout with its default contents.
 */
package com.Telrovia.jx3tong.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.database.NeiGongItem;

public class GongfaAttributeView extends LinearLayout {
	private Context context;
	private ImageView iconView;
	private TextView nameView;
	private TextView titleView;
	private TextView contentView;
	private NeiGongItem data;
	private LayoutInflater inflater;

	public GongfaAttributeView(Context context, NeiGongItem data) {
		super(context);

		this.context = context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.data = data;
		initViews();
		bindData();
	}

	private void bindData() {
		if (data != null) {
			iconView.setImageBitmap(data.getIcon());
			nameView.setText(data.getName());
			titleView.setText(data.getTitle());
			contentView.setText(data.getContent());
		}
	}

	private void initViews() {
		View v = this.inflater.inflate(R.layout.gongfa_sx_item, null);
		iconView = (ImageView) v.findViewById(R.id.gfsx_icon);
		nameView = (TextView) v.findViewById(R.id.gfsx_name);
		titleView = (TextView) v.findViewById(R.id.gfsx_title);
		contentView = (TextView) v.findViewById(R.id.gfsx_content);
		// The inflated child gets its own match-parent parameters because it was inflated without
		// a parent.
		v.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(v);
	}

}
