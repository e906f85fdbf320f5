/*
 * Binds each job sign-up with company, position, a per-month salary range and work area. It also
 * sets the label of an action button from the sign-up status.
 */
package com.up.sn.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.R;
import com.up.sn.data.MySignUp;

import java.util.List;

public class MySignUpAdapter extends BaseQuickAdapter<MySignUp.Data, BaseViewHolder> {
    public MySignUpAdapter(@LayoutRes int layoutResId, @Nullable List<MySignUp.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySignUp.Data item) {
        // Taps on the button go to the adapter's child-click listener, which receives the row
        // position.
        helper.addOnClickListener(R.id.btn_ok);
        helper.setText(R.id.name,item.getCompany_name());
        helper.setText(R.id.type,item.getPosition_name());
        helper.setText(R.id.money,item.getStart_price()+"-"+item.getEnd_price()+"/月");
        helper.setText(R.id.address,item.getWork_area());
        // Statuses 1 to 6 each have their own label. Any other status leaves the button with its
        // layout text or the label of a previously bound row.
        switch (item.getStatus()){
            case 1:
                helper.setText(R.id.btn_ok,"查看");
                break;
            case 2:
                helper.setText(R.id.btn_ok,"面试");
                break;
            case 3:
                helper.setText(R.id.btn_ok,"体检");
                break;
            case 4:
                helper.setText(R.id.btn_ok,"入职");
                break;
            case 5:
                helper.setText(R.id.btn_ok,"离职");
                break;
            case 6:
                helper.setText(R.id.btn_ok,"拒绝");
                break;
        }

    }
}
