/*
 * Shows membership details passed in as arguments: level name, end time, member number and a
 * comparison image. Unless the level is 5, it also offers a button that opens a dialog to submit a
 * name and phone number to applyAgency. initData reads the two Serializable arguments "VipInfo"
 * and "GetLevel", and initView wires the button to the dialog. onCreateView binds the views with
 * ButterKnife, and onDestroyView unbinds them and disposes the pending application request.
 */
package com.up.sn.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.kongzue.dialog.v3.CustomDialog;
import com.up.sn.R;
import com.up.sn.base.BaseActivity;
import com.up.sn.base.BaseFragment;
import com.up.sn.data.ApplyAgency;
import com.up.sn.data.GetVipInfo;
import com.up.sn.data.GetVipLevel;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.util.ConstantUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VipFragment extends BaseFragment {
    private static BaseActivity activity;
    @BindView(R.id.dl_button)
    TextView dlButton;
    @BindView(R.id.compare_img)
    ImageView compareImg;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    private Unbinder unbinder;
    /** The agency application in flight, disposed with the view so its reply finds no lost activity. */
    private Disposable apply;

    /**
     * The returned fragment has no arguments, so the caller must set "VipInfo" and "GetLevel"
     * before initData runs, which dereferences both.
     */
    public static Fragment getInstance(BaseActivity base) {
        activity = base;
        return new VipFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_vip;
    }

    @Override
    protected void initData() {
        GetVipInfo getVipInfo = (GetVipInfo) getArguments().getSerializable("VipInfo");
        GetVipLevel getVipLevel = (GetVipLevel) getArguments().getSerializable("GetLevel");
        tv.setText(getVipInfo.getData().getLevel_name());
        time.setText(getVipInfo.getData().getVip_endtime());
        // A null number hides the tv1 label and blanks the number, while an empty string still
        // shows the label.
        if (getVipInfo.getData().getVip_number() == null) {
            numberTv.setText("");
            tv1.setVisibility(View.GONE);
        } else {
            tv1.setVisibility(View.VISIBLE);
            numberTv.setText(getVipInfo.getData().getVip_number());
        }
        // At level 5 the apply button is hidden, so the dialog cannot be opened.
        if (getVipLevel.getData().getLevel() == 5) {
            dlButton.setVisibility(View.GONE);
        } else dlButton.setVisibility(View.VISIBLE);
        // Glide loads the content value as the image source for compareImg.
        Glide.with(getActivity()).load(getVipInfo.getData().getContent()).into(compareImg);
    }

    @Override
    protected void initView() {
        dlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showApplyPop();
            }
        });
    }

    /**
     * Opens the pop_apply dialog: cancel closes it, and sure validates the two fields before
     * sending the request.
     */
    private void showApplyPop() {
        CustomDialog.show((AppCompatActivity) getActivity(), R.layout.pop_apply, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                EditText ed_name = v.findViewById(R.id.ed_name);
                EditText ed_phone = v.findViewById(R.id.ed_phone);

                //事件监听
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String name = ed_name.getText().toString();
                        String phone = ed_phone.getText().toString();
                        // An empty field or a phone number rejected by JoinUFragment.isCellphone
                        // shows a toast and leaves the dialog open for correction.
                        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
                            Toast.makeText(getActivity(), "姓名或手机号不能为空", Toast.LENGTH_SHORT).show();
                        } else if (!JoinUFragment.isCellphone(phone)) {
                            Toast.makeText(getActivity(), "请输入正确手机号", Toast.LENGTH_SHORT).show();
                        } else {
                            ApiStore.createApi(ApiService.class).applyAgency(ConstantUtil.TOKEN, name, phone)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<ApplyAgency>() {

                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            // Kept so that onDestroyView can cancel the request.
                                            apply = d;
                                        }

                                        @Override
                                        public void onNext(ApplyAgency applyAgency) {
                                            // Only code 1 shows the server's message; any other
                                            // code passes silently.
                                            if (applyAgency.getCode() == 1) {
                                                Toast.makeText(getActivity(), applyAgency.getMsg(), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Toast.makeText(getActivity(), getString(R.string.sa_toast_network), Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                            // The dialog closes as soon as the request is sent, so the outcome
                            // appears only as a toast.
                            dialog.doDismiss();
                        }
                    }
                });
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the root view returned by the base class; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // apply stays null until an application is submitted, so the check avoids disposing
        // nothing.
        if (apply != null) {
            apply.dispose();
        }
    }

}
