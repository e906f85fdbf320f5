/*
 * Displays one overseas job posting. initData reads the job id from the intent and requests the
 * position info. A successful reply fills the header, pay range, reward schedule, rich-text work
 * content and address. It then loads the position's ad images into a horizontal, page-snapping
 * carousel and starts a timer that auto-scrolls it. The loaded GetPositionInfo is kept in data,
 * and the sign-up, company and map clicks check it before use. Sign-up and sharing each ask the
 * server first and then open a dimming PopupWindow or the showHitPop dialog, while onDestroy
 * disposes the timer and the info request.
 */
package com.up.sn.ui.job;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.CustomDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.up.sn.R;
import com.up.sn.adapter.JobAdapter;
import com.up.sn.adapter.PopAdapter;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseData;
import com.up.sn.data.BaseResp;
import com.up.sn.data.CheckShare;
import com.up.sn.data.CheckSignUp;
import com.up.sn.data.GetPositionInfo;
import com.up.sn.data.GetSlideList;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.CompanyDetailsActivity;
import com.up.sn.ui.MainActivity;
import com.up.sn.ui.WebActivity;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.JumpUtil;
import com.up.sn.util.toast.ToastUtil;
import com.zzhoujay.richtext.RichText;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 国外Job
 */
public class JobAbroadDetailsActivity extends BaseActivity {
    /**
     * Horizontal carousel whose items come from the position's ad_images and are advanced by the
     * startAuto timer.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.job_name)
    TextView jobName;
    @BindView(R.id.iv_fan)
    ImageView ivFan;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.industry)
    TextView industry;
    @BindView(R.id.fan_type)
    TextView fanType;
    @BindView(R.id.fan_data)
    TextView fanData;
    @BindView(R.id.datas)
    TextView datas;
    @BindView(R.id.btn_working_place)
    RelativeLayout btnWorkingPlace;
    @BindView(R.id.place)
    TextView place;
    /**
     * Sign-up button; its text becomes "已报名" when the loaded position has is_sign 1 or signUp
     * succeeds.
     */
    @BindView(R.id.btn_bm)
    TextView btnBm;
    /**
     * Details container, shown when the info reply has code 1 and hidden otherwise.
     */
    @BindView(R.id.job_abroad_cz)
    LinearLayout jobAbroadCz;
    @BindView(R.id.btn_kf)
    RelativeLayout btnKf;
    @BindView(R.id.btn_back_nosj)
    RelativeLayout btnBackNosj;
    /**
     * Empty-state container, toggled opposite to jobAbroadCz by getPositionInfo.
     */
    @BindView(R.id.job_abroad_nosj)
    LinearLayout itemEmptyLinear;
    @BindView(R.id.btn_company)
    RelativeLayout btnCompany;
    @BindView(R.id.btn_share)
    RelativeLayout btnShare;
    /**
     * popWindow holds the sign-up picker from showPop and popShareWindow the share sheet from
     * popShare; both stay null until first shown, so onStop and onBackPressed null-check them.
     */
    PopupWindow popWindow, popShareWindow;
    JobAdapter jobAdapter;
    /**
     * Position id read in initData and sent with both the info request and the sign-up request.
     */
    int id;
    /**
     * Position info from the last successful reply; null until then, which is why the click paths
     * test it before use.
     */
    GetPositionInfo data;
    /**
     * Name picked in the sign-up popup; reset to empty each time the popup is built, and the OK
     * button refuses to sign up while it is empty.
     */
    String job;
    /**
     * Auto-scroll timer subscription; startAuto disposes any earlier one before replacing it.
     */
    Disposable mAutoTask;
    /**
     * The position info request, disposed in onDestroy.
     */
    Disposable mInfoTask;
    /**
     * Shared with startAuto, which reads visible positions from this manager and reuses the
     * scroller on every tick.
     */
    LinearLayoutManager linearLayoutManager;
    LinearSmoothScroller linearSmoothScroller;

    /**
     * Backing list filled by getSlideList; getPositionInfo gives the adapter its own adlist
     * instead.
     */
    ArrayList<GetSlideList.Data> list = new ArrayList<>();
    String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_abroad;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
        // Snaps to a single item after each fling, so the carousel always rests on a whole item.
        new PagerSnapHelper().attachToRecyclerView(rv);
        jobAdapter = new JobAdapter(R.layout.item_job, list, activity);
        // One scroller instance reused by every auto-scroll tick; its target is set again each
        // time.
        linearSmoothScroller = new LinearSmoothScroller(this);
        // Adds 10 px on each side of every item, giving 20 px between neighbours.
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 10;
                outRect.right = 10;
            }
        });
        rv.setAdapter(jobAdapter);
    }

    @Override
    protected void initData() {
        // Bundle.getInt returns 0 when the "id" key is absent.
        id = getIntent().getExtras().getInt("id");
        getPositionInfo();
    }

    @Override
    protected void setEvent() {
        // Tapping a carousel item opens its url in WebActivity; the item is whatever Data the
        // adapter holds at that moment, ad images included.
        jobAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", jobAdapter.getItem(position).getUrl());
            JumpUtil.overlay(activity, WebActivity.class, bundle);
        });
    }

    /**
     * Fetches the slide list for the constant argument shown and, when code is 1, appends every
     * returned item to list without clearing it first, then hands list to the adapter; errors are
     * ignored.
     */
    private void getSlideList() {
        ApiStore.createApi(ApiService.class)
                .getSlideList(ConstantUtil.TOKEN, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetSlideList>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull GetSlideList getSlideList) {
                        if (getSlideList.getCode() == 1) {
                            GetSlideList.Data[] data = getSlideList.getData();
                            for (int i = 0; i < data.length; i++) {
                                list.add(data[i]);
                            }
                            jobAdapter.setNewData(list);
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
     * Requests this position's details on the io scheduler and delivers them on the main thread,
     * so onNext can touch views directly; the Disposable is kept in mInfoTask so onDestroy can
     * cancel it.
     */
    private void getPositionInfo() {
        ApiStore.createApi(ApiService.class)
                .getPositionInfo(ConstantUtil.TOKEN, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<GetPositionInfo>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        mInfoTask = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<GetPositionInfo> getPositionInfo) {
                        // Code 1 shows the details and hides the empty state; any other code does
                        // the reverse.
                        if (getPositionInfo.getCode() == 1) {
                            jobAbroadCz.setVisibility(View.VISIBLE);
                            itemEmptyLinear.setVisibility(View.GONE);
                            data = getPositionInfo.getData();
                            phone = data.getCustomer_service_phone();
                            jobName.setText(data.getPosition_name());
                            // The fee icon is chosen by is_high_return_fee: 1 selects dicon_01,
                            // any other value dicon_02.
                            ivFan.setBackgroundResource(data.getIs_high_return_fee() == 1 ? R.mipmap.dicon_01 : R.mipmap.dicon_02);
                            // Pay range, e.g. start 8000 and end 12000 give "8000-12000/月".
                            number.setText(data.getStart_price() + "-" + data.getEnd_price() + "/月");
                            address.setText(data.getCountry());
                            Glide.with(activity).load(data.getLogo_image()).into(ivTitle);
                            name.setText(data.getCompany_name());
                            industry.setText(data.getIndustry());
                            // return_fee_type 1 shows string job3, any other value job4.
                            fanType.setText(data.getReturn_fee_type() == 1 ? getString(R.string.job3) : getString(R.string.job4));
                            // Builds one line per return_more entry, separated by newlines; e.g.
                            // entries (30, 100) and (60, 200) give "30天返100U币\n60天返200U币", and an
                            // empty array leaves the text empty.
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < data.getReturn_more().length; i++) {
                                if (i == 0) {
                                    stringBuffer.append(data.getReturn_more()[i].getDay());
                                    stringBuffer.append("天返");
                                    stringBuffer.append(data.getReturn_more()[i].getScore());
                                    stringBuffer.append("U币");
                                } else {
                                    stringBuffer.append("\n");
                                    stringBuffer.append(data.getReturn_more()[i].getDay());
                                    stringBuffer.append("天返");
                                    stringBuffer.append(data.getReturn_more()[i].getScore());
                                    stringBuffer.append("U币");
                                }
                            }
                            fanData.setText(stringBuffer.toString());
                            RichText.from(data.getWork_content()).singleLoad(false).into(datas);
                            // The working-place row shows only when company_address is non-empty.
                            btnWorkingPlace.setVisibility(TextUtils.isEmpty(data.getCompany_address()) ? View.GONE : View.VISIBLE);
                            place.setText(data.getCompany_address());
                            // Only is_sign 1 changes the text; otherwise the layout's own label
                            // stays.
                            if (data.getIs_sign() == 1) {
                                btnBm.setText("已报名");
                            }
                            // Ad images are copied into GetSlideList.Data objects so the same
                            // JobAdapter can bind them; param is parsed into an Integer for
                            // setParam.
                            ArrayList<GetPositionInfo.AdImage> ad_images = data.getAd_images();
                            ArrayList<GetSlideList.Data> adlist = new ArrayList<>();
                            for (int i = 0; i < ad_images.size(); i++) {
                                // This local data shadows the field, which still holds the
                                // position info.
                                GetSlideList.Data data = new GetSlideList.Data();
                                data.setImage(ad_images.get(i).getImage());
                                data.setPage_enum(ad_images.get(i).getPage_enum());
                                data.setParam(Integer.valueOf(ad_images.get(i).getParam()));
                                data.setUrl(ad_images.get(i).getUrl());
                                adlist.add(data);
                            }
                            // Replaces the adapter's data with adlist rather than list, then
                            // starts the auto-scroll, which restarts the timer if one is already
                            // running.
                            jobAdapter.setNewData(adlist);
                            startAuto();
                        } else {
                            jobAbroadCz.setVisibility(View.GONE);
                            itemEmptyLinear.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Errors are only logged, leaving both containers at the visibility the
                        // layout gives them.
                        Log.e("Throwable", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts a timer that first fires after 5 seconds and then every 8 seconds on the main thread,
     * each tick smoothly scrolling the carousel one step forward or back to the start.
     */
    private void startAuto() {
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();//停止上一次定时任务
        }

        mAutoTask = Observable
                .interval(5, 8, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // NO_POSITION means nothing is laid out yet, for example an empty list, so
                        // the tick does nothing.
                        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
                        if (lastItem == RecyclerView.NO_POSITION) {
                            return;
                        }
                        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
                        int targetPosition;
                        // Wraps to the start when the final item is visible and exactly two items
                        // show. With 3 items, first 0 and last 1 target 1, while first 1 and last
                        // 2 match size-1 with a gap of one, so they target 0. Otherwise the last
                        // visible item is the target.
                        if (jobAdapter.getData().size() - 1 == lastItem && lastItem - firstItem == 1) {
                            targetPosition = 0;
                        } else {
                            targetPosition = lastItem;
                        }
                        linearSmoothScroller.setTargetPosition(targetPosition);
                        linearLayoutManager.startSmoothScroll(linearSmoothScroller);
                    }
                });
    }

    /**
     * One handler for all the listed buttons; the view id picks the case below.
     */
    @OnClick({R.id.btn_back, R.id.btn_back_nosj, R.id.btn_bm, R.id.btn_company, R.id.btn_kf, R.id.btn_share, R.id.btn_working_place})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btn_share:
                // On Android 6.0 and later this requests the listed permissions with code 123; the
                // share check below runs at once without waiting, and onRequestPermissionsResult
                // acts only on code 200.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ActivityCompat.requestPermissions(JobAbroadDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
                }
                ApiStore.createApi(ApiService.class)
                        .CheckShare(ConstantUtil.TOKEN)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CheckShare>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(CheckShare checkShare) {
                                // Permission 1 opens the share sheet; any other value shows the
                                // showHitPop dialog.
                                if (checkShare.getData().getPermission() == 1) {
                                    popShare();
                                } else {
                                    showHitPop();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

                break;
            case R.id.btn_back:
            case R.id.btn_back_nosj:
                finish();
                break;
            case R.id.btn_bm:
                // Only a loaded position with is_sign 0 triggers the check, so taps do nothing
                // once signed up. Code 1 from checkSignUp opens the picker popup, and any other
                // code shows the showHitPop dialog.
                if (data != null && data.getIs_sign() == 0) {
                    ApiStore.createApi(ApiService.class)
                            .checkSignUp(ConstantUtil.TOKEN)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<CheckSignUp>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(CheckSignUp checkSignUp) {
                                    if (checkSignUp.getCode() == 1) {
                                        showPop();
                                    } else {
                                        showHitPop();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                }
                break;
            case R.id.btn_company:
                // No company id is known before the details load.
                if (data == null) {
                    break;
                }
                bundle = new Bundle();
                bundle.putInt("id", data.getCompany_id());
                JumpUtil.overlay(activity, CompanyDetailsActivity.class, bundle);
                break;
            case R.id.btn_working_place:
                // Without location permission, the tap only requests it with code 200, and
                // onRequestPermissionsResult opens the map on grant. With permission, it opens
                // WorkingPlaceActivity directly with lat, lng and work_area.
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                } else if (data != null) {
                    bundle = new Bundle();
                    bundle.putDouble("lat", data.getLat());
                    bundle.putDouble("lng", data.getLng());
                    bundle.putString("name", data.getWork_area());
                    JumpUtil.overlay(activity, WorkingPlaceActivity.class, bundle);
                }
                break;
            case R.id.btn_kf: {
                // Starts a RongIM customer-service chat for the current user id against the
                // configured service id, titled "客服".
                CSCustomServiceInfo.Builder builder = new CSCustomServiceInfo.Builder();
                builder.userId(ConstantUtil.USERID);
                RongIM.getInstance().startCustomerServiceChat(activity, ConstantUtil.SERVICEID, "客服", builder.build());
            }
            break;
        }
    }

    /**
     * Shows the jobdetails_dialog layout: back_but dismisses it, and buy_but opens MainActivity
     * with jumpkey 1 without dismissing the dialog.
     */
    private void showHitPop() {
        CustomDialog.show(JobAbroadDetailsActivity.this, R.layout.jobdetails_dialog, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                Button back = v.findViewById(R.id.back_but);
                Button buy = v.findViewById(R.id.buy_but);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });

                buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("jumpkey", 1);
                        JumpUtil.overlay(JobAbroadDetailsActivity.this, MainActivity.class, bundle);
                    }
                });
            }
        });
    }

    ///分享pup
    private void popShare() {
        // The share link, title and description all come from the loaded info.
        if (data == null) {
            return;
        }
        UMWeb web = new UMWeb(data.getShare_url());
        web.setTitle(data.getCompany_name());//标题
        web.setThumb(new UMImage(activity, R.mipmap.u_launcher));  //缩略图
        web.setDescription(data.getPosition_name());//描述
        // Toasts the outcome of a share: success, failure with the error message, or cancel; start
        // is ignored.
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(activity, "成功了", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(activity, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(activity, "取消了", Toast.LENGTH_LONG).show();
            }
        };

        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop10, null);
        popShareWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popShareWindow.setOutsideTouchable(true);
        popShareWindow.setTouchable(true);
        popShareWindow.setAnimationStyle(R.style.popwindow_anim_style);
        popShareWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        // The first child of the content frame serves as the anchor view for showAtLocation.
        View rootview = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // 在底部显示
        popShareWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        //设置背景色
        changeWindowAlfa(0.5f);
        // Restores full opacity however the sheet closes: a platform tap, an outside touch or
        // back.
        popShareWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeWindowAlfa(1f);
            }
        });
        // One ShareAction is shared by the four buttons; each tap sets its own platform, media and
        // callback before share(), then closes the sheet.
        ShareAction action = new ShareAction(activity);

        inflate.findViewById(R.id.pop_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                popShareWindow.dismiss();
            }
        });

        inflate.findViewById(R.id.pop_pengyouquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
                popShareWindow.dismiss();
            }
        });

        inflate.findViewById(R.id.pop_QQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(umShareListener).share();
                popShareWindow.dismiss();
            }
        });

        inflate.findViewById(R.id.pop_qq2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(umShareListener).share();
                popShareWindow.dismiss();
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Closes the sign-up popup when the activity stops; its dismiss listener restores full
        // opacity.
        if (popWindow != null) {
            if (popWindow.isShowing()) {
                popWindow.dismiss();
            }
        }
    }

    private void showPop() {
        // signUpData wires the buttons before popWindow is assigned, which works because those
        // listeners read popWindow only when clicked; data must be non-null, which the btn_bm path
        // ensures.
        View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop8, null);
        signUpData(inflate);
        popWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        popWindow.setAnimationStyle(R.style.popwindow_anim_style);
        popWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));

        View rootview = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // 设置背景色
        changeWindowAlfa(0.5f);
        popWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeWindowAlfa(1f);
            }
        });
    }

    private void signUpData(View pop) {
        // Clears any choice left from an earlier popup so OK cannot reuse it.
        job = "";
        RecyclerView rv = pop.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // position_name is split on commas into one row each; e.g. "Cook,Driver" gives two
        // choices, and a name without a comma gives one.
        String[] names = data.getPosition_name().split(",");
        ArrayList<String> nameList = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            nameList.add(names[i]);
        }
        PopAdapter popAdapter = new PopAdapter(R.layout.item_pop_list, nameList);
        popAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // setsItem marks the tapped row in the adapter, and job records the chosen name.
                popAdapter.setsItem(position, view);
                job = popAdapter.getItem(position).toString();
            }
        });
        rv.setAdapter(popAdapter);
        pop.findViewById(R.id.btn_popback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        pop.findViewById(R.id.btn_pop_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A choice is required before sending; signUp is then started and the popup closes
                // without waiting for the reply.
                if (TextUtils.isEmpty(job)) {
                    ToastUtil.show(activity, getString(R.string.toast25));
                } else {
                    signUp();
                    popWindow.dismiss();
                }
            }
        });
    }

    /**
     * Sets the whole activity window's alpha: 0.5 while a popup shows and 1 when it closes.
     * FLAG_DIM_BEHIND is added on every call and not cleared here.
     */
    void changeWindowAlfa(float alfa) {
        //获取窗口当前的参数值
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.alpha = alfa;    //设置透明度
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(p);    //设置生效
    }

    //报名
    private void signUp() {
        // Posts the id and the chosen job. The server message is always toasted, and code 1 marks
        // data as signed up and relabels the button, so later btn_bm taps send no more checks.
        ApiStore.createApi(ApiService.class)
                .signUp(ConstantUtil.TOKEN, id, job)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseData>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseData baseData) {
                        ToastUtil.show(JobAbroadDetailsActivity.this.activity, baseData.getMsg());
                        if (baseData.getCode() == 1) {
                            data.setIs_sign(1);
                            btnBm.setText("已报名");
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        Log.e("NonNull", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request from btn_working_place is handled. A grant opens the same map
        // screen as a tap with permission, and a refusal shows a toast asking the user to enable
        // it in settings.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (data == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putDouble("lat", data.getLat());
                bundle.putDouble("lng", data.getLng());
                bundle.putString("name", data.getWork_area());
                JumpUtil.overlay(activity, WorkingPlaceActivity.class, bundle);
            } else {
                Toast.makeText(activity, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup, one per press, before leaving the activity.
        if (popWindow != null) {
            if (popWindow.isShowing()) {
                popWindow.dismiss();
                return;
            }
        }

        if (popShareWindow != null) {
            if (popShareWindow.isShowing()) {
                popShareWindow.dismiss();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // mAutoTask stays null if details never loaded. Disposing stops the timer from scrolling
        // the list after the activity is gone, and disposing mInfoTask keeps a late reply from
        // filling the gone screen or starting a timer.
        if (mAutoTask != null) {
            mAutoTask.dispose();
        }
        if (mInfoTask != null) {
            mInfoTask.dispose();
        }
        super.onDestroy();
    }

}
