/*
 * Reacts to a new pinzhi choice on the PVE screen by clearing the current results and rebuilding
 * the buwei spinner. It asks the database for the buwei list matching the outfit flag and the
 * chosen pinzhi, then turns that list into names. The buwei spinner gets a fresh ArrayAdapter over
 * those names, so the buwei choices always follow the pinzhi choice.
 */
package com.Telrovia.jx3tong.Activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.util.AppVersion;

class PveSelectListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        activity.outfitItems.clear();
        activity.adapter.notifyDataSetChanged();
        activity.emptyText.setVisibility(View.GONE);
        // The pinzhi spinner position is turned into an id through pinzhiItems before the query.
        activity.buweiItems = activity.database.getBuWeiList(activity.outfitFlag, AppVersion.getIdAt(activity.pinzhiItems, activity.pinzhiSpinner.getSelectedItemPosition()));
        // buweiItems and buweiNames come from the same query and stay side by side; the handler
        // later maps the buwei spinner's position back through buweiItems.
        activity.buweiNames = AppVersion.toNameList(activity.buweiItems);
        activity.buweiAdapter = new ArrayAdapter(activity, R.layout.spinner_text_item, activity.buweiNames);
        activity.buweiAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.buweiSpinner.setAdapter(activity.buweiAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    final OutfitPVEQueryActivity activity;

    PveSelectListener(OutfitPVEQueryActivity queryActivity) {
        super();
        activity = queryActivity;
    }
}
