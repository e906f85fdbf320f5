/*
 * Binds comments (GetCommentList.Data): circular avatar, nickname, time, content, like state and
 * count. When replies exist, it inflates a reply preview into il. btn_fabulous and two report
 * clicks through the adapter's child-click handling. startAnimator lifts add_number 35 px over
 * 1000 ms and fades it during the last 400 ms.
 */
package com.up.sn.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.R;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.GetCommentList;

import java.util.List;

public class DetailsZXAdapter extends BaseQuickAdapter<GetCommentList.Data,BaseViewHolder> {
    BaseActivity activity ;

    public DetailsZXAdapter(@LayoutRes int layoutResId, @Nullable List<GetCommentList.Data> data,BaseActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommentList.Data item) {
        Glide.with(activity).load(item.getAvatar()).apply(RequestOptions.circleCropTransform()).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.name,item.getNickname());
        helper.setText(R.id.time,item.getCreate_time());
        // Only an is_like of 1 marks the icon selected.
        helper.getView(R.id.iv_fabulous).setSelected(item.getIs_like() == 1);
        // String.valueOf keeps the count from being read as a string resource id.
        helper.setText(R.id.tv_fabulous, String.valueOf(item.getLike_num()));

        helper.setText(R.id.data,item.getContent());
        helper.addOnClickListener(R.id.btn_fabulous);
        helper.addOnClickListener(R.id.two);

        RelativeLayout replyLayout = helper.getView(R.id.il);
        // getChildlist() must be non-null here; an empty array takes the else branch.
        if (item.getChildlist().length>0){
            // recycled holders may still hold a previous reply view
            replyLayout.removeAllViews();
            // With a null parent, the root's layout_ attributes are dropped, and addView gives it
            // default params.
            View view = LayoutInflater.from(activity).inflate(R.layout.item, null, false);
            replyLayout.addView(view);
            TextView name2  = view.findViewById(R.id.name2);
            TextView number  = view.findViewById(R.id.number);
            // Only the first reply is previewed, as "nickname:content". The count line uses the
            // full length, so 3 replies gives 查看全部3条回复.
            name2.setText(item.getChildlist()[0].getNickname()+":"+item.getChildlist()[0].getContent());
            number.setText("查看全部"+item.getChildlist().length+"条回复");
        }else {
            // Clearing stops a recycled row from showing another comment's reply.
            replyLayout.removeAllViews();
        }

    }
    public void startAnimator(int position,RecyclerView recyclerView){
        View view = getViewByPosition(recyclerView, position, R.id.add_number);

        AnimatorSet animatorSet = new AnimatorSet();//组合动画

        // The fade starts at 600 ms and lasts 400 ms, so both animations end together at 1000 ms.
        // Explicit start values restart each call from the top.
        ObjectAnimator ty = ObjectAnimator.ofFloat(view, "translationY", 0, -35 );//控制动画的上下位置


        ty.setDuration(1000);//动画的时间
        ty.setInterpolator(new AccelerateDecelerateInterpolator());//设置变化速率：在开始和结束的时候最慢，中间最快
        animatorSet.play(ty);//最后play
        view.setVisibility(View.VISIBLE);
        animatorSet.start();//开始执行动画
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        animator2.setDuration(400);
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.play(animator2).after(600);
        animatorSet2.start();
    }
}
