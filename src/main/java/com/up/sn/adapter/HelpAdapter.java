/*
 * Binds each help-list entry to a row of the given layout and puts only its title into the
 * R.id.name text view, while the base adapter handles inflation and recycling.
 */
package com.up.sn.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.R;
import com.up.sn.data.getHelpList;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<getHelpList.Data, BaseViewHolder> {
    public HelpAdapter(int layoutId,@Nullable List<getHelpList.Data> list) {
        super(layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, getHelpList.Data item) {
        helper.setText(R.id.name,item.getTitle());
    }
}
