/*
 * Binds each collected entry's title and publish time text, and shows the author's username after
 * a fixed prefix.
 */
package com.up.sn.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.R;
import com.up.sn.data.MyCollection;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<MyCollection.Data, BaseViewHolder> {
    public MyCollectionAdapter(@LayoutRes int layoutResId, @Nullable List<MyCollection.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollection.Data item) {
        helper.setText(R.id.data,item.getTitle());
        helper.setText(R.id.time,item.getPublish_time_text());
        // The prefix is a literal string, not a resource, so it does not follow the app's locale.
        helper.setText(R.id.name,"作者: "+item.getUsername());
    }
}
