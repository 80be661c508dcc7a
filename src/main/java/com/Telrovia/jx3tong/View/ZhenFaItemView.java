/*
 * Renders one ZhenFa record as a row view. The constructor inflates the zhenfa_item layout, keeps
 * its icon and three text views, then copies the record's name, icon, neiGong and content into
 * them. initViews must run before bindData, because bindData writes into the views that initViews
 * finds.
 */
package com.Telrovia.jx3tong.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.database.ZhenFa;

public class ZhenFaItemView extends LinearLayout {
    /**
     * Kept from the constructor but not read again in this class; inflation uses the inflater
     * field instead.
     */
    private Context context;

    private ImageView icon;

    private TextView nameView;
    private TextView neiGongView;
    private TextView contentView;

    private ZhenFa item;
    private LayoutInflater inflater;

    public ZhenFaItemView(Context context, ZhenFa item) {
        super(context);

        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.item = item;

        initViews();
        bindData();
    }

    private void bindData() {
        // A null item leaves the inflated layout showing whatever its XML defines.
        if (item != null) {
            this.nameView.setText(item.getName());
            this.icon.setImageBitmap(item.getIcon());
            this.neiGongView.setText(item.getNeiGong());
            this.contentView.setText(item.getContent());
        }
    }

    private void initViews() {
        // Inflating with a null root drops the layout's own root layout params, so they are set by
        // hand below before the child is added.
        View view = this.inflater.inflate(R.layout.zhenfa_item, null);

        this.nameView = (TextView) view.findViewById(R.id.zhenfa_name);
        this.icon = (ImageView)view.findViewById(R.id.zhenfa_icon);
        this.neiGongView = (TextView)view.findViewById(R.id.zhenfa_neigong);
        this.contentView = (TextView) view.findViewById(R.id.zhenfa_content);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);

        this.addView(view);
    }
}
