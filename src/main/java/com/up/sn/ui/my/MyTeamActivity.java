/*
 * Shows a page-by-page list of team members in three modes chosen by the "type" extra. Mode 1
 * loads the user's team and, when the response carries a parent, a header with that parent's
 * avatar, name and phone. Mode 2 loads the user's own children list, and any other value loads the
 * list for the member whose "id" extra is given. initView builds the RecyclerView and adapter,
 * initData picks the mode and fires the first request, and setEvent wires row taps and load-more.
 * The request methods share page and lastPage with the load-more listener, and each subscription
 * goes into one CompositeDisposable that onDestroy disposes.
 */
package com.up.sn.ui.my;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.up.sn.R;
import com.up.sn.adapter.TeamAdapter;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseResp;
import com.up.sn.data.MyTeam;
import com.up.sn.data.MyTeam2;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.JumpUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MyTeamActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.layout2)
    ImageView layout2;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.recommend)
    CardView recommend;
    TeamAdapter teamAdapter;
    /**
     * Starts empty, so the empty view set in initView is what shows until the first page arrives.
     */
    ArrayList<MyTeam.Team> list = new ArrayList<>();
    /**
     * Last page number the server reported, 0 before any response; each request sends page + 1, so
     * the first call asks for page 1.
     */
    int page;
    /**
     * Server's last page number; the load-more listener stops requesting once page reaches it.
     */
    int lastPage;
    /**
     * Mode from the intent: 1 team, 2 own children list, anything else the list for the member in
     * id.
     */
    int type;
    /**
     * Member whose list is shown in the third mode; read and sent only in that mode.
     */
    int id;
    /**
     * Holds every request's subscription so onDestroy can cancel responses still in flight.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }


    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);

        rv.setLayoutManager(new LinearLayoutManager(this));
        teamAdapter = new TeamAdapter(R.layout.item_team, list, activity);
        // The adapter shows this view whenever its data is empty, including before the first
        // response and after an empty first page.
        teamAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty, null));
        rv.setAdapter(teamAdapter);


    }

    @Override
    protected void initData() {
        // The intent must carry extras; a missing "type" reads as 0 with Bundle.getInt and so
        // falls into the third branch.
        type = getIntent().getExtras().getInt("type");
        // The header views start hidden in every mode; only myTeam can show them again, once a
        // parent is returned.
        if (type == 1) {
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            title_name.setText("我的团队");
            myTeam(page);
        } else if (type == 2) {
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            title_name.setText("我的下级");
            // Passes mode 2 to the adapter; mode 1 never calls setType, so the adapter keeps its
            // default there.
            teamAdapter.setType(2);
            myChildren(page);
        } else {
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            title_name.setText("TA的下级");
            teamAdapter.setType(3);
            // id must be set before myTeam2 runs, because the request sends it.
            id = getIntent().getExtras().getInt("id");
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            myTeam2(page);
        }
    }



    /**
     * Loads one page of the user's children list; page is the last page already shown, so the
     * request sends page + 1.
     */
    private void myChildren(int page) {
        ApiStore.createApi(ApiService.class)
                .myChildren(ConstantUtil.TOKEN, String.valueOf(page + 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<MyTeam>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<MyTeam> resp) {
                        // Only a code of 1 counts as success; any other code changes nothing here.
                        if (resp.getCode() == 1) {
                            ArrayList<MyTeam.Team> list = resp.getData().getTeam().getData();
                            // Example: current_page 2 and last_page 5 make the next load-more
                            // request send "3". Loading stops once page reaches lastPage.
                            MyTeamActivity.this.page = resp.getData().getTeam().getCurrent_page();
                            MyTeamActivity.this.lastPage = resp.getData().getTeam().getLast_page();
                            // A first page replaces the adapter's data, which also covers a fresh
                            // screen starting from page 0; any later page is appended.
                            if (MyTeamActivity.this.page == 1) {
                                teamAdapter.setNewData(list);

                            } else {
                                teamAdapter.addData(list);
                            }
                            // Lets the adapter fire onLoadMoreRequested again when the user next
                            // reaches the bottom.
                            teamAdapter.loadMoreComplete();
                        }

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        ToastUtil.show(activity, getString(R.string.sa_toast_network));
                        // page is not advanced on error, so the next attempt asks for the same
                        // page again.
                        teamAdapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same paging as myChildren, plus the parent header, which is handled on the first page only.
     */
    private void myTeam(int page) {
        ApiStore.createApi(ApiService.class)
                .myTeam(ConstantUtil.TOKEN, String.valueOf(page + 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<MyTeam>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<MyTeam> resp) {
                        if (resp.getCode() == 1) {
                            ArrayList<MyTeam.Team> list = resp.getData().getTeam().getData();
                            MyTeamActivity.this.page = resp.getData().getTeam().getCurrent_page();
                            MyTeamActivity.this.lastPage = resp.getData().getTeam().getLast_page();
                            if (MyTeamActivity.this.page == 1) {
                                teamAdapter.setNewData(list);
                                // The header is filled and shown only when the first page carries
                                // a parent; with none it stays hidden.
                                if (resp.getData().getParent() != null) {
                                    // Glide loads the avatar asynchronously and crops it to a
                                    // circle before placing it in ivTitle.
                                    Glide.with(activity).load(resp.getData().getParent().getAvatar()).apply(new RequestOptions().circleCrop()).into(ivTitle);
                                    name.setText(resp.getData().getParent().getUsername());
                                    phone.setText(resp.getData().getParent().getMobile());
                                    layout1.setVisibility(View.VISIBLE);
                                    layout2.setVisibility(View.VISIBLE);
                                } else {
                                    layout1.setVisibility(View.GONE);
                                    layout2.setVisibility(View.GONE);
                                }
                            } else {
                                teamAdapter.addData(list);
                            }
                            teamAdapter.loadMoreComplete();
                        }

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        ToastUtil.show(activity, getString(R.string.sa_toast_network));
                        teamAdapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Lists the members under the one in id; here the paging fields sit directly on the response
     * data rather than under a team object.
     */
    private void myTeam2(int page) {
        ApiStore.createApi(ApiService.class)
                .myTeam2(ConstantUtil.TOKEN, String.valueOf(id), String.valueOf(page + 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<MyTeam2>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<MyTeam2> resp) {
                        if (resp.getCode() == 1) {
                            MyTeamActivity.this.page = resp.getData().getCurrent_page();
                            MyTeamActivity.this.lastPage = resp.getData().getLast_page();
                            ArrayList<MyTeam.Team> list = resp.getData().getData();
                            if (MyTeamActivity.this.page == 1) {
                                teamAdapter.setNewData(list);

                            } else {
                                teamAdapter.addData(list);
                            }
                            teamAdapter.loadMoreComplete();
                        }

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        ToastUtil.show(activity, getString(R.string.sa_toast_network));
                        teamAdapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void setEvent() {
        // Tapping a row's child view opens a new screen of this same activity in mode 3 for that
        // row's member, so the hierarchy is walked one level per screen.
        teamAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                // getItem reads the row at position from the adapter's current data, which
                // includes all appended pages.
                bundle.putInt("id", teamAdapter.getItem(position).getId());
                JumpUtil.overlay(activity, MyTeamActivity.class, bundle);

            }
        });
        // Runs when the list is scrolled to its end and reuses the mode from initData, so the next
        // page comes from the same endpoint; once page has reached lastPage, loadMoreEnd tells the
        // adapter no more pages exist and no request is made.
        teamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page < lastPage) {
                    if (type == 1){
                        myTeam(page);
                    }else if (type == 2){
                        myChildren(page);
                    }else {
                        myTeam2(page);
                    }

                } else {
                    teamAdapter.loadMoreEnd();
                }
            }
        }, rv);

    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy means no late response can touch the adapter or header
        // views after the activity is torn down.
        disposables.dispose();
        super.onDestroy();
    }


}
