/*
 * Runs the PVP query in two steps on the handler's thread. Message 1 queries the database with the
 * outfit flag and the ids picked in the zhenying, pinzhi and zhiye spinners. It replaces
 * outfitItems with the result and schedules message 0 half a second later through the activity's
 * handler. Message 0 closes the progress dialog, shows the empty text only for an empty result and
 * refreshes the list.
 */
package com.Telrovia.jx3tong.Activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.Telrovia.jx3tong.util.AppVersion;

class PvpHandler extends Handler {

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
                // Each spinner position is turned into an id through its matching source list.
                activity.outfitItems = activity.database.getPvpOutfitItems(
                        activity.outfitFlag,
                        AppVersion.getIdAt(activity.zhenyingSource, activity.zhenyingSpinner.getSelectedItemPosition()),
                        AppVersion.getIdAt(activity.pinzhiSource, activity.pinzhiSpinner.getSelectedItemPosition()),
                        AppVersion.getIdAt(activity.zhiyeSource, activity.zhiyeSpinner.getSelectedItemPosition()));
                // The refresh is a separate delayed message, so the progress dialog stays up at
                // least half a second after the query returns.
                activity.handler.sendEmptyMessageDelayed(0, 500L);
                break;
        }
    }

    final OutfitPVPQueryActivity activity;

    PvpHandler(OutfitPVPQueryActivity queryActivity) {
        super();
        activity = queryActivity;
    }
}
