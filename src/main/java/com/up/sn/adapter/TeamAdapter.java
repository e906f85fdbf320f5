/*
 * Binds team members to rows in one of two label and field layouts, chosen by the type set on the
 * adapter. Each row also gets a round avatar and, unless the type is 3, a clickable layout area.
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
import com.up.sn.data.MyTeam;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<MyTeam.Team, BaseViewHolder> {
    /**
     * Supplies both the string resources and the Glide context for every bind.
     */
    BaseActivity activity;

    public TeamAdapter(@LayoutRes int layoutResId, @Nullable List<MyTeam.Team> data, BaseActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * Default layout selector: 1 picks the group-count and my-income columns, any other value
     * picks the child and parent-name columns, and 3 additionally disables row clicks.
     */
    int type = 1;

    @Override
    protected void convert(BaseViewHolder helper, MyTeam.Team item) {
        // The column labels are reset on each bind because recycled rows may still carry the other
        // layout's labels.
        if (type != 1) {
            helper.setText(R.id.tv1, activity.getResources().getString(R.string.team8));
            helper.setText(R.id.tv2, activity.getResources().getString(R.string.team9));
            helper.setText(R.id.tv3, activity.getResources().getString(R.string.team10));
            helper.setText(R.id.name, item.getUsername());
            // The phone line wraps the mobile number between two string resources.
            helper.setText(R.id.phone, activity.getResources().getString(R.string.my23) + item.getMobile() + activity.getResources().getString(R.string.my24));
            helper.setText(R.id.time, item.getJointime());
            helper.setText(R.id.number1, item.getChild());
            helper.setText(R.id.number2, item.getParent_name());
            helper.setText(R.id.number3, item.getIncome());
        } else {
            helper.setText(R.id.tv1, activity.getResources().getString(R.string.team2));
            helper.setText(R.id.tv2, activity.getResources().getString(R.string.team3));
            helper.setText(R.id.tv3, activity.getResources().getString(R.string.team4));
            helper.setText(R.id.name, item.getUsername());
            helper.setText(R.id.phone, activity.getResources().getString(R.string.my23) + item.getMobile() + activity.getResources().getString(R.string.my24));
            helper.setText(R.id.time, item.getJointime());
            helper.setText(R.id.number1, item.getGroup_total_num());
            helper.setText(R.id.number2, item.getMy_income());
            helper.setText(R.id.number3, item.getIncome());
        }


        // With type 3, no click listener is registered for the layout, so rows are not tappable.
        if (type != 3) {
            helper.addOnClickListener(R.id.layout);
        }

        Glide.with(activity).load(item.getAvatar()).apply(new RequestOptions().circleCrop())
                .into((ImageView) helper.getView(R.id.iv_title));
    }

    /**
     * This does not refresh the list: rows already shown keep their old layout until the adapter
     * rebinds them.
     */
    public void setType(int type) {
        this.type = type;
    }

}
