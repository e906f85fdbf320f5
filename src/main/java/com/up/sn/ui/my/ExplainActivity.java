/*
 * Shows one titled block of text chosen by the integer "type" extra: initData picks a request from
 * that extra, a successful response is written into the datas TextView, and a failed request shows
 * a network-error toast. Types 1 and 2 also read an "id" extra, and type 2 takes its title from a
 * "title" extra, while types 5 and 6 use fixed string resources as titles. Every subscription
 * joins one CompositeDisposable that onDestroy disposes, so results arriving after the screen is
 * gone are dropped.
 */
package com.up.sn.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.up.sn.R;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseResp;
import com.up.sn.data.Detail;
import com.up.sn.data.GetHelpInfo;
import com.up.sn.data.GetWithdrawalExplain;
import com.up.sn.data.getRegisterAgreement;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.toast.ToastUtil;
import com.zzhoujay.richtext.RichText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ExplainActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.data)
    TextView datas;
    /**
     * Selects the content source; only 1, 2, 5 and 6 are handled.
     */
    int type;
    /**
     * Collects each request's Disposable in onSubscribe; disposing it in onDestroy cancels any
     * request still in flight.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_explain;
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initData() {
        type = getIntent().getExtras().getInt("type");

        // Any type other than 1, 2, 5 or 6 matches no case, so no request is made and the title
        // and content stay as the layout defines them.
        switch (type) {
            case 1:
                // Type 1 sets no title here; detail() takes it from the response.
                detail(getIntent().getExtras().getInt("id"));
                break;
            case 2:
                // HelpActivity opens this case, passing the tapped item's id and title.
                int id = getIntent().getExtras().getInt("id");
                String title = getIntent().getExtras().getString("title");
                titleName.setText(title);
                getHelpInfo(id);
                break;
            case 5:
                titleName.setText(getString(R.string.drawing));
                getWithdrawalExplain();
                break;
            case 6:
                titleName.setText(getString(R.string.drawing24));
                getRegisterAgreement();
                break;
        }
    }

    //注册协议
    private void getRegisterAgreement() {
        // Unlike the other requests this one sends no token, and it is the only one that shows the
        // server's message when the code is not 1.
        ApiStore.createApi(ApiService.class).getRegisterAgreement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<getRegisterAgreement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(getRegisterAgreement resp) {
                        if (resp.getCode() != 1) {
                            ToastUtil.show(activity, resp.getMsg());
                        } else {
                            // The returned data is parsed as rich text and rendered into datas
                            // rather than set as plain text.
                            RichText.from(resp.getData()).singleLoad(false).into(datas);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(activity, getString(R.string.sa_toast_network));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getWithdrawalExplain() {
        ApiStore.createApi(ApiService.class).getWithdrawalExplain(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetWithdrawalExplain>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull GetWithdrawalExplain resp) {
                        // A code other than 1 is ignored without a message; only transport
                        // failures reach onError.
                        if (resp.getCode() == 1) {
                            RichText.from(resp.getData()).singleLoad(false).into(datas);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.show(activity, getString(R.string.sa_toast_network));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getHelpInfo(int id) {
        // This endpoint takes the id as a string, while detail() sends it as an int.
        ApiStore.createApi(ApiService.class).getHelpInfo(ConstantUtil.TOKEN, String.valueOf(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<GetHelpInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseResp<GetHelpInfo> resp) {
                        if (resp.getCode() == 1) {
                            GetHelpInfo data = resp.getData();
                            // Only the content is used here; the title already came from the
                            // extras.
                            RichText.from(data.getContent()).singleLoad(false).into(datas);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.show(activity, getString(R.string.sa_toast_network));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void detail(int id) {
        ApiStore.createApi(ApiService.class).detail(ConstantUtil.TOKEN, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<Detail>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseResp<Detail> resp) {
                        // Unlike the other types, the title comes from the response and the
                        // content is set as plain text, not rendered as rich text.
                        if (resp.getCode() == 1) {
                            Detail data = resp.getData();
                            titleName.setText(data.getTitle());
                            datas.setText(data.getContent());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.show(activity, getString(R.string.sa_toast_network));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind locates ExplainActivity_ViewBinding and fills the @BindView fields and
        // the back-button click from the window's views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops pending callbacks from touching views of a
        // destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
    }
}
