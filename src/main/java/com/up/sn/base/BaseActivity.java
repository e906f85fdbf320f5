/*
 * A base for screens: subclasses supply four hooks, and onCreate calls them at fixed points after
 * the activity and screenManager fields are filled.
 */
package com.up.sn.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.up.sn.util.ScreenManager;

import butterknife.ButterKnife;

/**
 * Sets the layout from getLayoutId, binds its views, then runs initView, initData and setEvent.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity activity;
    protected ScreenManager screenManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        screenManager = ScreenManager.getInstance();
        // The content view must be set before ButterKnife.bind, because binding looks up views
        // inside it; bound fields are therefore ready when initView runs.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
        setEvent();
    }

    /**
     * Dark status bar text on a light bar when true, light text otherwise.
     */
    public void setBarBiack(boolean dark) {
        // The light-status-bar flag exists only from API 23 (M), so on older devices this call
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only this one bit is set or cleared; any other system UI flags read from the decor
            // view are kept.
            flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setEvent();
}
