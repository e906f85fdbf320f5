/*
 * Single-choice string list where the selection is encoded as the view type. getItemViewType
 * returns YTYPE only for selectedPosition, and convert marks that row's tv selected and remembers
 * its view. setViewSelected is meant for a tv click. It clears the remembered view, toggles the
 * tapped one and updates selectedPosition directly on the views, without a rebind.
 */
package com.up.sn.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.R;

import java.util.List;

/**
 * Single-choice list. selectedPosition is -1 when nothing is selected.
 */
public class CountryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starting at 0 makes the first row selected before any tap.
     */
    public int selectedPosition = 0;//记录点击的位置
    public int YTYPE = 1;//选中状态的标记
    public int NTYPE = 2;//非选中状态的状态标记
    public CountryAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
        helper.addOnClickListener(R.id.tv);
        helper.getView(R.id.tv).setSelected(helper.getItemViewType() == YTYPE);
        if (helper.getItemViewType() == YTYPE){
            // Remembering this view lets the next setViewSelected clear it without rebinding the
            // old row.
            view = helper.getView(R.id.tv);
        }
    }
    @Override
    public int getItemViewType(int position) {
        return selectedPosition == position ? YTYPE : NTYPE;
    }
    View view;
    /**
     * view must be the tv of the row at position. The old view is cleared first, even when it is
     * the same one re-toggled below.
     */
    public void setViewSelected(View view, int position) {
        if (this.view != null) {
            this.view.setSelected(false);
        }
        // Tapping the selected row clears the selection. For example, with row 2 selected,
        // tapping 2 sets -1 and tapping 5 sets 5.
        view.setSelected(!(getItemViewType(position) == YTYPE));
        selectedPosition = (getItemViewType(position) == YTYPE ? -1 : position);
        this.view = view;
    }
}
