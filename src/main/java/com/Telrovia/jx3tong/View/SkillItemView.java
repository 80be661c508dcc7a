/*
 * Shows one QiXueSkill as a card. The constructor inflates skill_item_detail, caches its views,
 * and copies each skill field into them through the public setters. Active skills show the bottom
 * detail part and, if they have miji text, a miji button; that button opens a MijiDialog with the
 * text and the displayed name. Passive skills show a passive marker instead. A null skill leaves
 * the inflated layout unfilled.
 */
package com.Telrovia.jx3tong.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.database.QiXueSkill;

public class SkillItemView extends LinearLayout implements View.OnClickListener {

	private Context context;

	private ImageView icon;
	private TextView name;
	private TextView state;
	private TextView description;
	private TextView tip;
	private TextView cdTime;
	private TextView singTime;
	private TextView expend;
	private TextView distance;
	private ImageView mijiButton;
	private ImageView passiveView;

	/**
	 * Kept for the miji button; null means no miji, which hides the button.
	 */
	private String mijiContent;

	private LinearLayout bottomPart;

	public SkillItemView(Context context, QiXueSkill skill) {
		super(context);

		this.context = context;
		initViews(context);
		bindSkill(skill);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.skill_item_detail, null);
		icon = (ImageView) view.findViewById(R.id.skill_icon);
		name = (TextView) view.findViewById(R.id.skill_name);
		state = (TextView) view.findViewById(R.id.skill_state);
		description = (TextView) view.findViewById(R.id.skill_description);
		tip = (TextView) view.findViewById(R.id.skill_tip);
		cdTime = (TextView) view.findViewById(R.id.cd_time);
		singTime = (TextView) view.findViewById(R.id.sing_time);
		expend = (TextView) view.findViewById(R.id.expend);
		distance = (TextView) view.findViewById(R.id.distance);
		mijiButton = (ImageView) view.findViewById(R.id.btn_miji);
		passiveView = (ImageView) view.findViewById(R.id.beidong_view);
		bottomPart = (LinearLayout) view.findViewById(R.id.skill_bottom_part);
		mijiButton.setOnClickListener(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
		// The margins are raw pixels, not dp, so the spacing looks smaller on denser screens.
		lp.setMargins(10, 0, 10, 10);
		view.setLayoutParams(lp);
		addView(view);
	}

	private void bindSkill(QiXueSkill skill) {
		if (skill == null) {
			return;
		}

		setSkillIcon(skill.getIcon());
		setSkillName(skill.getName());
		setSkillState(skill.isActive());
		setSkillDescription(skill.getDescription());
		setSkillTip(skill.getTip());
		setSkillCdTime(skill.getCdTime());
		setSkillSingTime(skill.getSingTime());
		setSkillExpend(skill.getExpend());
		setSkillDistance(skill.getDistance());
		setMijiContent(skill.getMijiContent());
		// Only null counts as no miji; an empty string still shows the button.
		updateVisibility(skill.isActive(), skill.getMijiContent()==null);
	}
	
	/**
	 * Active skills show the bottom part and, when they have miji, the miji button. Passive skills
	 * show the passive marker instead.
	 */
	private void updateVisibility(boolean isActive,boolean isMijiEmpty) {
		bottomPart.setVisibility(isActive ? VISIBLE : GONE);
		mijiButton.setVisibility(isActive ? VISIBLE : GONE);
		passiveView.setVisibility(isActive ? GONE : VISIBLE);
		// This last call decides the button's visibility: it is visible only for an active skill
		// with miji, so an active skill with null miji gives GONE.
		mijiButton.setVisibility(isActive && !isMijiEmpty ? VISIBLE : GONE);
	}

	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btn_miji:
			// The dialog heading uses the name currently displayed, so a later setSkillName
			// changes it too.
			MijiDialog mijiDialog = new MijiDialog(context, mijiContent, name
					.getText().toString());
			mijiDialog.show();
			break;
		default:
			break;
		}
	}

	/**
	 * updateVisibility is not rerun here, so the button's visibility does not follow later calls.
	 */
	public void setMijiContent(String mijiContent) {
		this.mijiContent = mijiContent;
	}

	public void setSkillCdTime(String cdTime) {
		this.cdTime.setText(cdTime);
	}

	public void setSkillDescription(String description) {
		this.description.setText(description);
	}

	public void setSkillDistance(String distance) {
		this.distance.setText(distance);
	}

	public void setSkillExpend(String expend) {
		this.expend.setText(expend);
	}

	/**
	 * bindSkill picks this overload or the Bitmap one by the static type of skill.getIcon().
	 */
	public void setSkillIcon(int iconId) {
		this.icon.setImageResource(iconId);
	}

	public void setSkillIcon(Bitmap bitmap) {
		this.icon.setImageBitmap(bitmap);
	}

	public void setSkillName(String name) {
		this.name.setText(name);
	}

	public void setSkillSingTime(String singTime) {
		this.singTime.setText(singTime);
	}

	/**
	 * Only the label changes; the bottom part and passive marker are switched separately in
	 * updateVisibility.
	 */
	public void setSkillState(boolean state) {
		if (state) {
			this.state.setText(R.string.active);
		} else {
			this.state.setText(R.string.passive);
		}
	}

	public void setSkillTip(String tip) {
		this.tip.setText(tip);
	}
}
