/*
 * Binds each of the user's posts: the title, the creation time formatted as a date-time string,
 * and the like and comment counts, each count followed by a fixed suffix.
 */
package com.up.sn.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.R;
import com.up.sn.data.MyInformation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyReleaseAdapter extends BaseQuickAdapter<MyInformation.Data, BaseViewHolder> {
    public MyReleaseAdapter(@LayoutRes int layoutResId, @Nullable List<MyInformation.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInformation.Data item) {
       helper.setText(R.id.data,item.getTitle());
        // A new formatter is built on every bind and uses the device's default time zone and
        // locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // create time is in seconds; append "000" to get milliseconds
        String time = format.format(new Date(Long.valueOf(item.getCreate_time()+"000")));
        helper.setText(R.id.time,time);
        helper.setText(R.id.zan,item.getLike_num()+"赞");
        helper.setText(R.id.comment,item.getComment_num()+"评论");
    }
}
