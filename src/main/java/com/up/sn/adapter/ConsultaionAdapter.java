/*
 * Binds feed posts (Index.Data) into rows: text, author, time, a circular avatar, three counters,
 * the like state and a nested image grid built with ImageItemAdapter. The type field picks which
 * views receive text. With type 1, the title and username go to data2 and name2; any other value
 * puts the content and username in data and name. Three buttons report clicks through the
 * adapter's child-click handling. startAnimator plays a rise-and-fade effect on a row's add_number
 * view.
 */
package com.up.sn.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.R;
import com.up.sn.data.Index;

import java.util.ArrayList;
import java.util.List;

public class ConsultaionAdapter extends BaseQuickAdapter<Index.Data,BaseViewHolder> {
    FragmentActivity activity;
    public ConsultaionAdapter(@LayoutRes int layoutResId, @Nullable List<Index.Data> data,FragmentActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Index.Data item) {
        // Clicks on these views reach the adapter's OnItemChildClickListener rather than the row's
        // item click.
        helper.addOnClickListener(R.id.btn_comment);
        helper.addOnClickListener(R.id.btn_share);
        helper.addOnClickListener(R.id.btn_fabulous);
        // type is read on every bind, so setType must come before binding. A later change only
        // shows after rows rebind. The default 0 takes the else branches.
        if (type==1){
            Log.e("item.getPlatform",item.getPlatform()+",item.getTitle"+item.getTitle()+",item.getContent"+item.getContent());
            Log.e("Index.Data",""+item.toString());
            // The empty-string prefix turns a null title into the text "null" rather than passing
            // null.
            helper.setText(R.id.data2,""+item.getTitle());
        }else {
            helper.setText(R.id.data,""+item.getContent());
        }
        if (type == 1) {
            // Unlike the title, the username is passed as is, with no string conversion.
            helper.setText(R.id.name2, item.getUsername());
        }else {
            helper.setText(R.id.name, item.getUsername());
        }
        helper.setText(R.id.time, item.getPublish_time_text());
        // If the avatar load fails, the dicon_37 mipmap is shown instead of the circle-cropped
        // image.
        Glide.with(activity).load(item.getAvatar()).apply(RequestOptions.circleCropTransform().error(R.mipmap.dicon_37)).into((ImageView) helper.getView(R.id.iv_title));

        // String.valueOf makes setText receive text; a bare int would be taken as a string
        // resource id.
        helper.setText(R.id.tv_comment, String.valueOf(item.getComment_num()));
        helper.setText(R.id.tv_share, String.valueOf(item.getShare_num()));
        helper.setText(R.id.tv_fabulous, String.valueOf(item.getLike_num()));

        // Only an is_like of exactly 1 marks the like icon selected; every other value leaves it
        // unselected.
        helper.getView(R.id.iv_fabulous).setSelected(item.getIs_like() == 1);
        // getImages() must not be null here. The nested grid has four columns and is only set up
        // when at least one image exists; otherwise a recycled row's grid is emptied.
        if (item.getImages().length > 0) {
            //图片
            List<String> list = new ArrayList<>();
            // The array is copied into a List because ImageItemAdapter takes a List.
            for (int i = 0; i < item.getImages().length; i++) {
                list.add(item.getImages()[i]);
            }

            RecyclerView imageRv = helper.getView(R.id.image_rv);
            // A fresh layout manager and adapter on each bind replace whatever a recycled row's
            // grid held.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
            imageRv.setLayoutManager(gridLayoutManager);
            ImageItemAdapter adapter = new ImageItemAdapter(R.layout.item_image, list,activity);
            // With nested scrolling off, the grid does not scroll on its own inside the outer
            // list.
            imageRv.setNestedScrollingEnabled(false);
            imageRv.setAdapter(adapter);
        } else {
            ((RecyclerView) helper.getView(R.id.image_rv)).setAdapter(null);
        }
    }
    //点赞动画效果
    public void startAnimator(int position,RecyclerView recyclerView){
        // Only a row that is laid out has an add_number view to animate; an off-screen one has
        // none. The view rises 35 px over 1000 ms. A 400 ms fade starts after 600 ms, so both end
        // at 1000 ms.
        View view = getViewByPosition(recyclerView, position, R.id.add_number);
        if (view == null) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();//组合动画

        // The start values are explicit, so each call restarts from 0 offset and full alpha. After
        // it ends, the view stays 35 px up and transparent.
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
    /**
     * Read by convert; see the branches above.
     */
    int type;
    public void setType(int type) {
        this.type = type;
    }
}
