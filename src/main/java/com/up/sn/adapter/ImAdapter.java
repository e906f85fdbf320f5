/*
 * Shows one image per string: the string is loaded with Glide into R.id.iv. The request is tied to
 * the given activity, so Glide stops it when that activity is destroyed.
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

import java.util.List;

public class ImAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    BaseActivity activity;
    public ImAdapter(@LayoutRes int layoutResId, @Nullable List<String> data,BaseActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(activity).load(item).into((ImageView) helper.getView(R.id.iv));
    }
}
