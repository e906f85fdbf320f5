package com.up.sn.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.R;
import com.up.sn.data.GetCategory;

import java.util.List;

/**
 * Category tabs where at most one row, the one at selectedPosition, is drawn as selected.
 */
public class HTitleAdapter extends BaseQuickAdapter<GetCategory.Data, BaseViewHolder> {

    public int selectedPosition = 0;
    public HTitleAdapter(@LayoutRes int layoutResId, @Nullable List<GetCategory.Data> data) {
        super(layoutResId, data);
    }
    public int YTYPE = 1;
    public int NTYPE = 2;
    @Override
    protected void convert(BaseViewHolder helper, GetCategory.Data item) {
        helper.setText(R.id.tv, item.getName());
        helper.addOnClickListener(R.id.tv);
        helper.getView(R.id.tv).setSelected(helper.getItemViewType()==YTYPE);
        if (helper.getItemViewType()==YTYPE){
            view = helper.getView(R.id.tv);
        }

    }

    @Override
    public int getItemViewType(int i) {
        // A selectedPosition of -1 matches no position, so every row then gets NTYPE.
        return selectedPosition == i ? YTYPE : NTYPE;
    }

    View view;
    public void setViewSelected(View tapped, int position) {
        if (view != null){
            view.setSelected(false);
        }
        // Tapping the selected row clears it and sets selectedPosition to -1; tapping any other row
        // selects it. The view field keeps the tapped view so the next call can clear it.
        tapped.setSelected(getItemViewType(position) != YTYPE);

        this.selectedPosition = getItemViewType(position) == YTYPE?-1:position;

        view = tapped;
    }
}
