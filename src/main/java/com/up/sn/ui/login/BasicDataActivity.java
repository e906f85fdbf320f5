/*
 * Collects the profile form and sends it. initData pre-fills the phone and quietly preloads the
 * education choices, and every click comes through onViewClicked. The avatar address arrives later
 * from the imageUpload callback, which needs the results passed in by onActivityResult. submit
 * checks the fields and phone, then save sends them with the chosen gender and avatar, and
 * CloseOnSuccess handles the response. setGender, getConfig and save are protected, so a subclass
 * can reuse or replace them.
 */
package com.up.sn.ui.login;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.up.sn.R;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseResp;
import com.up.sn.data.GetConfig;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.fragment.JoinUFragment;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.ImageUpload;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Locale;

/**
 * The profile a user fills in after a first login: avatar, name, gender, contact phone
 * (pre-filled from the "pgone" extra), birthday, education and work start date. Returns
 * resultCode 10 once firstEdit accepts it. EditingMaterialsActivity edits the same form.
 */
public class BasicDataActivity extends BaseActivity {

    /**
     * Request code given to ImageUpload; onActivityResult hands every result on so the picker's
     * result can reach it.
     */
    private static final int REQUEST_IMAGE = 2;

    @BindView(R.id.btn_back)
    public RelativeLayout btnBack;
    @BindView(R.id.btn_avatar)
    public RelativeLayout btnAvatar;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.tv_male)
    public TextView tvMale;
    @BindView(R.id.tv_female)
    public TextView tvFemale;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_birthday)
    public TextView tvBirthday;
    @BindView(R.id.tv_education)
    public TextView tvEducation;
    @BindView(R.id.tv_workdate)
    public TextView tvWorkdate;
    @BindView(R.id.btn_ok)
    public Button btnOk;

    /**
     * Address of the uploaded avatar, empty until an upload succeeds.
     */
    public String avatar = "";
    /**
     * "1" male, "2" female, empty until chosen.
     */
    protected String gender = "";
    /**
     * Null until getConfig succeeds with data, and it can stay null if that data holds no
     * education list.
     */
    private String[] educations;
    /**
     * When an upload finishes, the listener keeps the returned url as avatar, which save later
     * sends, and shows it circle-cropped in ivAvatar.
     */
    private final ImageUpload imageUpload = new ImageUpload(this, REQUEST_IMAGE, "avatar", R.string.sa_toast_upload_failed,
            new ImageUpload.Listener() {
                @Override
                public void onUploaded(byte[] bytes, String url) {
                    avatar = url;
                    Glide.with(activity).load(avatar).apply(RequestOptions.circleCropTransform()).into(ivAvatar);
                }
            });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basic_data;
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
    }

    @Override
    protected void initData() {
        // The extra is read under the key "pgone" exactly as spelled, so callers must use that
        // key.
        String phone = getIntent().getStringExtra("pgone");
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }
        // A silent preload: with show false, failures give no toast and no dialog opens.
        getConfig(false);
    }

    @Override
    protected void setEvent() {

    }

    @OnClick({R.id.btn_back, R.id.btn_avatar, R.id.tv_male, R.id.tv_female, R.id.tv_birthday, R.id.tv_education, R.id.tv_workdate, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_avatar:
                imageUpload.pick();
                break;
            case R.id.tv_male:
                setGender("1");
                break;
            case R.id.tv_female:
                setGender("2");
                break;
            case R.id.tv_birthday:
                pickDate(tvBirthday);
                break;
            case R.id.tv_education:
                // If educations is still null, because the preload has not returned, failed or
                // came back empty, this asks again with show true, so the list opens when it
                // arrives or a toast reports the problem.
                if (educations == null) {
                    getConfig(true);
                } else {
                    pickEducation();
                }
                break;
            case R.id.tv_workdate:
                pickDate(tvWorkdate);
                break;
            case R.id.btn_ok:
                submit();
                break;
        }
    }

    protected void setGender(String value) {
        gender = value;
        // Updating both views keeps exactly one selected for "1" or "2"; any other value deselects
        // both.
        tvMale.setSelected("1".equals(value));
        tvFemale.setSelected("2".equals(value));
    }

    private void pickDate(final TextView target) {
        // The dialog opens on the current date.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so month 0 is written as 01, and day 5 is
                // padded to 05; the fixed locale keeps ASCII digits whatever the device language.
                target.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickEducation() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.sa_education)
                .setItems(educations, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes the same educations array passed to setItems, so the
                        // chosen entry is shown as typed text.
                        tvEducation.setText(educations[which]);
                    }
                })
                .show();
    }

    /**
     * Loads the education choices; with show true the list opens once they arrive.
     */
    protected void getConfig(final boolean show) {
        ApiStore.createApi(ApiService.class).getConfig(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResp<GetConfig>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseResp<GetConfig> resp) {
                // Success needs code 1 and non-null data; educations is then replaced even when
                // show is false.
                if (resp.getCode() == 1 && resp.getData() != null) {
                    educations = resp.getData().getEducation();
                    if (show && educations != null) {
                        pickEducation();
                    }
                } else if (show) {
                    ToastUtil.show(activity, resp.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (show) {
                    ToastUtil.show(activity, getString(R.string.sa_toast_network));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on unfiltered with its requestCode, so the result of the picker opened by
        // imageUpload.pick() can reach it.
        imageUpload.onActivityResult(requestCode, resultCode, data);
    }

    private void submit() {
        String username = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String birthday = tvBirthday.getText().toString();
        String education = tvEducation.getText().toString();
        String workdate = tvWorkdate.getText().toString();
        // Phone is left out of this emptiness check and validated next; an empty avatar is allowed
        // and sent as the empty string.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(gender) || TextUtils.isEmpty(birthday)
                || TextUtils.isEmpty(education) || TextUtils.isEmpty(workdate)) {
            ToastUtil.show(activity, getString(R.string.sa_toast_fill_all));
            return;
        }
        // Runs after the emptiness check, so a form with missing fields reports sa_toast_fill_all
        // before any phone error.
        if (!JoinUFragment.isCellphone(phone)) {
            ToastUtil.show(activity, getString(R.string.sa_toast_phone));
            return;
        }
        // Name and phone are trimmed; birthday, education and work date are sent exactly as
        // displayed.
        save(username, phone, birthday, education, workdate);
    }

    /**
     * Sends the checked form.
     */
    protected void save(String username, String phone, String birthday, String education, String workdate) {
        // gender and avatar are read from the fields at send time; firstEdit takes token, avatar,
        // username, gender, phone, birthday, education and workdate in that order, and
        // CloseOnSuccess gets the activity and result code 10.
        ApiStore.createApi(ApiService.class).firstEdit(ConstantUtil.TOKEN, avatar, username, gender, phone, birthday, education, workdate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CloseOnSuccess(activity, 10));
    }
}
