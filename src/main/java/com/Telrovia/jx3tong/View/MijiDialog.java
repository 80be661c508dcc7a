/*
 * Shows a skill's miji text in a dialog whose heading is the skill name, a dash and the
 * all_miji_content string. The constructor only stores the content and the name; onCreate looks up
 * the views and fills them after setContentView.
 */
package com.Telrovia.jx3tong.View;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import com.Telrovia.jx3tong.R;

public class MijiDialog extends AlertDialog {
	private Context context;
	private Resources resources;
	private String content;
	private String skillName;
	private TextView contentView;
	private TextView skillNameView;

	public MijiDialog(Context context, String content, String skillName) {
		super(context);
		this.context = context;
		this.content = content;
		this.skillName = skillName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.miji_view);
		resources = this.context.getResources();	
		// 内容
		contentView = (TextView) findViewById(R.id.miji_content);
		// 技能名
		skillNameView = (TextView) findViewById(R.id.mj_skill_name);

		contentView.setText(content);
		// For example, skill name "X" gives "X - " followed by the resource string.
		skillNameView.setText(skillName + " - " + resources.getString(R.string.all_miji_content));

	}

}
