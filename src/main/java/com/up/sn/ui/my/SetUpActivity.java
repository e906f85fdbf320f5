/*
 * Shows three on/off settings read from the shared values msg, audio and shock in ConstantUtil,
 * and lets the user toggle them. A click flips its icon first. Then setting sends the state of all
 * three icons with the token. On a response with code 1, only the clicked setting's shared value
 * is updated; on a network error, the icons are redrawn from the shared values.
 */
package com.up.sn.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.up.sn.R;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseData;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SetUpActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_set1)
    ImageView btnSet1;
    @BindView(R.id.btn_set2)
    ImageView btnSet2;
    @BindView(R.id.btn_set3)
    ImageView btnSet3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initData() {

        // An icon is selected only when its value is exactly 1; any other value shows it off.
        btnSet1.setSelected(ConstantUtil.msg == 1);
        btnSet2.setSelected(ConstantUtil.audio == 1);
        btnSet3.setSelected(ConstantUtil.shock == 1);

    }


    /**
     * type names the toggle that changed, "1" to "3"; the request still carries all three icons as
     * "1" or "0", read at call time.
     */
    private void setting(final String type) {

        ApiStore.createApi(ApiService.class).setting(ConstantUtil.TOKEN, btnSet1.isSelected() ? "1" : "0",
                btnSet2.isSelected() ? "1" : "0",
                btnSet3.isSelected() ? "1" : "0"
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseData data) {
                // The server's message is shown for every response, whatever its code.
                ToastUtil.show(activity, data.getMsg());

                if (data.getCode() == 1) {

                    // Only the clicked setting is written back; for example, turning on the second
                    // icon with code 1 sets audio to 1 and leaves msg and shock alone.
                    switch (type) {
                        case "1":
                            ConstantUtil.msg = btnSet1.isSelected() ? 1 : 0;
                            break;
                        case "2":
                            ConstantUtil.audio = btnSet2.isSelected() ? 1 : 0;
                            break;
                        case "3":
                            ConstantUtil.shock = btnSet3.isSelected() ? 1 : 0;
                            break;
                    }

                }


            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(activity, getString(R.string.sa_toast_network));
                // The icons show the stored values again, as nothing was saved.
                initData();
            }

            @Override
            public void onComplete() {

            }
        });


    }


    @OnClick({R.id.btn_back, R.id.btn_set1, R.id.btn_set2, R.id.btn_set3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_set1:
                // The icon must flip before setting is called, because setting builds the request
                // from isSelected.
                btnSet1.setSelected(!btnSet1.isSelected());
                setting("1");
                break;
            case R.id.btn_set2:
                btnSet2.setSelected(!btnSet2.isSelected());
                setting("2");
                break;
            case R.id.btn_set3:
                btnSet3.setSelected(!btnSet3.isSelected());
                setting("3");
                break;
        }
    }
}
