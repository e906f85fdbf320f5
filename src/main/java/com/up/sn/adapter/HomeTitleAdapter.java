/*
 * Drives an endlessly scrolling banner: each slide's image is loaded with Glide, and a tap opens a
 * detail screen chosen by the slide's page type. The constructor inflates one view per slide into
 * list and adds one indicator per slide to the item row. The size of list sets the wrap-around
 * used for every pager position. A page-change listener maps the selected page back to a slide and
 * moves the selected state between indicators. getCount reports Integer.MAX_VALUE, so the pager
 * never reaches an end.
 */
package com.up.sn.adapter;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.up.sn.R;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.GetSlideList;
import com.up.sn.ui.DetailsZXActivity;
import com.up.sn.ui.job.JobAbroadDetailsActivity;
import com.up.sn.ui.job.JobDetailsActivity;
import com.up.sn.util.JumpUtil;
import com.up.sn.util.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeTitleAdapter  extends PagerAdapter{
    /**
     * The indicator child that currently holds the selected state; it starts at 0.
     */
    int selectedIndex = 0;
    /**
     * Outside the constructor only its size is read, as the modulo that maps pager positions to
     * slides.
     */
    List<View> list = new ArrayList<>();
    ViewPager titleVp;
    BaseActivity activity;
    LinearLayout vpItem;
    List<GetSlideList.Data> titleList;
    /**
     * Both list and the indicator row are sized from titleList once, here.
     */
    public HomeTitleAdapter(BaseActivity activity, List<GetSlideList.Data> titleList, ViewPager title_vp, LinearLayout item_vp) {
        this.activity = activity;
        this.titleList = titleList;
        titleVp = title_vp;
        vpItem = item_vp;
        for (int i = 0;i<titleList.size();i++){
            View view = LayoutInflater.from(activity).inflate(R.layout.item_title_iv,null);
            list.add(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.show(activity,v.getId()+"");
                }
            });
            // Each indicator is inflated from item_vp. onPageSelected expects it to be a
            // RelativeLayout whose first child carries the selected state.
            View v = LayoutInflater.from(activity).inflate(R.layout.item_vp,null);
            item_vp.addView(v);
        }

        // setOnPageChangeListener holds a single listener, so this replaces any listener set on
        // the pager before.
        title_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Example: with 3 slides, page 7 gives index 1.
                int index = i%list.size();

                // selectedIndex holds the index of the previously highlighted indicator; it is
                // cleared first, then the new one is set and remembered.
                if (vpItem.getChildCount() >= index){
                    ((RelativeLayout)vpItem.getChildAt(selectedIndex)).getChildAt(0).setSelected(false);
                    ((RelativeLayout)vpItem.getChildAt(index)).getChildAt(0).setSelected(true);
                    selectedIndex = index;

                    Log.e("temp",index+"");
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    @Override
    public int getCount() {
        // An empty list reports 0 pages, so instantiateItem is never asked for a page and its
        // modulo never divides by zero.
        return list.size()!=0?Integer.MAX_VALUE:0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Positions run far past the slide count and the modulo picks the slide. With 3 slides,
        // position 5 shows slide 2.
        final int index = position%list.size();
        ImageView image = (ImageView)LayoutInflater.from(activity).inflate(R.layout.item_title_iv,null);
        Glide.with(activity).load(titleList.get(index).getImage()).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The target screen receives the slide's param under the key id.
                bundle.putInt("id",titleList.get(index).getParam());

                // Page type 1, 2 or 3 picks the detail screen. Any other value makes the tap do
                // nothing.
                switch (titleList.get(index).getPage_enum()){
                    case 1:
                        JumpUtil.overlay(activity, DetailsZXActivity.class,bundle);
                        break;
                    case 2:
                        JumpUtil.overlay(activity, JobDetailsActivity.class,bundle);
                        break;
                    case 3:
                        JumpUtil.overlay(activity, JobAbroadDetailsActivity.class,bundle);
                        break;
                }

            }
        });
        // The page view is added to the container before it is returned, as the pager requires.
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Page views are not reused: a page leaving the pager is removed, and a fresh one is
        // inflated when it comes back.
        container.removeView((View)object);
    }
}
