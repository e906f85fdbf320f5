/*
 * Binds each reply under a comment: a circle-cropped avatar loaded with Glide, the nickname, the
 * time and the content.
 */
package com.up.sn.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.R;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.GetCommentDetail;

import java.util.List;

public class PLTwoAdapter extends BaseQuickAdapter<GetCommentDetail.Childlist, BaseViewHolder> {
    BaseActivity activity;
    public PLTwoAdapter(@LayoutRes int layoutResId, @Nullable List<GetCommentDetail.Childlist> data, BaseActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommentDetail.Childlist item) {
        // The request is tied to the activity, so Glide stops it when that activity is destroyed.
        // circleCrop shapes the avatar before it is shown.
        Glide.with(activity).load(item.getAvatar()).apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.name,item.getNickname());
        helper.setText(R.id.time,item.getCreate_time());
        helper.setText(R.id.data,item.getContent());
    }
}
