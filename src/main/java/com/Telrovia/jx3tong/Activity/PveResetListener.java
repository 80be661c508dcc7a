/*
 * Clears the shown PVE results whenever the spinner it listens to changes: it empties outfitItems,
 * refreshes the list and hides the empty text, so old results never stay beside new filter choices
 * until the next query runs.
 */
package com.Telrovia.jx3tong.Activity;

import android.view.View;
import android.widget.AdapterView;

class PveResetListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        activity.outfitItems.clear();
        activity.adapter.notifyDataSetChanged();
        activity.emptyText.setVisibility(View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    final OutfitPVEQueryActivity activity;

    PveResetListener(OutfitPVEQueryActivity queryActivity) {
        super();
        activity = queryActivity;
    }
}
