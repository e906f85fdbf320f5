/*
 * Lists users and lets the current user follow or unfollow them. getFollowList sends the trimmed
 * search text with the token and replaces the rows on success. It runs on start, on the search
 * button and on the keyboard's search action. Each row's type view calls setFollow, which changes
 * the follow state on the server and then redraws only that row from the reply. Replies are
 * handled on the main thread, and setEvent needs the adapter that initView builds.
 */
package com.up.sn.ui.news;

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
import com.up.sn.adapter.FollowAdapter;
import com.up.sn.adapter.GetFollowList;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseResp;
import com.up.sn.data.SetFollow;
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
 * 关注列表：不输关键字时是我关注的人，输入关键字搜索用户；每行的按钮关注或取消关注。
 */
public class FollowListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.rv)
    RecyclerView rv;

    FollowAdapter followAdapter;
    /**
     * Starts empty, so the empty view shows until the first successful reply.
     */
    ArrayList<GetFollowList.NameList> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_list;
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
        rv.setLayoutManager(new LinearLayoutManager(this));
        followAdapter = new FollowAdapter(R.layout.item_follow, list, activity);
        followAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty, null));
        rv.setAdapter(followAdapter);
    }

    @Override
    protected void initData() {
        getFollowList();
    }

    @Override
    protected void setEvent() {
        followAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the type view changes following, and any other child click is ignored.
                if (view.getId() == R.id.type) {
                    setFollow(position);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action so the keyboard does not handle it
                // too. Other actions return false and get their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getFollowList();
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
                getFollowList();
                break;
        }
    }

    private void getFollowList() {
        // The keyword is trimmed, so text made only of spaces is sent as an empty string.
        ApiStore.createApi(ApiService.class).getFollowList(ConstantUtil.TOKEN, etSearch.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<GetFollowList>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResp<GetFollowList> resp) {
                        if (resp.getCode() == 1) {
                            // Each successful reply replaces the whole list, so results from
                            // earlier searches do not pile up.
                            followAdapter.setNewData(resp.getData().getData());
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

    private void setFollow(final int position) {
        // The row object is taken before the request, so the reply updates that same object.
        final GetFollowList.NameList item = followAdapter.getItem(position);
        ApiStore.createApi(ApiService.class).setFollow(ConstantUtil.TOKEN, item.getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<SetFollow>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResp<SetFollow> resp) {
                        // The message is shown on success and failure alike, while the row changes
                        // only on code 1.
                        ToastUtil.show(activity, resp.getMsg());
                        if (resp.getCode() == 1) {
                            // The new flag comes from the server's reply rather than being flipped
                            // locally, so the row matches the server's state.
                            item.setIsFollow(resp.getData().getIs_follow());
                            // Adapter positions count header rows but getItem positions do not.
                            // With one header, data row 0 is redrawn at adapter position 1.
                            followAdapter.notifyItemChanged(position + followAdapter.getHeaderLayoutCount());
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
