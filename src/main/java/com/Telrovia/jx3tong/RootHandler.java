package com.Telrovia.jx3tong;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Start-up panel driver: what 1 shows the wait panel and loads data on a worker thread, what 0
 * shows the main panel.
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
			
			// Loads off the main thread, so the wait panel is drawn and the screen stays live.
			new Thread() {
				@Override
				public void run() {
					activity.loadData();
					
					// 发送数据加载完毕的消息
					activity.handler.sendEmptyMessage(0);
				}
			}.start();
			break;
		case 0:
			activity.mainItem.setVisibility(View.VISIBLE);
			activity.waitItem.setVisibility(View.INVISIBLE);
			break;
		}

		super.handleMessage(msg);
	}

}
