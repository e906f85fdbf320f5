/*
 * Binds follow-list entries: circular avatar, username, and a type button whose selected state and
 * label both derive from isFollow. Clicks on type report through the adapter's child-click
 * handling.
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

import java.util.List;

public class FollowAdapter  extends BaseQuickAdapter<GetFollowList.NameList,BaseViewHolder> {
    BaseActivity activity ;
    public FollowAdapter(@LayoutRes int layoutResId, @Nullable List<GetFollowList.NameList> data,BaseActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }
    @Override
    protected void convert(BaseViewHolder helper, GetFollowList.NameList item) {
        Glide.with(activity).load(item.getAvatar()).apply(RequestOptions.circleCropTransform()).into((ImageView) helper.getView(R.id.iv_title));
        helper.setText(R.id.name,item.getUsername());
        // Both lines test isFollow == 1, which selects the button and shows information8; any
        // other value shows information7 unselected. After isFollow changes, the row must rebind
        // for both to update.
        helper.getView(R.id.type).setSelected(item.getIsFollow() == 1);
        helper.setText(R.id.type, item.getIsFollow() == 1 ? activity.getString(R.string.information8) : activity.getString(R.string.information7));
        helper.addOnClickListener(R.id.type);
    }
}
