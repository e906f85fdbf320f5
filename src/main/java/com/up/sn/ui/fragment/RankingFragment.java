/*
 * Shows an auto-advancing banner above two tabbed ranking lists that share one search box.
 * initView sets up the tabs over VpAdapter, whose instantiateItem calls initItemList for pages 0
 * and 1. Each list has its own adapter, page counter and last page: the fields ending in 1 serve
 * tab 0, requested with type 2, and those ending in 2 serve tab 1, requested with type 1. ranking
 * sends page + 1, stores the reply's current and last page, and replaces the rows on page 1 or
 * appends them otherwise. setTitleVp loads the banner slides and starts a thread that advances the
 * banner until onDestroyView sets isStop.
 */
package com.up.sn.ui.fragment;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.up.sn.R;
import com.up.sn.adapter.RankingAdapter;
import com.up.sn.adapter.TitleAdapter;
import com.up.sn.base.BaseActivity;
import com.up.sn.base.BaseFragment;
import com.up.sn.data.BaseResp;
import com.up.sn.data.GetSlideList;
import com.up.sn.data.Ranking;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.util.ConstantUtil;
import com.up.sn.view.FixedSpeedScroller;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RankingFragment extends BaseFragment {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_list)
    ViewPager vpList;
    @BindView(R.id.vp_item)
    LinearLayout vpItem;
    private List<GetSlideList.Data> titleList = new ArrayList<>();
    RankingAdapter adapter1;
    RankingAdapter adapter2;
    /**
     * Last page received for each list, 1-based, and 0 before any reply or after a reset. ranking
     * asks for page + 1, so passing the counter fetches the next page: after a reply with
     * current_page 3, page1 is 3 and the next load-more asks for 4.
     */
    int page1;
    int page2;
    /**
     * Last page reported by the server; load-more stops once the counter reaches it.
     */
    int lastPage1;
    int lastPage2;
    /**
     * The activity this fragment is attached to; used for the soft keyboard and for posting banner
     * steps to the UI thread.
     */
    private BaseActivity activity;
    private List<String> tabTitles = new ArrayList<>();
    /**
     * volatile because onDestroyView writes it on the main thread and the banner thread reads it.
     */
    private volatile boolean isStop = false;

    /**
     * The activity set here is replaced in onAttach by the attached context.
     */
    public static Fragment getInstance(BaseActivity activity1) {
        RankingFragment fragment = new RankingFragment();
        fragment.activity = activity1;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other context fails this cast.
        activity = (BaseActivity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the banner thread with the view it turns.
        isStop = true;
    }

    @Override
    protected void initView() {
        tabTitles.add(getResources().getString(R.string.news8));
        tabTitles.add(getResources().getString(R.string.news9));
        vpList.setAdapter(new VpAdapter());
        tabLayout.setViewPager(vpList, tabTitles.toArray(new String[tabTitles.size()]));
        setTitleVp();
        // On the keyboard's search action, hides the keyboard and reloads each existing list from
        // page 1 with the new search text. Returning false leaves the event unconsumed.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    page2 = 0;
                    page1 = 0;
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    // Each adapter stays null until the pager has built its page, so only built
                    // pages are reloaded.
                    if (adapter1 != null) {
                        page1 = 0;
                        ranking(page1, 2, adapter1);
                    }
                    if (adapter2 != null) {
                        page2 = 0;
                        ranking(page2, 1, adapter2);
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_ranking;
    }

    /**
     * Swaps ViewPager's private mScroller field for a FixedSpeedScroller, which gives each banner
     * move a 400 ms accelerating scroll. If reflection fails, the exception is swallowed and the
     * default scroller stays.
     */
    private void setTitleVp() {
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(vp.getContext(), new AccelerateInterpolator());
            mField.set(vp, mScroller);
            mScroller.setmDuration(400);
        } catch (Exception e) {
        }

        ApiStore.createApi(ApiService.class).getSlideList(ConstantUtil.TOKEN, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<GetSlideList>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull GetSlideList entity) {
                        if (entity.getCode() == 1)
                        {
                            GetSlideList.Data[] data = entity.getData();
                            // Slides are appended to titleList rather than replacing it.
                            for (int i = 0; i < data.length; i++) {
                                titleList.add(data[i]);
                            }
                            // TitleAdapter is given the pager and vpItem along with the slides.
                            TitleAdapter titleAdapter = new TitleAdapter(activity, titleList, vp, vpItem);
                            vp.setAdapter(titleAdapter);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // The banner thread starts right away, not after the slides arrive.
        autoPlayView();
    }

    /**
     * 自动播放
     */
    private void autoPlayView() {
        // The loop posts one advance step to the UI thread and then sleeps 5400 ms. Since isStop
        // is checked only between steps, the thread can take up to one sleep to notice the stop.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isStop) {
                    // 利用runOnUiThread()方法，防止在子线程操作界面引起的崩溃
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // vp is nulled once the view is unbound, and this check keeps a late
                            // step from touching it.
                            if (null != vp) {
                                // Moves one page forward; what follows the last slide depends on
                                // TitleAdapter.
                                vp.setCurrentItem(vp.getCurrentItem() + 1);
                            }
                        }
                    });
                    SystemClock.sleep(5400);
                }
            }
        }).start();
    }

    /**
     * Sets up one tab's list, where p is the pager position (0 or 1), then loads its first page.
     * The refresh layout's own load-more is switched off, so paging is driven by the adapter's
     * load-more and the layout's listener below does not fire while that holds.
     */
    private void initItemList(RecyclerView rv, int p, SmartRefreshLayout normalView) {
        normalView.setEnableLoadMore(false);
        ArrayList<Ranking.Data> list = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        RankingAdapter rankingAdapter = new RankingAdapter(R.layout.item_ranking_list, list);
        // Shown by the adapter while its list has no rows.
        rankingAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.item_empty, null));
        rv.setAdapter(rankingAdapter);

        if (p == 0) {
            adapter1 = rankingAdapter;
            rankingAdapter.setEnableLoadMore(true);
            page1 = 0;
            ranking(page1, 2, rankingAdapter);
        } else {
            adapter2 = rankingAdapter;
            rankingAdapter.setEnableLoadMore(true);
            page2 = 0;
            ranking(page2, 1, rankingAdapter);
        }

        // Asks for the next page only while the counter is below the last page. Example: with
        // page1 = 2 and lastPage1 = 2 the list is marked ended; before any reply both are 0, so
        // the list is marked ended too.
        rankingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (p == 0) {
                    if (page1 < lastPage1) {
                        ranking(page1, 2, rankingAdapter);
                    } else {
                        rankingAdapter.loadMoreEnd();
                    }
                } else {
                    if (page2 < lastPage2) {
                        ranking(page2, 1, rankingAdapter);
                    } else {
                        rankingAdapter.loadMoreEnd();
                    }
                }
            }
        }, rv);


        // Resetting the counter to 0 makes ranking ask for page 1, whose reply replaces the rows
        // instead of appending.
        normalView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
                if (p == 0) {
                    page1 = 0;
                    ranking(page1, 2, rankingAdapter);
                } else {
                    page2 = 0;
                    ranking(page2, 1, rankingAdapter);
                }
                // The spinner closes after 1000 ms, independent of the reply.
                refreshLayout.finishRefresh(1000);
            }
        });
        normalView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
                if (p == 0) {
                    ranking(page1, 2, rankingAdapter);
                } else {
                    ranking(page2, 1, rankingAdapter);
                }
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    /**
     * page is the last page received and p is the server's type (2 for tab 0, 1 for tab 1); the
     * current search text goes with every request. On code 1 it copies the rows, stores the pages
     * for the matching tab, sets or appends the rows, and ends the load-more spinner. Example:
     * page 0 sends 1, and a reply with current_page 1 and last_page 5 replaces the rows. Any other
     * code leaves the spinner running.
     */
    private void ranking(int page, int p, RankingAdapter rankingAdapter) {
        ApiStore.createApi(ApiService.class).ranking(ConstantUtil.TOKEN, page + 1, p, search.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<Ranking>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResp<Ranking> entity) {
                        if (entity.getCode() == 1)
                        {
                            Ranking.Data[] data = entity.getData().getData();
                            ArrayList<Ranking.Data> list = new ArrayList<>();
                            for (int i = 0; i < data.length; i++) {
                                list.add(data[i]);
                            }
                            if (p == 2) {
                                page1 = entity.getData().getCurrent_page();
                                lastPage1 = entity.getData().getLast_page();
                                // Which page this was is taken from the reply, not from the
                                // request, so the stored counter follows the server.
                                if (page1 == 1)//请求的是第一页
                                    rankingAdapter.setNewData(list);
                                else
                                    rankingAdapter.addData(list);
                            } else {
                                page2 = entity.getData().getCurrent_page();
                                lastPage2 = entity.getData().getLast_page();
                                if (page2 == 1)//请求的是第一页
                                    rankingAdapter.setNewData(list);
                                else
                                    rankingAdapter.addData(list);
                            }

                            rankingAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Marks the load-more as failed so the adapter can offer a retry.
                        rankingAdapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Serves the two ranking tabs. Each instantiateItem builds a fresh list and adapter and resets
     * that tab's counter, so a rebuilt page reloads from page 1 and replaces adapter1 or adapter2.
     */
    public class VpAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page object is its own root view, as returned by instantiateItem.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_consultation_list, null);
            RecyclerView rv = inflate.findViewById(R.id.rv);
            SmartRefreshLayout normalView = inflate.findViewById(R.id.normal_view);
            initItemList(rv, position, normalView);
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Must match the two titles given to the tab layout in initView.
            return 2;
        }

    }
}
