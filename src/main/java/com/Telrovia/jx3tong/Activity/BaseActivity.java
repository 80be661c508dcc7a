/*
 * Gives every screen a shared frame: a title bar with back and refresh buttons, plus a content
 * area that subclasses fill. Subclasses call onCreate first, which loads the base layout and wires
 * both buttons to onClick. They then call inflateContent with their own layout and setTitleText.
 * onClick sends the back press to onBack, which finishes the screen, and the refresh press to
 * onRefresh, which does nothing unless overridden.
 */
package com.Telrovia.jx3tong.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Telrovia.jx3tong.R;

/**
 * 加载父界面布局文件，并完成标题栏按键的功能设置
 * 
 * @see android.app.Activity
 * @see View.OnClickListener
 */
public class BaseActivity extends Activity implements View.OnClickListener {

	/** 初始化函数 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 加载父界面布局文件
		setContentView(R.layout.base);
		// 设置刷新按键的状态
		this.setRefreshHidden(true);
		// 设置标题栏返回按键监听
		this.getBackButton().setOnClickListener(this);
		// 设置标题栏刷新按键监听
		this.getRefreshButton().setOnClickListener(this);
	}

	public Button getBackButton() {
		return (Button) findViewById(R.id.btBack1);
	}

	/**
	 * 在ID为llContent1的ViewGroup中填充自定义view.
	 */
	public void inflateContent(int layoutId) {
		LinearLayout contentLayout = (LinearLayout) findViewById(R.id.llContent1);
		LayoutInflater factory = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent drops the layout root's own size attributes, so fill-parent
		// params are set by hand before adding. Each call appends another view, so calling twice
		// stacks two layouts in llContent1.
		View view = factory.inflate(layoutId, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		contentLayout.addView(view);
	}

	/**
	 * 设置刷新按键的隐藏状态
	 * 
	 * @param hidden
	 *            是否显示刷新按键（true为不显示）
	 */
	public void setRefreshHidden(boolean hidden) {
		Button btn = this.getRefreshButton();
		if (btn != null) {
			if (hidden == true) {
				// INVISIBLE, unlike GONE, keeps the button's space in the title bar, so the bar's
				// layout stays the same whether refresh is shown or not.
				btn.setVisibility(View.INVISIBLE);
			} else {
				btn.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 给ID为txBarTitle1的标题栏设置标题.
	 */
	public boolean setTitleText(String text) {
		boolean ret = false;
		TextView txBarTitle = (TextView) findViewById(R.id.txBarTitle1);
		if (txBarTitle != null) {
			txBarTitle.setText(text);
			ret = true;
		}
		// false means the current layout has no txBarTitle1 view, so no text was set.
		return ret;
	}

	public Button getRefreshButton() {
		return (Button) findViewById(R.id.btRefresh1);
	}

	public void onRefresh() {
	}

	public void onBack() {
		this.finish();
	}

	/** 刷新按键和退出按键的监听事件 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btBack1:
			onBack();
			break;
		case R.id.btRefresh1:
			onRefresh();
			break;
		}
	}
}
