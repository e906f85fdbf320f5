/*
 * Shows one company's details. initData reads the "id" extra, asks the API for that company and,
 * on the main thread, fills the logo, name, industry, address and description views. A non-success
 * reply shows the server message as a toast. The back button closes the screen.
 */
package com.up.sn.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.up.sn.R;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseResp;
import com.up.sn.data.GetCompanyInfo;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 企业详情：按 "id" 取企业信息，显示 logo、名称、行业、地址和简介。
 */
public class CompanyDetailsActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_details;
    }

    @Override
    protected void initView() {
        // Only sets the status bar style; all content arrives later from initData.
        screenManager.setStatusBar2(activity);
    }

    @Override
    protected void initData() {
        // getInt returns 0 when "id" is absent, and that 0 is sent as is. If the intent has no
        // extras at all, getExtras returns null and this line throws.
        int id = getIntent().getExtras().getInt("id");
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // which the view updates below need.
        ApiStore.createApi(ApiService.class).getCompanyInfo(ConstantUtil.TOKEN, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<GetCompanyInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResp<GetCompanyInfo> resp) {
                        // Only code 1 counts as success; any other code leaves the views empty and
                        // shows msg.
                        if (resp.getCode() == 1) {
                            GetCompanyInfo info = resp.getData();
                            Glide.with(activity).load(info.getLogo_image()).into(ivLogo);
                            tvName.setText(info.getCompany_name());
                            // The label string and the value are joined with no separator, so any
                            // spacing has to be in the resource.
                            tvIndustry.setText(getString(R.string.sb_company_industry) + info.getIndustry());
                            tvAddress.setText(getString(R.string.sb_company_address) + info.getCompany_address());
                            tvContent.setText(info.getContent());
                        } else {
                            ToastUtil.show(activity, resp.getMsg());
                        }
                    }

                    // Network and parse failures end here and show nothing, so the screen stays
                    // blank.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void setEvent() {

    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        finish();
    }
}
