/*
 * A GridView that measures tall enough for all its rows, for use inside a scrolling parent.
 */
package com.Telrovia.jx3tong.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class SkillListGridView extends GridView {
	
	public SkillListGridView(Context context) {
		super(context);
	} 
	
	public SkillListGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public SkillListGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	
		// MAX_VALUE >> 2 fits in the size bits a MeasureSpec keeps beside its mode bits; AT_MOST
		// with that size lets the grid grow to its full content height.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
