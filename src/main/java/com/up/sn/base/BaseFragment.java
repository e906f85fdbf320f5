/*
 * Base fragment that inflates the layout a subclass names, binds its views with ButterKnife, then
 * calls initView and initData in that order. The binding is released in onDestroyView.
 */
package com.up.sn.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    public View mContentView;
    protected Activity mActivity;
    private Context mContext;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it, because the fragment manager adds the
        // returned view to the container itself.
        mContentView = inflater.inflate(setLayoutId(),
                container, false);
       // Binding happens before initView and initData, so subclasses can use their injected views
       // in both.
       unbinder =  ButterKnife.bind(this, mContentView);
        mActivity = getActivity();
        initView();
        initData();
        return mContentView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the injected view references once the view is gone, while the fragment
        // itself may live on.
        unbinder.unbind();
    }

    /**
     * 初始化布局
     */
    protected abstract int setLayoutId();

    protected abstract void initView();


    protected abstract void initData();

}
