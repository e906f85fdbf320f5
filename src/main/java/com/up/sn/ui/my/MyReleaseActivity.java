/*
 * Lists the user's posts in pages, filtered by a keyword that search takes from the input, and
 * opens a post's detail screen on tap. keyword, page and lastPage are shared by search, load-more
 * and the request method. search resets page so the next answer replaces the list, while load-more
 * appends the page after the last one answered until lastPage is reached.
 */
package com.up.sn.ui.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.up.sn.R;
import com.up.sn.adapter.MyReleaseAdapter;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseResp;
import com.up.sn.data.MyInformation;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.DetailsZXActivity;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.JumpUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 我的发布：可按关键字搜索，分页加载，点一行打开资讯详情。
 */
public class MyReleaseActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.rv)
    RecyclerView rv;

    MyReleaseAdapter myReleaseAdapter;
    /**
     * Backing list handed to the adapter when it is built.
     */
    ArrayList<MyInformation.Data> list = new ArrayList<>();
    /**
     * Both start at 0 and change only on successful responses.
     */
    int page, lastPage;
    /**
     * Starts empty and changes only through search; every later request, load-more included, sends
     * the current value.
     */
    String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_release;
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
        rv.setLayoutManager(new LinearLayoutManager(this));
        myReleaseAdapter = new MyReleaseAdapter(R.layout.item_my_release, list);
        myReleaseAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty, null));
        rv.setAdapter(myReleaseAdapter);
    }

    @Override
    protected void initData() {
        // page holds the last page the server answered; each request asks for page + 1.
        myInformation(page);
    }

    @Override
    protected void setEvent() {
        myReleaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The item's id travels as the "id" extra to DetailsZXActivity.
                bundle.putInt("id", myReleaseAdapter.getItem(position).getId());
                JumpUtil.overlay(activity, DetailsZXActivity.class, bundle);
            }
        });
        myReleaseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When the last answered page is lastPage or beyond, the footer is switched to its
                // end state instead of requesting more.
                if (page < lastPage) {
                    myInformation(page);
                } else {
                    myReleaseAdapter.loadMoreEnd();
                }
            }
        }, rv);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search and is consumed; other actions
                // return false so their default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                // The search button and the keyboard action share the same search path.
                search();
                break;
        }
    }

    private void search() {
        // Trimmed, so a keyword made only of spaces is sent as empty.
        keyword = etSearch.getText().toString().trim();
        // Resetting page to 0 makes the request ask for page 1, whose answer replaces the rows
        // instead of appending them. Example: after reaching page 3, a new search asks for page 1
        // and the list starts over.
        page = 0;
        myInformation(page);
    }

    private void myInformation(int pageIndex) {
        ApiStore.createApi(ApiService.class)
                .myInformation(ConstantUtil.TOKEN, keyword, String.valueOf(pageIndex + 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<MyInformation>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResp<MyInformation> resp) {
                        if (resp.getCode() == 1) {
                            // page follows the server's current page, so the next load-more asks
                            // for the one after it.
                            page = resp.getData().getCurrent_page();
                            lastPage = resp.getData().getLast_page();
                            if (page == 1) {
                                myReleaseAdapter.setNewData(resp.getData().getData());
                            } else {
                                myReleaseAdapter.addData(resp.getData().getData());
                            }
                            // Resets the footer so scrolling to the bottom can trigger another
                            // load.
                            myReleaseAdapter.loadMoreComplete();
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
}
