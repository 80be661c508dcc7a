/*
 * Clears the shown PVP results whenever the spinner it listens to changes: it empties outfitItems,
 * refreshes the list and hides the empty text, so stale rows never stay beside new filter choices.
 */
package com.Telrovia.jx3tong.Activity;

import android.view.View;
import android.widget.AdapterView;

class PvpResetListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        activity.outfitItems.clear();
        activity.adapter.notifyDataSetChanged();
        activity.emptyText.setVisibility(View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    final OutfitPVPQueryActivity activity;

    PvpResetListener(OutfitPVPQueryActivity queryActivity) {
        super();
        activity = queryActivity;
    }
}
