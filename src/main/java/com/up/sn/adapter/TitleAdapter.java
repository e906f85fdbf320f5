/*
 * Backs an endlessly scrolling banner pager, with one slide per item in the slide list and an
 * indicator row kept in step with the selected page. The constructor adds one indicator view per
 * slide to vpItem and installs a page listener that moves the selected state between indicators.
 * instantiateItem inflates a fresh image view per page, maps the huge virtual position back to a
 * slide by modulo, and opens a details screen chosen by the slide's page enum when tapped.
 */
package com.up.sn.adapter;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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

public class TitleAdapter extends PagerAdapter {
    BaseActivity activity;
    /**
     * Holds one inflated view per slide, and its size is the modulus used to map pager positions
     * to slides.
     */
    List<View> list = new ArrayList<>();
    List<GetSlideList.Data> titleList;
    ViewPager titleVp;
    LinearLayout vpItem;

    public TitleAdapter(final BaseActivity activity, List<GetSlideList.Data> list, ViewPager titleVp,
                        final LinearLayout vpItem) {
        this.activity = activity;
        this.titleList = list;
        this.titleVp = titleVp;
        this.vpItem = vpItem;

        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_title_iv, null);
            this.list.add(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.show(activity, v.getId() + "");
                }
            });

            // Adds one indicator per slide to vpItem, so indicator i lines up with slide i.
            View vpView = LayoutInflater.from(activity).inflate(R.layout.item_vp, null);
            vpItem.addView(vpView);
        }

        titleVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Folds the virtual page back to a slide, e.g. with 3 slides, page 7 gives index
                // 1.
                int index = i % TitleAdapter.this.list.size();
                if (vpItem.getChildCount() >= index) {

                    // Clears the previously marked indicator's first child before marking the new
                    // one, so exactly one indicator stays selected.
                    RelativeLayout parent = (RelativeLayout) vpItem.getChildAt(selectedIndex);
                    parent.getChildAt(0).setSelected(false);

                    parent = (RelativeLayout) vpItem.getChildAt(index);
                    parent.getChildAt(0).setSelected(true);

                    selectedIndex = index;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Starts at 0, so the first indicator is the one cleared on the first page change.
     */
    int selectedIndex = 0;

    @Override
    public int getCount() {
        // A count of Integer.MAX_VALUE lets the pager scroll seemingly forever, and an empty slide
        // list gives 0 so no pages are created.
        if (list.size() != 0) return Integer.MAX_VALUE;
        else return 0;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Every virtual position maps to a real slide, e.g. position 5 with 2 slides shows slide
        // 1.
        final int index = position % list.size();
        View view = LayoutInflater.from(activity).inflate(R.layout.item_title_iv, null);

        // The cast requires the root of item_title_iv to be an ImageView.
        Glide.with(activity).load(titleList.get(index).getImage()).into((ImageView) view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The slide's param is passed as the "id" extra to whichever screen is opened.
                bundle.putInt("id", titleList.get(index).getParam());
                // Enum values 1, 2 and 3 open the news, job and overseas-job detail screens, and
                // any other value makes the tap do nothing.
                switch (titleList.get(index).getPage_enum()) {
                    case 1:
                        JumpUtil.overlay(activity, DetailsZXActivity.class, bundle);
                        break;
                    case 2:
                        JumpUtil.overlay(activity, JobDetailsActivity.class, bundle);
                        break;
                    case 3:
                        JumpUtil.overlay(activity, JobAbroadDetailsActivity.class, bundle);
                        break;
                }
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 从ViewPagerlayout中删除对应的条目
        container.removeView((View) object);
    }
}
