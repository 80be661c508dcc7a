/*
 * Runs the PVE query in two steps on the handler's thread. Message 1 queries the database with the
 * outfit flag and the ids picked in the pinzhi and buwei spinners. It replaces outfitItems and
 * schedules message 0 half a second later through the activity's handler. Message 0 closes the
 * progress dialog, shows the empty text only when nothing came back, and refreshes the list.
 */
package com.Telrovia.jx3tong.Activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.Telrovia.jx3tong.util.AppVersion;

class PveHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;

            case 0:
                activity.progressDialog.dismiss();
                if (activity.outfitItems.size() < 1)
                    activity.emptyText.setVisibility(View.VISIBLE);
                else
                    activity.emptyText.setVisibility(View.GONE);
                activity.adapter.notifyDataSetChanged();
                break;

            case 1:
                // outfitItems is replaced, not filled, so the adapter only shows the new list once
                // message 0 calls notifyDataSetChanged.
                activity.outfitItems = activity.database.getOutfitItems(
                        activity.outfitFlag,
                        AppVersion.getIdAt(activity.pinzhiItems, activity.pinzhiSpinner.getSelectedItemPosition()),
                        AppVersion.getIdAt(activity.buweiItems, activity.buweiSpinner.getSelectedItemPosition()));
                activity.handler.sendEmptyMessageDelayed(0, 500L);
                break;
        }
    }

    final OutfitPVEQueryActivity activity;

    PveHandler(OutfitPVEQueryActivity queryActivity) {
        super();
        activity = queryActivity;
    }
}
