/*
 * Caches the four child views of one PVP outfit row so PvpAdapter can refill a recycled row
 * without searching it; the holder lives in the row view's tag.
 */
package com.Telrovia.jx3tong.Activity;

import android.widget.ImageView;
import android.widget.TextView;

class PvpViewHolder {

    ImageView iconView;
    TextView nameView;
    TextView costView;
    TextView signView;
    final PvpAdapter adapter;

    PvpViewHolder(PvpAdapter owner) {
        super();
        adapter = owner;
        iconView = null;
        nameView = null;
        costView = null;
        signView = null;
    }
}
