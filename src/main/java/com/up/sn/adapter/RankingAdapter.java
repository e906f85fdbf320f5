/*
 * Binds ranking entries to rows, showing the username, the total price rounded to a whole number,
 * and the group size with a suffix.
 */
package com.up.sn.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.R;
import com.up.sn.data.Ranking;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<Ranking.Data, BaseViewHolder> {


    public RankingAdapter(@LayoutRes int layoutResId, @Nullable List<Ranking.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Ranking.Data item) {
        helper.setText(R.id.name, item.getUsername());

        // Math.round drops the fraction before display, e.g. 12.5 shows as 13 and 12.4 as 12.
        helper.setText(R.id.profit, String.valueOf(Math.round(item.getTotal_price())));

        // The group count is concatenated with the suffix "人", so 5 shows as "5人".
        helper.setText(R.id.number, item.getGroup_total_num() + "人");
    }

}
