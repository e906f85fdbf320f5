/*
 * Shows one row per bean. The row's layout holds six panels, and the bean's item type picks which
 * of them are visible. Each bind looks the panels up with findViewById. For types 0 to 4 it sets
 * all six to VISIBLE or GONE, so a recycled row keeps nothing from its previous item. Any other
 * type leaves the row as it was last bound.
 */
package com.up.sn.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.R;
import com.up.sn.data.JoinFragmentBean;

import java.util.List;

public class JoinUFragmentAdapter extends BaseQuickAdapter<JoinFragmentBean,BaseViewHolder> {


    public JoinUFragmentAdapter(int layoutResId, @Nullable List<JoinFragmentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinFragmentBean item) {
        ImageView imageView = helper.itemView.findViewById(R.id.image_compare);
        ImageView img = helper.itemView.findViewById(R.id.lin_199_line);
        LinearLayout lin_proxy = helper.itemView.findViewById(R.id.lin_proxy);
        LinearLayout lin_9 = helper.itemView.findViewById(R.id.lin_9);
        LinearLayout lin_99 = helper.itemView.findViewById(R.id.lin_99);
        LinearLayout lin_199 = helper.itemView.findViewById(R.id.lin_199);
        switch (item.getItemType()){
            // Type 0 shows only lin_9.
            case 0:
                imageView.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                lin_proxy.setVisibility(View.GONE);
                lin_9.setVisibility(View.VISIBLE);
                lin_99.setVisibility(View.GONE);
                lin_199.setVisibility(View.GONE);
                break;

            // Type 1 shows only lin_99.
            case 1:
                imageView.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                lin_proxy.setVisibility(View.GONE);
                lin_9.setVisibility(View.GONE);
                lin_99.setVisibility(View.VISIBLE);
                lin_199.setVisibility(View.GONE);
                break;

            // Type 2 is the only case with two visible views: lin_199 and its line image,
            // lin_199_line.
            case 2:
                imageView.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                lin_proxy.setVisibility(View.GONE);
                lin_9.setVisibility(View.GONE);
                lin_99.setVisibility(View.GONE);
                lin_199.setVisibility(View.VISIBLE);
                break;

            // Type 3 shows only lin_proxy.
            case 3:
                imageView.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                lin_proxy.setVisibility(View.VISIBLE);
                lin_9.setVisibility(View.GONE);
                lin_99.setVisibility(View.GONE);
                lin_199.setVisibility(View.GONE);
                break;

            // Type 4 shows only the image_compare image.
            case 4:
                imageView.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                lin_proxy.setVisibility(View.GONE);
                lin_9.setVisibility(View.GONE);
                lin_99.setVisibility(View.GONE);
                lin_199.setVisibility(View.GONE);
                break;
        }

    }




}
