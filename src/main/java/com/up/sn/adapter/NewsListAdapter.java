/*
 * Binds each group message row with a title, a shortened content preview, a time and an unread
 * marker. Taps on the content and right views are forwarded to the child-click listener.
 */
package com.up.sn.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.R;
import com.up.sn.data.GroupList;

import java.util.List;

public class NewsListAdapter extends BaseQuickAdapter<GroupList.Data, BaseViewHolder> {

    public NewsListAdapter(@LayoutRes int layoutResId, @Nullable List<GroupList.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupList.Data item) {
        helper.setText(R.id.name,item.getTitle());
        String str = null;
        // Content of 8 or more characters is cut to its first 8 followed by "...". So "abcdefghij"
        // shows "abcdefgh...", and text of exactly 8 characters also gains the dots.
        if (item.getContent().length()>=8){
            str = item.getContent().substring(0,8)+"...";
        }else {
            str = item.getContent();
        }
        helper.setText(R.id.data,str);
        helper.setText(R.id.time,item.getCreate_time());
        helper.addOnClickListener(R.id.content);
        helper.addOnClickListener(R.id.right);
        // An is_read of 0 marks the row unread and shows ivs.
        helper.setVisible(R.id.ivs,item.getIs_read() == 0);
    }
}
