/*
 * A display-only screen that initData fills once from the launching intent's extras; the back
 * button finishes it.
 */
package com.up.sn.ui.job;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.up.sn.R;
import com.up.sn.base.BaseActivity;

/**
 * 工作地点：显示传入的 "name" 和 "lat"/"lng"。没有传入时只显示暂无信息，项目里没有地图库，不画地图。
 */
public class WorkingPlaceActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_working_place;
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // Only "lat" is checked: if it is present, a missing "name" sets null text and a missing
        // "lng" shows 0.0, since Bundle.getDouble returns 0.0 for an absent key.
        if (extras == null || !extras.containsKey("lat")) {
            tvName.setText(getString(R.string.sb_place_none));
            tvLocation.setVisibility(View.GONE);
            return;
        }
        tvName.setText(extras.getString("name"));
        // Longitude goes into the sb_place_coordinate format before latitude.
        tvLocation.setText(getString(R.string.sb_place_coordinate,
                String.valueOf(extras.getDouble("lng")), String.valueOf(extras.getDouble("lat"))));
    }

    @Override
    protected void setEvent() {

    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        finish();
    }
}
