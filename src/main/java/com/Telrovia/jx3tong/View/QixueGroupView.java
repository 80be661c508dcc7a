/*
 * Shows one qixue layer as a collapsible group: a title bar with the layer number and an expand
 * icon sits above a content area holding one SkillItemView per QiXueSkill. Tapping the title
 * toggles the content area and swaps the icon and title backgrounds to match. An empty list hides
 * the whole group. The layer number is taken from the first skill.
 */
package com.Telrovia.jx3tong.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.database.QiXueSkill;

import java.util.ArrayList;

public class QixueGroupView extends LinearLayout implements View.OnClickListener {

	private Context context;
	private RelativeLayout titleLayout;
	
	private TextView layerText;
	private LinearLayout contentLayout;
	private ImageView expandIcon;

	public QixueGroupView(Context context, ArrayList qixueList) {
		super(context);

		this.context = context;
		initViews(context);
		addSkillItems(qixueList);
		// Not yet attached, so isShown() would be false: the state comes from contentLayout's own
		// visibility.
		updateExpandState();
	}

	private void updateExpandState() {
		// The icon and header drawables follow the content area's visibility as set in the layout.
		expandIcon.setBackgroundResource(contentLayout.getVisibility() == View.VISIBLE ? R.drawable.qixue_down : R.drawable.qixue_right);
		titleLayout.setBackgroundResource(contentLayout.getVisibility() == View.VISIBLE ? R.drawable.qixue_layer_head_expand : R.drawable.qixue_layer_head_unexpand);
	}
	
	private void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.qixue_item_detail, null);
		titleLayout = (RelativeLayout) view.findViewById(R.id.qixue_item_title);
		contentLayout = (LinearLayout) view.findViewById(R.id.qixue_item_content);
		expandIcon = (ImageView) view.findViewById(R.id.qixue_expand_icon);
		layerText = (TextView) view.findViewById(R.id.qixue_tx_layer);
		titleLayout.setOnClickListener(this);
		view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(view);
	}

	private void addSkillItems(ArrayList qixueList) {
		// A null list adds no items and leaves the group visible with its default layer text.
		if (qixueList != null ) {
			for (int i = 0; i < qixueList.size(); i++) {
				SkillItemView skillItem = new SkillItemView(context, (QiXueSkill) qixueList.get(i));
				skillItem.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				contentLayout.addView(skillItem);
			}
			if (qixueList.size() < 1) {
				setVisibility(View.GONE);
			}
			else {
				// Only the first skill's layer is shown; for example, a first skill on layer 3
				// labels the group with the layer string formatted with 3.
				setLayText(((QiXueSkill) qixueList.get(0)).getLayer());
			}
		}
	}

	private void setContentVisibility(boolean isShown) {
		setExpandIcon(isShown);
		contentLayout.setVisibility(isShown ? View.VISIBLE : View.GONE);
	}

	private void setExpandIcon(boolean isShown) {
		expandIcon.setBackgroundResource(isShown ? R.drawable.qixue_down : R.drawable.qixue_right);
		titleLayout.setBackgroundResource(isShown ? R.drawable.qixue_layer_head_expand : R.drawable.qixue_layer_head_unexpand);
	}

	private void setLayText(int lay) {
		// The layer number fills the format argument of the layer string resource.
		layerText.setText(context.getString(R.string.layer, lay));
	}
	

	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.qixue_item_title:
			// The title is being tapped, so this group is on screen and isShown reflects only
			// whether the content area is visible; the toggle sets the opposite state.
			setContentVisibility(!contentLayout.isShown());
			break;
		default:
			break;
		}
	}
}
