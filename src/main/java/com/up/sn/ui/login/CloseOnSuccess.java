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
 * when one is given. A failed request shows the network toast, except on a quiet one.
 */
public class CloseOnSuccess implements Observer<BaseData> {

    private final Activity activity;
    private final Integer resultCode;
    private final boolean networkToast;

    public CloseOnSuccess(Activity activity) {
        this(activity, null);
    }

    public CloseOnSuccess(Activity activity, Integer resultCode) {
        this(activity, resultCode, true);
    }

    private CloseOnSuccess(Activity activity, Integer resultCode, boolean networkToast) {
        this.activity = activity;
        this.resultCode = resultCode;
        this.networkToast = networkToast;
    }

    /**
     * One that says nothing when the request fails.
     */
    public static CloseOnSuccess quiet(Activity activity) {
        return new CloseOnSuccess(activity, null, false);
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
        if (networkToast) {
            ToastUtil.show(activity, activity.getString(R.string.sa_toast_network));
        }
    }

    @Override
    public void onComplete() {

    }
}
