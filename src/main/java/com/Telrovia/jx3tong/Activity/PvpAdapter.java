/*
 * Feeds the PVP outfit list, reading OutfitPvpItem entries straight from the activity's
 * outfitItems on every call. A list swapped in by the handler therefore shows after
 * notifyDataSetChanged. Each row shows the icon, the prefix and name joined, the cost with
 * surrounding spaces removed and the sign as stored. Recycled rows carry a PvpViewHolder as their
 * tag, so their child views are looked up only once.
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
import com.Telrovia.jx3tong.database.OutfitPvpItem;

class PvpAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return activity.outfitItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Hands back the boxed position, not the OutfitPvpItem; the item is only reached through
        // activity.outfitItems.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PvpViewHolder holder;
        // A null convertView means no row is free to reuse, so a row is inflated and its four
        // views cached in a new holder before it is tagged.
        if (convertView == null) {
            convertView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.outfit_list_item, null);
            holder = new PvpViewHolder(this);
            holder.iconView = (ImageView) convertView.findViewById(R.id.outfit_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.outfit_name);
            holder.costView = (TextView) convertView.findViewById(R.id.outfit_cost);
            holder.signView = (TextView) convertView.findViewById(R.id.outfit_sign);
            convertView.setTag(holder);
        } else {
            holder = (PvpViewHolder) convertView.getTag();
        }
        holder.iconView.setImageBitmap(((OutfitPvpItem) activity.outfitItems.get(position)).getIcon());
        // Shows prefix and name joined by a middle dot, as the detail dialog's title does; trim
        // applies to the joined text only, so prefix "X" and name " Y " show as "X· Y".
        holder.nameView.setText((((OutfitPvpItem) activity.outfitItems.get(position)).getPrefix() + "\u00b7"
                + ((OutfitPvpItem) activity.outfitItems.get(position)).getName()).trim());
        // Cost is trimmed while sign is shown untrimmed; a cost of " 12 " shows as "12".
        holder.costView.setText(((OutfitPvpItem) activity.outfitItems.get(position))
                .getCost().trim());
        holder.signView.setText(((OutfitPvpItem) activity.outfitItems.get(position))
                .getSign());
        return convertView;
    }

    final OutfitPVPQueryActivity activity;
    private Context context;

    PvpAdapter(OutfitPVPQueryActivity queryActivity, Context context) {
        super();
        activity = queryActivity;
        this.context = context;
    }
}
