/*
 * Feeds the PVE outfit list; each row shows the icon, name, cost and sign of the OutfitItem at
 * that position in the query activity's outfitItems. The adapter keeps no copy of the data and
 * reads activity.outfitItems on every call. When the handler swaps in a new list and calls
 * notifyDataSetChanged, the rows follow it. Recycled rows reuse the PveViewHolder stored as their
 * tag, so each row's child views are looked up once.
 */
package com.Telrovia.jx3tong.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.database.OutfitItem;

class PveAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return activity.outfitItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the boxed position, not the OutfitItem; the item itself is only reached
        // through activity.outfitItems.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PveViewHolder holder;
        // A null convertView means no row is free for reuse, so one is inflated and its four child
        // views are cached in a new holder before it is tagged.
        if (convertView == null) {
            convertView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.outfit_list_item, null);
            holder = new PveViewHolder(this);
            holder.iconView = (ImageView) convertView.findViewById(R.id.outfit_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.outfit_name);
            holder.costView = (TextView) convertView.findViewById(R.id.outfit_cost);
            holder.signView = (TextView) convertView.findViewById(R.id.outfit_sign);
            convertView.setTag(holder);
        } else {
            holder = (PveViewHolder) convertView.getTag();
        }
        holder.iconView.setImageBitmap(((OutfitItem) activity.outfitItems.get(position)).getIcon());
        holder.nameView.setText(((OutfitItem) activity.outfitItems.get(position)).getName());
        holder.costView.setText(((OutfitItem) activity.outfitItems.get(position)).getCost());
        holder.signView.setText(((OutfitItem) activity.outfitItems.get(position)).getSign());
        return convertView;
    }

    final OutfitPVEQueryActivity activity;
    private Context context;

    PveAdapter(OutfitPVEQueryActivity queryActivity, Context context) {
        super();
        activity = queryActivity;
        this.context = context;
    }
}
