/*
 * Shows slide entries as a list of pictures, with each entry's image loaded by Glide into R.id.iv.
 * The request is tied to the given activity, so Glide stops it when that activity is destroyed.
 */
package com.up.sn.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.R;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.GetSlideList;

import java.util.List;

public class JobAdapter extends BaseQuickAdapter<GetSlideList.Data, BaseViewHolder> {

    BaseActivity activity;
    public JobAdapter(@LayoutRes int layoutResId, @Nullable List<GetSlideList.Data> data, BaseActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSlideList.Data item) {
        Glide.with(activity).load(item.getImage()).into((ImageView) helper.getView(R.id.iv));
    }
}
