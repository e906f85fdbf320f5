package com.up.sn.ui.login;

import android.app.Activity;

import com.up.sn.R;
import com.up.sn.data.BaseData;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Shows the server's message and, on code 1, closes the screen, first setting the result code
 * when one is given.
 */
public class CloseOnSuccess implements Observer<BaseData> {

    private final Activity activity;
    private final Integer resultCode;

    public CloseOnSuccess(Activity activity) {
        this(activity, null);
    }

    public CloseOnSuccess(Activity activity, Integer resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull BaseData data) {
        ToastUtil.show(activity, data.getMsg());
        if (data.getCode() == 1) {
            if (resultCode != null) {
                activity.setResult(resultCode);
            }
            activity.finish();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ToastUtil.show(activity, activity.getString(R.string.sa_toast_network));
    }

    @Override
    public void onComplete() {

    }
}
