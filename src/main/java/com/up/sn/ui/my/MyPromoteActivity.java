/*
 * Shows the user's promotion progress: initView requests the stats with the stored token and, on a
 * response code of 1, fills the goal, remaining and joined counts, a progress bar and a list of
 * entries. The bar's maximum is the goal and its progress the joined count, while the percent text
 * is shown exactly as the server sends it. Any other code or a failed request leaves the screen
 * unfilled, the latter with a network-error toast.
 */
package com.up.sn.ui.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.up.sn.R;
import com.up.sn.adapter.PromoteAdapter;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.MyPopular;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyPromoteActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.progress_num)
    TextView progressNum;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_promote;
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setBarBiack(true);
        screenManager.setStatusBar2(activity);
        // The request starts from initView, so the bound views must already exist when the
        // response is handled.
        ApiStore.createApi(ApiService.class).myPopular(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyPopular>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MyPopular popular) {
                        if (popular.getCode() == 1) {
                            tvCount.setText(popular.getData().getGoal() + "人");
                            // A lack of exactly zero counts as complete; any other value is shown
                            // as the number of people still needed.
                            if (popular.getData().getLack() == 0) {
                                tv2.setText("任务已完成");
                            } else {
                                tv2.setText("还差" + popular.getData().getLack() + "人完成推广任务");
                            }
                            tv3.setText("已入职" + popular.getData().getNum() + "人");
                            // The goal arrives as a string, so it must hold a plain integer or
                            // parseInt throws NumberFormatException; for example goal "10" and num
                            // 4 give a bar at 4 of 10.
                            progress.setMax(Integer.parseInt(popular.getData().getGoal()));
                            progress.setProgress(popular.getData().getNum());
                            // The percent is displayed as received, not computed from num and
                            // goal.
                            progressNum.setText(popular.getData().getPercent());
                            // A new adapter and layout manager are built on each successful
                            // response rather than reused.
                            PromoteAdapter promoteAdapter = new PromoteAdapter(R.layout.item_promote, popular.getData().getList());
                            list.setLayoutManager(new LinearLayoutManager(MyPromoteActivity.this));
                            list.setAdapter(promoteAdapter);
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        // Only btn_back is routed to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
