/*
 * Popup list of strings in which one row can be marked by its iv icon. The mark is kept in two
 * ways. selectedPosition makes getItemViewType return TYPE for that row, so convert shows iv
 * whenever the row rebinds. setsItem toggles the icon on the live views at once, without a rebind.
 */
package com.up.sn.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

public class PopAdapter extends  BaseQuickAdapter<String ,BaseViewHolder>{

    /**
     * The row last passed to setsItem; its icon is hidden when a different row is picked.
     */
    View view;
    public PopAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }
    /**
     * -1 matches no position, so no row is marked at first.
     */
    int selectedPosition = -1;
    int TYPE = 1;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name,item);
        helper.addOnClickListener(R.id.layout);
        helper.setVisible(R.id.iv,helper.getItemViewType()==TYPE);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == selectedPosition) {
            return TYPE;
        }else {
            return super.getItemViewType(position);
        }
    }

    /**
     * v must be the row's PercentRelativeLayout root with the icon at child index 1. Passing the
     * same view again keeps its icon shown.
     */
    public void setsItem(int position,View v){
        if (view!=v&&view!=null){
            ((PercentRelativeLayout)view).getChildAt(1).setVisibility(View.GONE);
        }
        ((PercentRelativeLayout)v).getChildAt(1).setVisibility(View.VISIBLE);
        view = v;
        selectedPosition = position;
    }

}
