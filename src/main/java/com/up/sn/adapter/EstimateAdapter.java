/*
 * Binds estimated-earnings records: circular avatar, username, formatted execution time, level,
 * parent name, score, the mobile number wrapped in two string resources, and the company name.
 * Each field is written directly from the item on every bind.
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
import com.up.sn.data.EstimatedEarnings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EstimateAdapter  extends BaseQuickAdapter<EstimatedEarnings.Data,BaseViewHolder> {
    BaseActivity activity ;
    public EstimateAdapter(@LayoutRes int layoutResId, @Nullable List<EstimatedEarnings.Data> data,BaseActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }
    @Override
    protected void convert(BaseViewHolder helper, EstimatedEarnings.Data item) {
        Glide.with(activity).load(item.getAvatar()).apply(RequestOptions.circleCropTransform()).into((ImageView) helper.getView(R.id.iv_title));
        helper.setText(R.id.name,item.getUsername());
        // Appending "000" turns seconds into the milliseconds Date expects, so 1500000000 becomes
        // 1500000000000. Long.valueOf throws NumberFormatException on non-digits, including a null
        // value turned into "null000". The format uses the device's default time zone.
        helper.setText(R.id.time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.valueOf(item.getExecute_time()+"000"))));
        helper.setText(R.id.number1,item.getLevel());
        helper.setText(R.id.number2,item.getParent_name());
        helper.setText(R.id.number3,item.getScore());
        // The phone line is my23 + mobile + my24, so the surrounding wording comes from string
        // resources.
        helper.setText(R.id.phone,activity.getResources().getString(R.string.my23)+item.getMobile()+activity.getResources().getString(R.string.my24));
        helper.setText(R.id.aa,item.getCompany_name());
    }
}
