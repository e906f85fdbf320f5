/*
 * Shows three tabbed lists of consultation posts, each paged from the index API by a type code,
 * with like, comment and share actions on every row. A ViewPager adapter builds each tab page and
 * passes its list and refresh layout to initItemList. initItemList makes the row adapter, wires
 * clicks, pull-to-refresh and load-more, and starts the first request through index. index asks
 * for page + 1 of a type and writes the server's current and last page into per-type fields, which
 * the refresh and load-more listeners read to choose the next request. The third tab adds a
 * horizontal category row whose selection sets category_id and reloads that tab, while liking and
 * sharing call their own endpoints and patch the tapped row in place.
 */
package com.up.sn.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.up.sn.R;
import com.up.sn.adapter.ConsultaionAdapter;
import com.up.sn.adapter.HTitleAdapter;
import com.up.sn.base.BaseFragment;
import com.up.sn.data.BaseResp;
import com.up.sn.data.GetCategory;
import com.up.sn.data.Index;
import com.up.sn.data.SetLike;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.DetailsZXActivity;
import com.up.sn.ui.PostingActivity;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.JumpUtil;
import com.up.sn.util.toast.ToastUtil;
import com.up.sn.view.MyRecyclerView;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zzhoujay.richtext.RichText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pages are keyed by tab position but requests by type code: position 0 uses type 2, position 1
 * uses type 3, and position 2 uses type 1, the only type sent with a category.
 */
public class ConsultationFragment extends BaseFragment {


    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.btn_posting)
    FloatingActionButton btnPosting;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    /**
     * Holds the most recently created share popup so its platform buttons can dismiss it.
     */
    PopupWindow popShareWindow;
    /**
     * Category filter for type 1 only; it stays 0 until a category in the horizontal row is
     * picked, and requests for types 2 and 3 always send 0.
     */
    int category_id;
    /**
     * Page number the server last returned for types 1, 2 and 3; 0 means the next request asks for
     * page 1, because index sends page + 1.
     */
    int page1, page2, page3;
    /**
     * Last page the server reported for each type; load-more asks for another page only while the
     * matching page field is below it.
     */
    int lastPage1, lastPage2, lastPage3;
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Replaced by every initItemList call, so it refers to whichever page was built last; the
     * listeners inside initItemList use their own local adapter instead.
     */
    ConsultaionAdapter consultaionAdapter;
    /**
     * Refresh layout of the category tab, assigned when that page is inflated; the tab listener,
     * the category row and getCategory all act on it.
     */
    SmartRefreshLayout normalView2;


    /**
     * Creates the fragment with no arguments, so the page fields and category_id start at 0.
     */
    public static Fragment getInstance() {
        return new ConsultationFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_consultation;
    }

    @Override
    protected void initData() {
        //初始化缓存路径
        RichText.initCacheDir(getActivity());

        //调试模式，在logcat中产生日志信息
        RichText.debugMode = true;
    }

    @Override
    protected void initView() {


        // Titles are added in page order, so title i labels ViewPager position i.
        tabTitles.add(getResources().getString(R.string.information2));
        tabTitles.add(getResources().getString(R.string.information3));
        tabTitles.add(getResources().getString(R.string.information4));
        vp.setAdapter(new VpAdapter());
        tabLayout.setViewPager(vp, tabTitles.toArray(new String[tabTitles.size()]));
        // A limit of 3 reaches every page of the three-page adapter, so switching tabs keeps the
        // built pages and their loaded lists instead of rebuilding them.
        vp.setOffscreenPageLimit(3);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting the category tab reloads it: autoRefresh runs that page's refresh
                // listener, which resets page1 and fetches page 1 again.
                if (position == 2) {
                    normalView2.autoRefresh();
                    consultaionAdapter.loadMoreComplete();

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


    }

    @OnClick(R.id.btn_posting)
    public void onViewClicked() {
        JumpUtil.overlay(getActivity(), PostingActivity.class);

    }

    /**
     * Builds each page as a plain view rather than a child fragment; the view itself is the page
     * key, which isViewFromObject compares by identity.
     */
    public class VpAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View inflate = null;
            switch (position) {
                case 0:
                    // Position 0 lists type 2 and has no category row.
                    inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_consultation_list, null);
                    SmartRefreshLayout normalView = inflate.findViewById(R.id.normal_view);
                    RecyclerView rv = inflate.findViewById(R.id.rv);
                    initItemList(rv, normalView, 2, null);
                    // initItemList has just assigned the field, so this check passes and
                    // autoRefresh fires the refresh listener, which resets page2 and requests page
                    // 1.
                    if (consultaionAdapter != null) {
                        normalView.autoRefresh();
                        consultaionAdapter.loadMoreComplete();
                    }

                    break;
                case 1:
                    inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_consultation_list, null);
                    SmartRefreshLayout normalView1 = inflate.findViewById(R.id.normal_view);
                    RecyclerView rv1 = inflate.findViewById(R.id.rv);

                    // Position 1 lists type 3 and is refreshed the same way as position 0.
                    initItemList(rv1, normalView1, 3, null);
                    if (consultaionAdapter != null) {
                        normalView1.autoRefresh();
                        consultaionAdapter.loadMoreComplete();
                    }
                    break;
                case 2:
                    // Position 2 uses a second layout that adds the horizontal category row rv_h;
                    // it is not auto-refreshed here, so the first index call in initItemList loads
                    // it.
                    inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_consultation_list2, null);
                    MyRecyclerView rv_h = inflate.findViewById(R.id.rv_h);
                    RecyclerView rv2 = inflate.findViewById(R.id.rv);
                    normalView2 = inflate.findViewById(R.id.normal_view);
                    initItemList(rv2, normalView2, 1, rv_h);

                    break;
            }

            // The inflated view is added to the container and also returned as the page key, which
            // destroyItem later removes.
            container.addView(inflate);
            return inflate;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * Sets up one page: a fresh adapter over an empty list, the first request for the page's type,
     * row click handling and both paging paths. type selects the API type and the paging fields;
     * rv_h is read only for type 1 and is null for the other pages.
     */
    private void initItemList(RecyclerView rv, SmartRefreshLayout smartRefresh, int type, MyRecyclerView rv_h) {
        // Load-more on the refresh layout is switched off here, so paging runs through the
        // adapter's load-more listener rather than a pull-up gesture.
        smartRefresh.setEnableLoadMore(false);
        List<Index.Data> list = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        ConsultaionAdapter consultaionAdapter = new ConsultaionAdapter(R.layout.item_consultation_list, list, getActivity());
        this.consultaionAdapter = consultaionAdapter;
        // Shown by the adapter while its list is empty, which includes the time before the first
        // response arrives.
        consultaionAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.item_empty, null));
        // The first request passes the current page field, which is 0 on a new fragment, so page 1
        // is requested.
        switch (type) {
            case 1:
                index(1, page1, category_id, consultaionAdapter);
                // Only the type 1 adapter gets setType(1) and a category row.
                consultaionAdapter.setType(1);
                initItemLists(rv_h, consultaionAdapter);
                break;
            case 2:
                index(2, page2, 0, consultaionAdapter);
                break;
            case 3:
                index(3, page3, 0, consultaionAdapter);
                break;
        }
        rv.setAdapter(consultaionAdapter);

        consultaionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives the post id under the key "id"; the comment button
                // below opens the same screen in the same way.
                bundle.putInt("id", consultaionAdapter.getItem(position).getId());

                JumpUtil.overlay(getActivity(), DetailsZXActivity.class, bundle);

            }
        });
        consultaionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.btn_fabulous:
                        // Like requests send type 1; view is the tapped button, and rv lets
                        // setLike find the row's count view.
                        setLike(1, consultaionAdapter.getItem(position).getId(), position, view, consultaionAdapter, rv);

                        break;
                    case R.id.btn_comment:
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", consultaionAdapter.getItem(position).getId());

                        JumpUtil.overlay(getActivity(), DetailsZXActivity.class, bundle);

                        break;
                    case R.id.btn_share:
                        popShare(consultaionAdapter, position, view);

                        break;
                }


            }
        });
        //上拉加载
        consultaionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with page3 = 2 and lastPage3 = 5, index sends page 3; once page3
                // reaches 5, loadMoreEnd stops further requests.
                if (type == 3) {
                    if (page3 < lastPage3) {//当前页<最后一页 加载下一页
                        index(3, page3, 0, consultaionAdapter);

                    } else {//最后一页 加载完成
                        consultaionAdapter.loadMoreEnd();
                    }
                } else if (type == 2) {
                    if (page2 < lastPage2) {//当前页<最后一页 加载下一页
                        index(2, page2, 0, consultaionAdapter);

                    } else {//最后一页 加载完成
                        consultaionAdapter.loadMoreEnd();
                    }
                } else if (type == 1) {
                    if (page1 < lastPage1) {//当前页<最后一页 加载下一页
                        index(1, page1, category_id, consultaionAdapter);

                    } else {//最后一页 加载完成
                        consultaionAdapter.loadMoreEnd();
                    }
                }


            }
        }, rv);
        //下拉刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                // Resetting the page field to 0 makes index request page 1, and a page 1 reply
                // replaces the list instead of appending to it.
                switch (type) {
                    case 1:
                        page1 = 0;
                        index(1, page1, category_id, consultaionAdapter);
                        break;
                    case 2:
                        page2 = 0;
                        index(2, page2, 0, consultaionAdapter);
                        break;
                    case 3:
                        page3 = 0;
                        index(3, page3, 0, consultaionAdapter);
                        break;
                }
                // The refresh indicator closes after 1000 ms, whether or not the response has
                // arrived.
                refreshlayout.finishRefresh(1000);
            }
        });
        //上拉加载
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // For type 1 this also rebuilds the category row and fetches the categories again
                // on each call.
                switch (type) {
                    case 1:
                        index(1, page1, category_id, consultaionAdapter);
                        initItemLists(rv_h, consultaionAdapter);

                        break;
                    case 2:
                        index(2, page2, 0, consultaionAdapter);

                        break;
                    case 3:
                        index(3, page3, 0, consultaionAdapter);
                        break;
                }
                // As with refresh, the indicator closes after 1000 ms regardless of the reply.
                refreshlayout.finishLoadMore(1000);
            }
        });

    }

    /**
     * Requests one page of posts for a type on the io scheduler and handles the reply on the main
     * thread. It sends page + 1, so callers pass the last page already loaded, and the reply's
     * current_page, not the number sent, is stored back. The adapter parameter shadows the field,
     * so each reply reaches the page that asked for it.
     */
    private void index(int type, int page, int category_id, ConsultaionAdapter consultaionAdapter) {
        ApiStore.createApi(ApiService.class).index(ConstantUtil.TOKEN, type, page + 1, category_id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<BaseResp<Index>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseResp<Index> indexBaseResp) {
                // Only code 1 updates the list. Other codes and errors leave the list and the
                // paging fields unchanged; an error fails the load-more.
                if (indexBaseResp.getCode() == 1) {
                    Index data = indexBaseResp.getData();
                    ArrayList<Index.Data> list = new ArrayList<>();
                    Log.e("data", data.toString());
                    // Copies the response array into a list, because the adapter takes a List.
                    for (int i = 0; i < data.getData().length; i++) {
                        list.add(data.getData()[i]);
                        Log.e("list" + "data" + i, list.toString());
                    }

                    switch (type) {
                        case 1:
                            Log.e("indexBaseResp", list.toString());

                            // Example: a refresh sets page1 = 0, so page 1 is requested and a
                            // current_page of 1 replaces the list; the next load-more then sends
                            // 2, and that reply is appended.
                            page1 = data.getCurrent_page();
                            lastPage1 = data.getLast_page();
                            if (page1 == 1) {
                               consultaionAdapter.setNewData(list);
                            } else {

                                consultaionAdapter.addData(list);
                            }
                            Log.e("list:", list.toString());

                          // Re-arms the adapter's load-more so that scrolling to the end can
                          // request the next page.
                          consultaionAdapter.loadMoreComplete();

                            break;
                        case 2:
                            page2 = data.getCurrent_page();
                            lastPage2 = data.getLast_page();


                            if (page2 == 1) {
                               consultaionAdapter.setNewData(list);
                            } else {
                               consultaionAdapter.addData(list);
                            }
                            Log.e("listA:", list.toString());
                          consultaionAdapter.loadMoreComplete();
                            break;
                        case 3:
                            page3 = data.getCurrent_page();
                            lastPage3 = data.getLast_page();

                            if (page3 == 1) {
                                consultaionAdapter.setNewData(list);
                            } else {
                                consultaionAdapter.addData(list);
                            }

                            Log.e("listB:", list.toString());
                           consultaionAdapter.loadMoreComplete();
                            break;
                    }
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Marks load-more as failed; the page fields stay as they were, so a retry asks
                // for the same page.
                consultaionAdapter.loadMoreFail();
            }

            @Override
            public void onComplete() {


            }
        });
    }

    /**
     * Builds the horizontal category row for the type 1 page: an empty title adapter that
     * getCategory fills later, and a click handler that switches category_id and reloads the list.
     */
    private void initItemLists(MyRecyclerView rv_h, ConsultaionAdapter consultaionAdapter) {
        List<GetCategory.Data> list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_h.setLayoutManager(linearLayoutManager);
        final HTitleAdapter titleAdapter = new HTitleAdapter(R.layout.item_consultation_lists, list);
        rv_h.setAdapter(titleAdapter);
        titleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the category already in use does nothing, so the same list is not
                // reloaded.
                if (titleAdapter.getItem(position).getId() != category_id) {
                    titleAdapter.setViewSelected(view, position);
                    category_id = titleAdapter.getItem(position).getId();

                    // Re-enables the adapter's load-more, which loadMoreEnd may have stopped for
                    // the previous category.
                    consultaionAdapter.setEnableLoadMore(true);
                    page1 = 1;
                    index(1, page1, category_id, consultaionAdapter);
                    // autoRefresh runs the refresh listener, which resets page1 to 0 and requests
                    // page 1 for the new category.
                    normalView2.autoRefresh();

                }

            }
        });

        getCategory(titleAdapter);


    }

    /**
     * Fetches the categories off the main thread and, on code 1, replaces the row's items; other
     * codes and errors leave the row unchanged.
     */
    private void getCategory(HTitleAdapter titleAdapter) {
        ApiStore.createApi(ApiService.class).getCategory(ConstantUtil.TOKEN).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<GetCategory>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull GetCategory getCategory) {
                if (getCategory.getCode() == 1) {
                    List<GetCategory.Data> data = Arrays.asList(getCategory.getData());
                    titleAdapter.setNewData(data);
                   // Notifies the consultaionAdapter field, not a parameter, and then closes
                   // normalView2's refresh indicator after 3000 ms.
                   consultaionAdapter.notifyDataSetChanged();
                    normalView2.finishRefresh(3000);


                }


            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Toggles a like for a post and patches the tapped row from the reply. When is_like is 1, it
     * selects the icon, runs the adapter's animation and adds one to like_num; any other value
     * deselects the icon and subtracts one.
     */
    private void setLike(int type, int id, int position, View view, ConsultaionAdapter consultaionAdapter, RecyclerView rv) {
        ApiStore.createApi(ApiService.class).setLike(ConstantUtil.TOKEN, type, id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<BaseResp<SetLike>>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseResp<SetLike> likeBaseResp) {
                if (likeBaseResp.getCode() == 1) {
                    ToastUtil.show(getActivity(), likeBaseResp.getMsg());

                    // The tapped view must be a PercentLinearLayout whose first child is the like
                    // icon; that child's selected state shows the like.
                    if (likeBaseResp.getData().getIs_like() == 1) {
                        ((PercentLinearLayout) view).getChildAt(0).setSelected(true);
                        consultaionAdapter.startAnimator(position, rv);

                    } else {
                        ((PercentLinearLayout) view).getChildAt(0).setSelected(false);
                    }
                    // Returns null when the row is not laid out, which decides below between
                    // writing the text directly and rebinding the row.
                    TextView viewByPosition = (TextView) consultaionAdapter.getViewByPosition(rv, position, R.id.tv_fabulous);

                    // Example: like_num 4 becomes 5 when the reply says is_like 1, or 3 otherwise;
                    // the count is adjusted locally rather than read from the reply.
                    consultaionAdapter.getData().get(position).setLike_num(likeBaseResp.getData().getIs_like() == 1 ? consultaionAdapter.getData().get(position).getLike_num() + 1 : consultaionAdapter.getData().get(position).getLike_num() - 1);
                    // A row scrolled off meanwhile is bound again with the kept count and state.
                    if (viewByPosition != null) {
                        viewByPosition.setText(String.valueOf(consultaionAdapter.getData().get(position).getLike_num()));
                    } else {
                        consultaionAdapter.getData().get(position).setIs_like(likeBaseResp.getData().getIs_like());
                        consultaionAdapter.notifyItemChanged(position);
                    }

                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shares one post through the umeng share library. It builds a web card from the row's
     * share_url, title and content, shows a bottom popup with four platforms, and dims the
     * activity window while the popup is open.
     */
    private void popShare(ConsultaionAdapter consultaionAdapter, int position, View view) {
        Index.Data item = consultaionAdapter.getItem(position);
        String title = item.getTitle();
        String content = item.getContent();

        String share_url = item.getShare_url();

        final UMWeb web = new UMWeb(share_url);
        web.setTitle(title);//标题
        // The launcher icon is the thumbnail for every shared post.
        web.setThumb(new UMImage(getActivity(), R.mipmap.u_launcher));  //缩略图
        web.setDescription(content);//描述

        UMShareListener shareListener = new UMShareListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // The share count rises when sharing starts, before any result, so a cancelled or
                // failed share is still counted and logged; the new count comes from the item read
                // when the popup opened.
                int share_num = item.getShare_num() + 1;
                ((TextView) ((PercentLinearLayout) view).getChildAt(1)).setText(String.valueOf(share_num));
                consultaionAdapter.getData().get(position).setShare_num(share_num);

                setShareLog(consultaionAdapter.getItem(position).getId());

            }


            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(getActivity(), "成功了", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(getActivity(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();

            }
        };

        //微信 朋友圈 QQ 空间
        View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.pop10, null);
        // A new popup is created on each share tap; the field keeps only the latest one for the
        // button handlers.
        popShareWindow = new PopupWindow(shareView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popShareWindow.setOutsideTouchable(true);
        popShareWindow.setTouchable(true);
        popShareWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // Setting a background drawable together with outside touchability lets a touch outside
        // the popup dismiss it.
        popShareWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        // Anchors the popup to the activity's content root, so it sits at the bottom of the whole
        // screen rather than the pager page.
        View rootview = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        popShareWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // Dims the window while the popup is open; the dismiss listener restores full opacity
        // whether the popup closes from an outside tap or a platform button.
        changeWindowAlfa(0.5f);
        popShareWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeWindowAlfa(1f);
            }
        });
        // One ShareAction serves all four buttons; each click sets its own platform, the same web
        // card and the same listener before sharing.
        final ShareAction shareAction = new ShareAction(getActivity());

        shareView.findViewById(R.id.pop_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
                popShareWindow.dismiss();
            }
        });
        shareView.findViewById(R.id.pop_pengyouquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
                popShareWindow.dismiss();


            }
        });
        shareView.findViewById(R.id.pop_QQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareAction.setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
                popShareWindow.dismiss();

            }
        });
        shareView.findViewById(R.id.pop_qq2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                shareAction.setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(shareListener).share();
                popShareWindow.dismiss();

            }
        });


    }

    /**
     * Records a share of the post with the server, sending the id as a string.
     */
    private void setShareLog(int id) {


        // Fire-and-forget: the response is not read, and a failed log is dropped.
        ApiStore.createApi(ApiService.class).setShareLog(ConstantUtil.TOKEN, String.valueOf(id)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resp -> { }, e -> { });

    }


    /**
     * Sets the alpha of the whole activity window, 0.5 while the share popup is open and 1
     * afterwards, and adds the dim-behind flag in both cases.
     */
    void changeWindowAlfa(float alfa) {

        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();

        layoutParams.alpha = alfa;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(layoutParams);


    }


}
