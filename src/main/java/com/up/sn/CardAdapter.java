/*
 * Shows two images per row through Glide, scoped to the given activity. The row's own string goes
 * into ivb. The single code value set with setCode goes into iv on every row. Rows bound before
 * setCode read code while it is still null.
 */
package com.up.sn;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.base.BaseActivity;

import java.util.List;

public class CardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    BaseActivity activity ;

    public CardAdapter(@LayoutRes int layoutResId, @Nullable List<String> data, BaseActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView view =  helper.getView(R.id.iv);
        // Every row reads the same code, and setCode does not refresh the list, so a new value
        // only reaches rows bound afterwards.
        Glide.with(activity).load(code).into(view);
        ImageView view1 =  helper.getView(R.id.ivb);
        Glide.with(activity).load(item).into(view1);
    }
    String code;
    public void setCode(String code) {

        this.code = code;

    }





}
