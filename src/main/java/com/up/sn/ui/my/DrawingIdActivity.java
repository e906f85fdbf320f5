/*
 * Loads the user's bound withdrawal accounts when the screen opens, showing type 1 in the text row
 * and any other type in the avatar-and-name row. Binding type 1 sends the trimmed account and name
 * the user typed. Binding WeChat first asks the share SDK for the user's platform profile, and
 * that answer only arrives because onActivityResult forwards it. Both paths end in
 * setWithdrawalAccount, which on success clears the inputs and calls getWithdrawalAccountList
 * again so the rows show the new binding.
 */
package com.up.sn.ui.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.up.sn.R;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseData;
import com.up.sn.data.GetWithdrawalAccountList;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

/**
 * 提现账户：显示已绑定的支付宝（type 1）和微信（type 2）。支付宝手填账号和真实姓名；微信通过授权取昵称和头像，账号用 openid。
 */
public class DrawingIdActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    /**
     * Shows the bound type 1 account; it keeps whatever the layout gives it when the server
     * returns no such entry.
     */
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_alipay)
    Button btnAlipay;
    /**
     * Avatar of the bound account of any type other than 1, filled by getWithdrawalAccountList.
     */
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.btn_wechat)
    Button btnWechat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drawing_id;
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
    }

    @Override
    protected void initData() {
        // Fills both rows as soon as the screen opens.
        getWithdrawalAccountList();
    }

    @Override
    protected void setEvent() {

    }

    @OnClick({R.id.btn_back, R.id.btn_alipay, R.id.btn_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_alipay:
                // Both inputs are trimmed, so text made only of spaces counts as empty and is
                // rejected below.
                String account = etAccount.getText().toString().trim();
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(name)) {
                    ToastUtil.show(activity, getString(R.string.sb_toast_alipay));
                } else {
                    // Type "1" is sent with an empty avatar, together with the typed account and
                    // real name.
                    setWithdrawalAccount("1", account, name, "");
                }
                break;
            case R.id.btn_wechat:
                // Starts the platform authorization; the listener below runs only after
                // onActivityResult hands the result to the SDK.
                UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        // A null map means no profile came back, so the same failure toast as
                        // onError is shown and nothing is sent.
                        if (data == null) {
                            ToastUtil.show(activity, getString(R.string.toast26));
                            return;
                        }
                        // Type "2" uses the openid as the account, and the platform nickname and
                        // icon URL as name and avatar.
                        setWithdrawalAccount("2", data.get("openid"), data.get("name"), data.get("iconurl"));
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        ToastUtil.show(activity, getString(R.string.toast26));
                    }

                    // Cancelling is silent and leaves the current binding untouched.
                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {

                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the WeChat authorization started in onViewClicked never reaches
        // its listener.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    private void getWithdrawalAccountList() {
        ApiStore.createApi(ApiService.class)
                .getWithdrawalAccountList(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetWithdrawalAccountList>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull GetWithdrawalAccountList resp) {
                        // Code 1 marks success; any other code shows the server's message and
                        // leaves both rows as they were.
                        if (resp.getCode() == 1) {
                            ArrayList<GetWithdrawalAccountList.Data> data = resp.getData();
                            // The null check in the loop condition makes a missing list behave
                            // like an empty one; with two entries of the same type, the later one
                            // wins.
                            for (int i = 0; data != null && i < data.size(); i++) {
                                GetWithdrawalAccountList.Data item = data.get(i);
                                // Only type 1 goes to the text row; every other type, not just 2,
                                // is drawn in the avatar row.
                                if (item.getType() == 1) {
                                    // The row reads name, then string my23, then account, then
                                    // string my24.
                                    tvAlipay.setText(item.getName() + getString(R.string.my23) + item.getAccount() + getString(R.string.my24));
                                } else {
                                    tvWechat.setText(item.getName());
                                    // circleCropTransform draws the avatar as a circle.
                                    Glide.with(activity).load(item.getAvatar()).apply(RequestOptions.circleCropTransform()).into(ivWechat);
                                }
                            }
                        } else {
                            ToastUtil.show(activity, resp.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setWithdrawalAccount(String type, String account, String name, String avatar) {
        ApiStore.createApi(ApiService.class)
                .setWithdrawalAccount(ConstantUtil.TOKEN, type, account, name, avatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseData>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseData data) {
                        // The server message is shown whether or not the bind succeeded.
                        ToastUtil.show(activity, data.getMsg());
                        if (data.getCode() == 1) {
                            // Both inputs are cleared even after a WeChat bind, then the list is
                            // reloaded to show the new account.
                            etAccount.setText("");
                            etName.setText("");
                            getWithdrawalAccountList();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
