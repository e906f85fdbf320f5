/*
 * Shows one image per string: Glide loads it into R.id.iv. The request is tied to the given
 * FragmentActivity, so Glide stops it once that activity is destroyed.
 */
package com.up.sn.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.R;

import java.util.List;

public class ImageItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    FragmentActivity activity;
    public ImageItemAdapter(@LayoutRes int layoutResId, @Nullable List<String> data,FragmentActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(activity).load(item).into((ImageView) helper.getView(R.id.iv));
    }
}
