/*
 * Message 1 only schedules message 0 half a second later. Message 0 then filters the qixue items,
 * builds the content and switches tab, in that order, and closes the progress dialog after all
 * three.
 */
package com.Telrovia.jx3tong.Activity;

import android.os.Handler;
import android.os.Message;

class QixueHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;

            case 0:
                activity.filterItems();
                activity.buildContent();
                activity.switchTab();
                activity.progressDialog.dismiss();
                break;

            case 1:
                activity.handler.sendEmptyMessageDelayed(0, 500L);
                break;
        }
    }

    final QixueListActivity activity;

    QixueHandler(QixueListActivity qixueActivity) {
        super();
        activity = qixueActivity;
    }
}
