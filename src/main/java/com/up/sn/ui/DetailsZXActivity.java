/*
 * Shows one article and its comments. The article details are drawn into a header view above a
 * RecyclerView whose rows are the article's comments, loaded one page at a time. initData reads
 * the article id and starts two requests: zxdetail fills the header through addTitle, and
 * getCommentList loads comments. page and lastPage are shared by the loader, the load-more
 * listener and the comment-posting path. A layout listener measures the soft keyboard, lifts the
 * bottom input bar by that height and swaps the like and collection icons for the send button
 * while it is open.
 */
package com.up.sn.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.up.sn.R;
import com.up.sn.adapter.DetailsZXAdapter;
import com.up.sn.adapter.ImAdapter;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseData;
import com.up.sn.data.BaseResp;
import com.up.sn.data.GetCommentList;
import com.up.sn.data.SetCollection;
import com.up.sn.data.SetFollow;
import com.up.sn.data.SetLike;
import com.up.sn.data.ZXDetail;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.JumpUtil;
import com.up.sn.util.NavigationBar;
import com.up.sn.util.toast.ToastUtil;
import com.up.sn.view.NoScrollL;
import com.zzhoujay.richtext.RichText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * setEvent uses detailsZXAdapter, so initView must run before it.
 */
public class DetailsZXActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_share)
    RelativeLayout btnShare;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.it_layout)
    RelativeLayout itLayout;
    @BindView(R.id.tv_data)
    EditText tvData;
    @BindView(R.id.btn_like)
    ImageView btnLike;
    @BindView(R.id.btn_collection)
    ImageView btnCollection;
    @BindView(R.id.btn_ok)
    TextView btnOk;

    /**
     * Lives inside the header view rather than the activity layout, so it is not bound here. It is
     * assigned only in addTitle and stays null until the detail response arrives.
     */
    TextView btnFollow;

    /**
     * Starts empty and is handed to the adapter. Later pages come from lists built inside
     * getCommentList, not from this field.
     */
    DetailsZXAdapter detailsZXAdapter;
    ArrayList<GetCommentList.Data> list = new ArrayList<>();

    /**
     * id is the article id from the intent. page is the last page number the server reported, 0
     * before any load. twoId is the id of the comment being replied to, or 0 when no comment was
     * tapped. lastPage is the server's final page number.
     */
    int id, page, twoId, lastPage;
    /**
     * Header view holding the article details; addTitle and getCommentList look up its children by
     * id.
     */
    View inflate;
    /**
     * Null until zxdetail succeeds; addTitle, setFollow and the share handlers all read it.
     */
    ZXDetail.Info info;

    @Override
    protected void initView() {
        RichText.initCacheDir(activity); //初始化缓存路径
        RichText.debugMode = true;
        screenManager.setStatusBar2(activity);//沉浸式状态栏

        navigationBarHeight = NavigationBar.getNavigationBarHeight(getApplicationContext());//获取导航栏高度
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Each comment row is drawn from item_dd.
        detailsZXAdapter = new DetailsZXAdapter(R.layout.item_dd, list, activity);
        inflate = LayoutInflater.from(activity).inflate(R.layout.item_title_dd, null);
        // The header sits at adapter position 0, so every comment's adapter position is its list
        // index plus one; setLike relies on this.
        detailsZXAdapter.addHeaderView(inflate);
        // Sets how many rows from the end the adapter starts asking the load-more listener for the
        // next page.
        detailsZXAdapter.setPreLoadNumber(3);
        rv.setAdapter(detailsZXAdapter);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The default clears outRect, so it runs before the gap is set.
                super.getItemOffsets(outRect, view, parent, state);
                // outRect is reused across children, so every child that doesn't match has its
                // bottom gap reset to zero. Only the list's last item (the load-more footer below
                // the comments) gets a gap the height of the input bar.
                int i = parent.getChildAdapterPosition(view);
                // The size check keeps the input-bar gap off while no comments have loaded.
                if (detailsZXAdapter.getData().size() != 0 && i == detailsZXAdapter.getItemCount() - 1) {
                    outRect.bottom = itLayout.getHeight();
                } else {
                    outRect.bottom = 0;
                }
            }
        });
    }

    @Override
    protected void initData() {

        // The launching intent must carry extras. A missing "id" key reads as 0.
        id = getIntent().getExtras().getInt("id");
        Log.e("JumpId", id + "");
        // The two requests run independently, and their responses may arrive in either order. page
        // is still 0 here, so the first comment request asks for page 1.
        zxdetail();
        getCommentList(page);
    }

    /**
     * pageIndex is the last page already loaded, and the request asks for the next one. For
     * example, 0 asks for page 1, and after page 2 has loaded, load-more passes 2 and asks for
     * page 3.
     */
    private void getCommentList(int pageIndex) {
        ApiStore.createApi(ApiService.class)
                .getCommentList(ConstantUtil.TOKEN, id, pageIndex + 1)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<GetCommentList>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResp<GetCommentList> data) {

                        if (data.getCode() == 1) {
                            // Both numbers come from the response rather than a local counter, and
                            // the load-more listener compares them to decide whether to fetch
                            // again.
                            page = data.getData().getCurrent_page();
                            lastPage = data.getData().getLast_page();
                            // Copies the response array into a fresh list for the adapter.
                            GetCommentList.Data[] data1 = data.getData().getData();
                            ArrayList<GetCommentList.Data> list = new ArrayList<>();
                            for (int i = 0; i < data1.length; i++) {
                                list.add(data1[i]);
                            }

                            // Page 1 replaces the rows; this covers both the first load and the
                            // reload after posting a comment. Later pages append.
                            if (page == 1) {
                                if (list.size() == 0) {
                                    // An empty first page gives the header's "bo" layout 500 px of
                                    // bottom padding.
                                    RelativeLayout bo = inflate.findViewById(R.id.bo);
                                    bo.setPadding(0, 0, 0, 500);
                                }
                                detailsZXAdapter.setNewData(list);
                            } else {
                                detailsZXAdapter.addData(list);
                            }
                            // Marks this load finished so the adapter can ask for the next page.
                            detailsZXAdapter.loadMoreComplete();
                        } else {
                            // A refused page fails the load-more, so the footer offers it again.
                            detailsZXAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A network error fails the load-more the same way a refused page does.
                        detailsZXAdapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the article itself. On success it stores info, fills the header and sets the
     * bottom-bar icon states.
     */
    private void zxdetail() {
        ApiStore.createApi(ApiService.class)
                .zxdetail(ConstantUtil.TOKEN, id)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<ZXDetail>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResp<ZXDetail> data) {

                        if (data.getCode() == 1) {

                            info = data.getData().getInfo();
                            // The total comment count comes from the response's comment list. It
                            // must be copied into info before addTitle, which prints it.
                            info.setTotal(data.getData().getCommentList().getTotal());
                            addTitle();

                            // A flag value of 1 marks the article as already liked or collected;
                            // any other value leaves the icon unselected.
                            btnLike.setSelected(info.getIs_like() == 1);
                            btnCollection.setSelected(info.getIs_collection() == 1);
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

    /**
     * Fills the header from info, so info must already be set.
     */
    private void addTitle() {

        ((TextView) inflate.findViewById(R.id.title)).setText(info.getTitle());//标题

        ImageView iv = inflate.findViewById(R.id.iv);
        // circleCrop draws the avatar as a circle.
        Glide.with(activity).load(info.getAvatar()).apply(new RequestOptions().circleCrop()).into(iv);   //头像
        ((TextView) inflate.findViewById(R.id.name)).setText(info.getUsername());//作者名称

        // create_time is taken as seconds. Appending "000" to its decimal text multiplies it by
        // 1000 to get milliseconds, so 1700000000 becomes 1700000000000.
        long time = Long.valueOf(info.getCreate_time() + "000");
        // Formats with the device's default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        ((TextView) inflate.findViewById(R.id.time)).setText(sdf.format(date));//时间

        btnFollow = inflate.findViewById(R.id.btn_follow);//关注
        // Picks information8 when the author is followed and information7 otherwise; setFollow
        // applies the same rule after a toggle.
        btnFollow.setText(getString(info.getIs_follow() == 1 ? R.string.information8 : R.string.information7));
        btnFollow.setSelected(info.getIs_follow() == 1);
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFollow();
            }
        });


        ////内容
        TextView data = inflate.findViewById(R.id.data);
        // Platform "1" means the content is HTML shown in a WebView; any other value shows it as
        // plain text, with an optional image list. getPlatform must not return null.
        if (!info.getPlatform().equals("1")) {
            // The content text is set for every non-"1" article, with or without images.
            data.setText(info.getContent());
            // getImages must not be null. An empty array leaves h_rv without an adapter.
            if (info.getImages().length > 0) {

                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < info.getImages().length; i++) {
                    list.add(info.getImages()[i]);
                }

                RecyclerView rv = inflate.findViewById(R.id.h_rv);
                rv.setLayoutManager(new NoScrollL(this));
                ImAdapter imAdapter = new ImAdapter(R.layout.item_images, list, activity);
                rv.setAdapter(imAdapter);
            }
        } else {
            // The WebView is made visible only in this branch.
            WebView web = inflate.findViewById(R.id.web);
            web.setVisibility(View.VISIBLE);
            WebSettings settings = web.getSettings();
            // Returning here also skips setting the comment count at the end of this method.
            if (settings == null) {
                return;
            }
            settings.setJavaScriptEnabled(true);
            //启动dom
            settings.setDomStorageEnabled(true);
            //是否允许访问数据库
            settings.setDatabaseEnabled(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setAppCacheEnabled(true);
            // 8 * 1024 * 1024 = 8,388,608 bytes of app cache.
            settings.setAppCacheMaxSize(8 * 1024 * 1024);
            settings.setSavePassword(false);
            settings.setSupportZoom(false);
            settings.setUserAgentString("");
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            // Asks the parents not to take touch events from the WebView.
            web.requestDisallowInterceptTouchEvent(true);
            // Empty content loads nothing. Otherwise the body is wrapped by getHtmlData and loaded
            // with no base URL.
            if (!TextUtils.isEmpty(info.getContent())) {
                web.loadDataWithBaseURL(null, getHtmlData(info.getContent()), "text/html", "utf-8", null);
            }

        }
        ((TextView) inflate.findViewById(R.id.number)).setText(getString(R.string.information5) + info.getTotal() + getString(R.string.information6));
    }

    @Override
    protected void setEvent() {

        // Tapping a comment makes it the reply target for the next post.
        detailsZXAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position here indexes the data list, as getItem expects, without counting the
                // header.
                twoId = detailsZXAdapter.getItem(position).getId();
                // Focus comes first so the keyboard opens for the input field. The layout listener
                // then shows the send button.
                tvData.requestFocus();
                showInput();
            }
        });

        detailsZXAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // A comment like uses type 2 with the comment's id; the article like in
                // onViewClicked uses type 1.
                if (view.getId() == R.id.btn_fabulous) {
                    setLike(2, detailsZXAdapter.getItem(position).getId(), position);
                } else if (view.getId() == R.id.two) {
                    // Opens DetailsZXTwoActivity with the article id under "id" and the tapped
                    // comment's id under "idTwo".
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    bundle.putInt("idTwo", detailsZXAdapter.getItem(position).getId());
                    JumpUtil.overlay(activity, DetailsZXTwoActivity.class, bundle);
                }
            }
        });

        // 监听键盘弹出的时候的状态
        tvData.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // r receives the part of the window not covered by system bars or the keyboard.
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                // When the visible frame reaches the bottom of the root view, no navigation bar is
                // taking space. The field is then set to 0 and stays 0 for all later layouts.
                if (screenHeight == r.bottom) {
                    navigationBarHeight = 0;
                }
                // Example: screen 2160, r.bottom 1300, bar 120 gives a keyboard of 740. With the
                // keyboard closed, r.bottom is 2040, so 2160 - 2040 - 120 = 0.
                int keyboardHeight = screenHeight - r.bottom - navigationBarHeight;

                Log.e("kk", screenHeight + "\n" + r.bottom + "\n" + navigationBarHeight);

                setInputBarMargin(keyboardHeight);

                // A nonzero height means the keyboard is open: the like and collection icons hide
                // and the send button shows. A zero height reverses this.
                if (keyboardHeight != 0) {
                    btnCollection.setVisibility(View.GONE);
                    btnLike.setVisibility(View.GONE);
                    btnOk.setVisibility(View.VISIBLE);
                } else {
                    btnCollection.setVisibility(View.VISIBLE);
                    btnLike.setVisibility(View.VISIBLE);
                    btnOk.setVisibility(View.GONE);
                }
            }
        });

        // Fetches the next page while page is below lastPage, and otherwise ends loading. For
        // example, page 2 of 3 requests page 3, and page 3 of 3 calls loadMoreEnd.
        detailsZXAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                if (page < lastPage) {
                    getCommentList(page);
                } else {
                    detailsZXAdapter.loadMoreEnd();
                }
            }
        }, rv);
    }

    /**
     * Set in initView; the keyboard listener can reset it to 0.
     */
    int navigationBarHeight;

    //调整底部布局的margin
    public void setInputBarMargin(int marginButtom) {
        // Fresh params keep the input bar pinned to the parent bottom. The bottom margin lifts it
        // above the keyboard, and a margin of 0 puts it back. An unchanged margin is left alone,
        // since new params relayout the window and call the layout listener again.
        if (((RelativeLayout.LayoutParams) itLayout.getLayoutParams()).bottomMargin == marginButtom) {
            return;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = marginButtom;
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        itLayout.setLayoutParams(params);
    }

    @Override
    protected int getLayoutId() {
        // The layout this activity inflates.
        return R.layout.activity_d_o_d;
    }

    @OnClick({R.id.btn_back, R.id.btn_share, R.id.btn_like, R.id.btn_collection, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_share:
                popShare();
                break;
            case R.id.btn_like:
                // An article like uses type 1 with the article id. The position argument is only
                // read for comment likes.
                setLike(1, id, 0);
                break;
            case R.id.btn_collection:
                setCollection();
                break;
            case R.id.btn_ok:

                // Only a zero-length text is refused with toast10; spaces count as text.
                if (TextUtils.isEmpty(tvData.getText().toString())) {
                    ToastUtil.show(activity, getResources().getString(R.string.toast10));
                } else {
                    setComment();
                }

                break;
        }
    }

    /**
     * A new popup is created on each share tap and kept here so the target buttons can dismiss it.
     */
    PopupWindow popShareWindow;

    /**
     * Builds the share popup and dims the window while it is open. Each of the four targets builds
     * a web link from info and shares it on its platform.
     */
    private void popShare() {

        // Reports the share result to the user in a long toast; onStart does nothing.
        final UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(activity, "成功了", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(activity, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(activity, "取消了", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }
        };
        // This local view shadows the header field of the same name.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop10, null);
        popShareWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popShareWindow.setOutsideTouchable(true);
        popShareWindow.setTouchable(true);
        popShareWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // Gives the popup a transparent background.
        popShareWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));

        // Anchors the popup to the first child of the content frame and places it at the bottom.
        final ViewGroup vgg = findViewById(android.R.id.content);
        View view = vgg.getChildAt(0);
        popShareWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Dims the whole window to half opacity; the dismiss listener restores full opacity.
        changeWindowAlfa(0.5f);
        popShareWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeWindowAlfa(1f);
            }
        });

        // One ShareAction serves all four buttons; each click sets its own platform before
        // sharing.
        final ShareAction shareAction = new ShareAction(activity);

        inflate.findViewById(R.id.pop_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // info must be loaded before a target is tapped. Title and description come from
                // the article, and the app icon is the thumbnail.
                UMWeb umWeb = new UMWeb(info.getShare_url());
                umWeb.setTitle(info.getTitle());//标题
                umWeb.setThumb(new UMImage(activity, R.mipmap.u_launcher));  //缩略图
                umWeb.setDescription(info.getContent());//描述
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umWeb).setCallback(umShareListener).share();
                popShareWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.pop_pengyouquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMWeb umWeb = new UMWeb(info.getShare_url());
                umWeb.setTitle(info.getTitle());//标题
                umWeb.setThumb(new UMImage(activity, R.mipmap.u_launcher));  //缩略图
                umWeb.setDescription(info.getContent());//描述
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(umWeb).setCallback(umShareListener).share();
                popShareWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.pop_QQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMWeb umWeb = new UMWeb(info.getShare_url());
                umWeb.setTitle(info.getTitle());//标题
                umWeb.setThumb(new UMImage(activity, R.mipmap.u_launcher));  //缩略图
                umWeb.setDescription(info.getContent());//描述
                shareAction.setPlatform(SHARE_MEDIA.QQ).withMedia(umWeb).setCallback(umShareListener).share();
                popShareWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.pop_qq2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMWeb umWeb = new UMWeb(info.getShare_url());
                umWeb.setTitle(info.getTitle());//标题
                umWeb.setThumb(new UMImage(activity, R.mipmap.u_launcher));  //缩略图
                umWeb.setDescription(info.getContent());//描述
                shareAction.setPlatform(SHARE_MEDIA.QZONE).withMedia(umWeb).setCallback(umShareListener).share();
                popShareWindow.dismiss();
            }
        });

    }

    /**
     * Sets the whole window's opacity: 0.5 while the share popup is open, 1 after it closes.
     * FLAG_DIM_BEHIND is added on each call.
     */
    void changeWindowAlfa(float alfa) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alfa;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Posts the typed text for the article, as a reply to twoId when a comment was tapped. The
     * server message is shown whatever the response code.
     */
    private void setComment() {

        ApiStore.createApi(ApiService.class)
                .setComment(ConstantUtil.TOKEN, id, twoId, tvData.getText().toString())

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseData data) {

                        ToastUtil.show(activity, data.getMsg());

                        if (data.getCode() == 1) {
                            // Clears the input and hides the keyboard so the bar drops back down.
                            tvData.setText("");
                            hideInput();
                            // Resetting page to 0 makes getCommentList ask for page 1, and that
                            // branch replaces the list, so the new comment appears after a full
                            // reload. twoId returns to 0 so the next post is top-level.
                            page = 0;
                            twoId = 0;
                            getCommentList(page);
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

    /*
     *
     * 资讯：文章收藏或取消收藏
     *
     * */
    private void setCollection() {
        // Toggles the article's collected state. The icon follows the state the server returns,
        // not a local flip.
        ApiStore.createApi(ApiService.class)
                .setCollection(ConstantUtil.TOKEN, id)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<SetCollection>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResp<SetCollection> data) {

                        if (data.getCode() == 1) {
                            ToastUtil.show(activity, data.getMsg());
                            btnCollection.setSelected(data.getData().getIs_collection() == 1);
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

    /*
     *
     * 资讯：用户关注
     *
     * */
    private void setFollow() {
        // Toggles following the article's author, so info must be loaded. The button's text and
        // state follow the server's returned flag.
        ApiStore.createApi(ApiService.class)
                .setFollow(ConstantUtil.TOKEN, info.getUser_id())

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<SetFollow>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResp<SetFollow> data) {

                        if (data.getCode() == 1) {
                            ToastUtil.show(activity, data.getMsg());
                            btnFollow.setSelected(data.getData().getIs_follow() == 1);
                            btnFollow.setText(getString(data.getData().getIs_follow() == 1 ? R.string.information8 : R.string.information7));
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

    /*
     *
     * 点赞
     *
     * */
    private void setLike(int type, int object_id, int position) {
        // type 1 likes the article and updates btnLike. type 2 likes the comment at list index
        // position and updates that row.
        ApiStore.createApi(ApiService.class)
                .setLike(ConstantUtil.TOKEN, type, object_id)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<SetLike>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResp<SetLike> data) {

                        if (data.getCode() == 1) {
                            ToastUtil.show(activity, data.getMsg());
                            if (type == 1) {
                                btnLike.setSelected(data.getData().getIs_like() == 1);
                            } else {
                                // Adapter positions count the header view, so list index position
                                // is at adapter position position + 1. getViewByPosition returns
                                // null when that row is off screen; it is then bound again with the
                                // kept count and state.
                                TextView textView = (TextView) detailsZXAdapter.getViewByPosition(rv, position + 1, R.id.tv_fabulous);

                                // The count moves by one in the direction of the new state, for
                                // example 4 becomes 5 on a like and 3 on an unlike. It is stored
                                // before the view check so both paths use the new number.
                                detailsZXAdapter.getData().get(position).setLike_num(
                                        data.getData().getIs_like() == 1 ?
                                                detailsZXAdapter.getData().get(position).getLike_num() + 1 :
                                                detailsZXAdapter.getData().get(position).getLike_num() - 1);
                                if (textView == null) {
                                    detailsZXAdapter.getData().get(position).setIs_like(data.getData().getIs_like());
                                    detailsZXAdapter.notifyItemChanged(position + 1);
                                    return;
                                }
                                // Visible row: the text and icon are updated in place instead of
                                // rebinding the row.
                                textView.setText(String.valueOf(detailsZXAdapter.getData().get(position).getLike_num()));

                                // A new like selects the icon and plays the adapter's animation on
                                // that row; an unlike only clears the selection.
                                if (data.getData().getIs_like() == 1) {
                                    detailsZXAdapter.getViewByPosition(rv, position + 1, R.id.iv_fabulous).setSelected(true);
                                    detailsZXAdapter.startAnimator(position + 1, rv);
                                } else {
                                    detailsZXAdapter.getViewByPosition(rv, position + 1, R.id.iv_fabulous).setSelected(false);
                                }
                            }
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

    /**
     * Uses the decor view's window token. peekDecorView returns null before the decor exists, and
     * the keyboard is then left alone.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Asks for the keyboard for tvData with SHOW_IMPLICIT.
     */
    protected void showInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(tvData, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Wraps an HTML fragment in a full page. The viewport meta fits the page to the device width
     * and disables zoom, and the img rule keeps each image within the screen width.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }
}
