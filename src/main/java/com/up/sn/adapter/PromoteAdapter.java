/*
 * Binds promotion entries to rows, loading each avatar as a circle-cropped image and showing the
 * name and date as text.
 */
package com.up.sn.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.R;
import com.up.sn.data.MyPopular;

import java.util.List;

public class PromoteAdapter extends BaseQuickAdapter<MyPopular.DataBean.ListBean, BaseViewHolder> {


    public PromoteAdapter(int layoutResId, @Nullable List<MyPopular.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPopular.DataBean.ListBean item) {
        // Views are looked up through itemView on every bind instead of through the holder's
        // cached getView.
        ImageView imageView = helper.itemView.findViewById(R.id.image);
        TextView name = helper.itemView.findViewById(R.id.tv_name);
        TextView time = helper.itemView.findViewById(R.id.tv_time);

        // mContext comes from BaseQuickAdapter, and circleCrop renders the avatar as a round
        // image.
        Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().circleCrop()).into(imageView);
        name.setText(item.getName());
        time.setText(item.getDate());
    }
}
