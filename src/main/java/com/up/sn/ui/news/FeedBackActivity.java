/*
 * Collects a title and content for feedback and sends them with the user's token when the submit
 * button is pressed. The back button just closes the screen. Only the content is checked before
 * sending, so the title may be empty. The request runs on an IO thread, and its reply goes to the
 * observer from CloseOnSuccess.quiet on the main thread.
 */
package com.up.sn.ui.news;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.up.sn.R;
import com.up.sn.base.BaseActivity;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.login.CloseOnSuccess;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 意见反馈：标题和内容，提交成功后关闭。
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
    }

    /**
     * Nothing is loaded up front, and the ButterKnife clicks are the only events, so initData and
     * setEvent stay empty.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    @OnClick({R.id.btn_back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                // trim makes whitespace-only content count as empty, so "   " shows the hint toast
                // instead of sending.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtil.show(activity, getString(R.string.sb_toast_feedback));
                } else {
                    setFeedback();
                }
                break;
        }
    }

    private void setFeedback() {
        // Both fields are trimmed again here, so the server gets exactly the text that passed the
        // check.
        ApiStore.createApi(ApiService.class)
                .setFeedback(ConstantUtil.TOKEN, etTitle.getText().toString().trim(), etContent.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CloseOnSuccess.quiet(activity));
    }
}
