package com.Telrovia.jx3tong;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Start-up panel driver: what 1 shows the wait panel and loads data, what 0 shows the main panel.
 * Other values only reach the base handler.
 */
class RootHandler extends Handler {
	
	final RootActivity activity;

	RootHandler(RootActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.mainItem.setVisibility(View.INVISIBLE);
			activity.waitItem.setVisibility(View.VISIBLE);
			
			activity.loadData();
			
			// 发送数据加载完毕的消息
			activity.handler.sendEmptyMessage(0);
			break;
		case 0:
			activity.mainItem.setVisibility(View.VISIBLE);
			activity.waitItem.setVisibility(View.INVISIBLE);
			break;
		}

		super.handleMessage(msg);
	}

}
