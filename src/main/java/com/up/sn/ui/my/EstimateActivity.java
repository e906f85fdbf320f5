/*
 * Shows one kind of estimated earnings, chosen by the "type" extra, with the title picked from
 * that type. It loads the rows page by page into an adapter with a load-more footer. page and
 * lastPage come from each server answer and decide whether another page is requested; the first
 * page replaces the list and later pages are appended.
 */
package com.up.sn.ui.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.up.sn.R;
import com.up.sn.adapter.EstimateAdapter;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseResp;
import com.up.sn.data.EstimatedEarnings;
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

/**
 * 预估收益明细，"type" 1 昨日、3 本周、4 本月，分页加载。
 */
public class EstimateActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Adapter over list, with item_empty shown when there are no rows.
     */
    EstimateAdapter estimateAdapter;
    ArrayList<EstimatedEarnings.Data> list = new ArrayList<>();
    /**
     * type is fixed in initData; page and lastPage start at 0 and are only updated from successful
     * responses.
     */
    int type, page, lastPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_estimate;
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
        rv.setLayoutManager(new LinearLayoutManager(this));
        estimateAdapter = new EstimateAdapter(R.layout.item_estimate, list, activity);
        estimateAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty, null));
        rv.setAdapter(estimateAdapter);
    }

    @Override
    protected void initData() {
        // getInt returns 0 when the extra is absent, which falls through to the default title.
        type = getIntent().getExtras().getInt("type");
        switch (type) {
            case 3:
                titleName.setText(getString(R.string.sb_estimate_title3));
                break;
            case 4:
                titleName.setText(getString(R.string.sb_estimate_title4));
                break;
            // Any value other than 3 or 4, including 1, uses the first title.
            default:
                titleName.setText(getString(R.string.sb_estimate_title1));
                break;
        }
        // page holds the last page the server answered; each request asks for page + 1.
        getEstimatedEarnings(page);
    }

    @Override
    protected void setEvent() {
        estimateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example with lastPage 3: pages 1, 2 and 3 are requested; after page 3, page
                // equals lastPage and the footer shows its end state.
                if (page < lastPage) {
                    getEstimatedEarnings(page);
                } else {
                    estimateAdapter.loadMoreEnd();
                }
            }
        }, rv);
    }

    private void getEstimatedEarnings(int pageIndex) {
        ApiStore.createApi(ApiService.class)
                .getEstimatedEarnings(ConstantUtil.TOKEN, String.valueOf(pageIndex + 1), String.valueOf(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<EstimatedEarnings>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResp<EstimatedEarnings> resp) {
                        if (resp.getCode() == 1) {
                            // page takes the server's current page, not the requested one, so the
                            // next load-more asks for the page after the one answered.
                            page = resp.getData().getCurrent_page();
                            lastPage = resp.getData().getLast_page();
                            // Page 1 replaces any rows already held, so a fresh first load never
                            // stacks on old data.
                            if (page == 1) {
                                estimateAdapter.setNewData(resp.getData().getData());
                            } else {
                                estimateAdapter.addData(resp.getData().getData());
                            }
                            // Ends the loading footer state so the next scroll to the bottom can
                            // fire load-more again.
                            estimateAdapter.loadMoreComplete();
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

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
