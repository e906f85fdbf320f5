/*
 * Fills each log row with three fields of UserScoreMoneyLog.Data: memo as the name, createtime as
 * the time and score as the money.
 */
package com.up.sn.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.R;
import com.up.sn.data.UserScoreMoneyLog;

import java.util.List;

public class DrawingAdapter extends BaseQuickAdapter<UserScoreMoneyLog.Data, BaseViewHolder> {

    public DrawingAdapter(@LayoutRes int layoutResId, @Nullable List<UserScoreMoneyLog.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserScoreMoneyLog.Data item) {
        // Values are shown exactly as returned, so any sign, unit or date formatting must already
        // be in the data.
        helper.setText(R.id.name,item.getMemo());
        helper.setText(R.id.time,item.getCreatetime());
        helper.setText(R.id.money,item.getScore());
    }
}
