/*
 * Binds each notice's title, time and full content. ivs is shown while is_read is 0, and taps on
 * tv_data go to the child-click listener.
 */
package com.up.sn.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.R;
import com.up.sn.data.GetList;

import java.util.List;

public class NewsListsAdapter extends BaseQuickAdapter<GetList.Data, BaseViewHolder> {
    public NewsListsAdapter(@LayoutRes int layoutResId, @Nullable List<GetList.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetList.Data item) {
        helper.setText(R.id.title_name,item.getTitle());

        helper.setText(R.id.time,item.getCreate_time());
        helper.setText(R.id.data,item.getContent());
        helper.addOnClickListener(R.id.tv_data);
        helper.setVisible(R.id.ivs,item.getIs_read() == 0);
    }
}
