/*
 * Fills the inherited profile form from getUserInfo when the screen opens. Through the save
 * override, it posts the form values, together with the current avatar and gender, as a form body
 * to editInfo. The avatar and gender fields are shared with BasicDataActivity, so loading, editing
 * and saving all work on the same values.
 */
package com.up.sn.ui.my;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.up.sn.R;
import com.up.sn.data.BaseResp;
import com.up.sn.data.GetUserInfo;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.login.BasicDataActivity;
import com.up.sn.ui.login.CloseOnSuccess;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Edits the profile getUserInfo answers (the fields firstEdit sets) and saves it with editInfo as
 * a form body. Returns RESULT_OK once saved so the caller reloads.
 */
public class EditingMaterialsActivity extends BasicDataActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editing_materials;
    }

    @Override
    protected void initData() {
        getUserInfo();
        getConfig(false);
    }

    private void getUserInfo() {
        ApiStore.createApi(ApiService.class).getUserInfo(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResp<GetUserInfo>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseResp<GetUserInfo> resp) {
                // Both a code other than 1 and a missing data object fall back to the server's
                // message toast.
                if (resp.getCode() == 1 && resp.getData() != null) {
                    GetUserInfo info = resp.getData();
                    // A null avatar becomes an empty string, so the avatar value that save later
                    // puts in the form body is never null from this path.
                    avatar = info.getAvatar() == null ? "" : info.getAvatar();
                    Glide.with(activity).load(avatar).apply(RequestOptions.circleCropTransform()).into(ivAvatar);
                    etName.setText(info.getUsername());
                    // Gender goes through setGender rather than straight to a view, with null
                    // turned into an empty string.
                    setGender(info.getGender() == null ? "" : info.getGender());
                    // The phone shown is the resume phone, which save sends back under the same
                    // resume_phone key.
                    etPhone.setText(info.getResume_phone());
                    tvBirthday.setText(info.getBirthday());
                    tvEducation.setText(info.getEducation());
                    tvWorkdate.setText(info.getWorkdate());
                } else {
                    ToastUtil.show(activity, resp.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Network failures show a generic toast and leave the form as it was.
                ToastUtil.show(activity, getString(R.string.sa_toast_network));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void save(String username, String phone, String birthday, String education, String workdate) {
        // avatar and gender come from fields, not parameters, so they hold whatever loading or
        // later edits left in them.
        RequestBody body = new FormBody.Builder()
                .add("avatar", avatar)
                .add("username", username)
                .add("gender", gender)
                .add("resume_phone", phone)
                .add("birthday", birthday)
                .add("education", education)
                .add("workdate", workdate)
                .build();
        ApiStore.createApi(ApiService.class).editInfo(ConstantUtil.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CloseOnSuccess(activity, RESULT_OK));
    }
}
