/*
 * Shows one job position, fetched by the id passed in the launching intent. initData reads that id
 * and requests the position info. A reply with code 1 fills the text views, turns the ad images
 * into carousel banners and starts the auto-scroll timer. The loaded GetPositionInfo is kept in
 * the data field, and the company, map, share and sign-up actions read it. Signing up runs as a
 * chain: checkSignUp, then a popup for picking one job name, then signUp, which marks data as
 * signed. Sharing first asks CheckShare and opens either the share sheet or the same prompt dialog
 * that a refused sign-up shows.
 */
package com.up.sn.ui.job;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
 * setEvent uses jobAdapter, which is only created in initView, so the banner click listener
 * depends on initView having run before setEvent.
 */
public class JobDetailsActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;//返回

    @BindView(R.id.rv)
    RecyclerView rv;//轮播图
    /**
     * Shows the banner carousel. getPositionInfo hands it a new list through setNewData, so its
     * data is not necessarily the list field below.
     */
    JobAdapter jobAdapter;
    /**
     * Filled only by getSlideList. getPositionInfo builds its own local list with the same name
     * and leaves this one untouched.
     */
    ArrayList<GetSlideList.Data> list = new ArrayList<>();
    @BindView(R.id.job_name)
    TextView jobName;//工作名称
    @BindView(R.id.iv_fan)
    ImageView ivFan;//翻的标志
    @BindView(R.id.address)
    TextView address;//工作地点
    @BindView(R.id.btn_share)
    RelativeLayout btnShare; //分享

    @BindView(R.id.btn_working_place)
    RelativeLayout btnWorkingPlace; // 工作地点
    @BindView(R.id.iv_title)
    ImageView ivTitle; //logo图片
    @BindView(R.id.name)
    TextView name;//公司name
    @BindView(R.id.industry)
    TextView industry;//行业
    @BindView(R.id.fan_type)
    TextView fanType;//反的类型 U币

    @BindView(R.id.fan_data)
    TextView fanData;//U币数据
    @BindView(R.id.price)
    TextView price;//公司提供的底价
    @BindView(R.id.number)
    TextView number;//公司提供的价格范围
    @BindView(R.id.settlement)
    TextView settlement;//结算方式
    @BindView(R.id.more)
    TextView salaryExplanation;//工资说明
    @BindView(R.id.price2)
    TextView payPlan;//发薪时间

    @BindView(R.id.food_situation)
    TextView foodSituation;//饭
    @BindView(R.id.room_situation)
    TextView roomSituation;//房子
    @BindView(R.id.social_security_benefits)
    TextView socialSecurityBenefits;//社保福利
    @BindView(R.id.other_benefits)
    TextView otherBenefits;//其他福利
    @BindView(R.id.work_content)
    TextView workContent;//工作内容
    @BindView(R.id.work_time)
    TextView workTime;//工作时间
    @BindView(R.id.work_mode)
    TextView workMode;//工作模式
    @BindView(R.id.requirement_age)
    TextView requirementAge;//工作年龄
    @BindView(R.id.requirement_education)
    TextView requirementEducation;//学历要求
    @BindView(R.id.requirement_gender)
    TextView requirementGender;//性别要求
    @BindView(R.id.requirement_other)
    TextView requirementOther;//其他要求
    @BindView(R.id.place)
    TextView place;//工作地点
    @BindView(R.id.btn_kf)
    RelativeLayout btnKf;//客服
    @BindView(R.id.btn_company)
    RelativeLayout btnCompany;//公司信息
    @BindView(R.id.btn_bm)
    TextView btnBm;//报名
    /**
     * Set from the customer service phone in a successful position info reply.
     */
    String phone;

    /**
     * Stays null until a position info reply with code 1 arrives. Each button handler that reads
     * it checks for null first, or is reached only through a path that already checked.
     */
    GetPositionInfo data;
    /**
     * Read from the "id" extra in initData. It is used both for the position info request and for
     * the signUp request.
     */
    int id;
    /**
     * The banner timer subscription. startAuto disposes the previous one before creating a new
     * one, so at most one timer drives the carousel.
     */
    Disposable mAutoTask;
    /**
     * This holds the position info request, which is disposed when the screen is destroyed.
     */
    Disposable mInfoTask;
    @BindView(R.id.layout1)
    LinearLayout bottomBar;
    private PopupWindow popupWindow;
    /**
     * Created in initView and shared with the timer, which asks it for visible positions and runs
     * the smooth scroll through it.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * A single scroller reused on every timer tick, with its target position reset before each
     * scroll.
     */
    LinearSmoothScroller linearSmoothScroller;
    /**
     * The job name picked in the sign-up popup and sent by signUp. signUpData resets it to an
     * empty string, and an empty value blocks the confirm button.
     */
    String job;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views. Until this
        // runs, those fields hold null.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job;
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
            linearLayoutManager=new LinearLayoutManager(this);
        // Horizontal orientation makes the banners sit side by side, so the carousel scrolls
        // sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
        jobAdapter = new JobAdapter(R.layout.item_job, list, activity);
        // PagerSnapHelper makes every fling or drag settle with one banner centered, so each
        // banner behaves like a page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rv);
       // Built once here so startAuto can reuse it on every tick instead of allocating a scroller
       // each time.
       linearSmoothScroller=new LinearSmoothScroller(this);
        // Adds 10 raw pixels on each side of every banner, not dp. Two neighbouring banners
        // therefore sit 10 + 10 = 20 px apart.
        rv.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 10;
                outRect.right = 10;
            }
        });
        // The adapter starts out showing the empty list field. Banners appear only once the
        // position info reply replaces its data.
        rv.setAdapter(jobAdapter);
    }

    @Override
    protected void initData() {
        // getExtras() returns null when the intent has no extras, and getInt returns 0 when the
        // "id" key is absent, so the launching intent must carry the id.
        id = getIntent().getExtras().getInt("id");
        // This is the only request started on load. Every text field, the banners and the timer
        // wait for its reply.
        getPositionInfo();
    }

    /**
     * Fetches a slide list and appends its items to the list field before resetting the adapter.
     * The list is not cleared first, so each call adds to whatever is already there.
     */
    private void getSlideList() {
        ApiStore.createApi(ApiService.class).getSlideList(ConstantUtil.TOKEN, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetSlideList>() {


                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull GetSlideList getSlideList) {
                        // Only replies with code 1 are used. Any other code leaves the list and
                        // adapter as they were.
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
     * Requests the position info on the io scheduler and handles the reply on the main thread,
     * because the handler writes to views. The subscription is kept in mInfoTask so that onDestroy
     * can cancel it.
     */
    private void getPositionInfo() {
        ApiStore.createApi(ApiService.class).getPositionInfo(ConstantUtil.TOKEN, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<GetPositionInfo>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        mInfoTask = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<GetPositionInfo> getPositionInfo) {
                        // Any other code leaves data null, so the actions that depend on it stay
                        // inert and no banner timer starts.
                        if (getPositionInfo.getCode() == 1) {
                            data = getPositionInfo.getData();
                            phone = data.getCustomer_service_phone();
                            jobName.setText(data.getPosition_name());
                            // An is_high_return_fee of 1 picks the dicon_01 image, and any other
                            // value picks dicon_02.
                            ivFan.setBackgroundResource(data.getIs_high_return_fee() == 1 ? R.mipmap.dicon_01 : R.mipmap.dicon_02);
                            address.setText(data.getWork_area());
                            Glide.with(activity)
                                    .load(data.getLogo_image())
                                    .into(ivTitle);
                            name.setText(data.getCompany_name());
                            industry.setText(data.getIndustry());
                            // A return_fee_type of 1 shows the job3 string, and any other value
                            // shows job4.
                            fanType.setText(data.getReturn_fee_type() == 1 ? getString(R.string.job3) : getString(R.string.job4));
                            // Builds one line per return_more entry, putting a newline before
                            // every entry after the first. For example, entries (day 7, score 100)
                            // and (day 30, score 200) produce "7天返100U币\n30天返200U币". An empty
                            // array gives empty text.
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
                            // Types 1, 2 and 3 pick per-month, per-day and per-hour units for all
                            // three fields. For example, type 2 with price 150, start 120 and end
                            // 180 gives "150元/天" and "120-180/天". Any other type leaves these
                            // three views with their layout text.
                            switch (data.getSettlement_type()) {
                                case 1:
                                    settlement.setText(getResources().getString(R.string.job29) + ":" + data.getPrice() + "元/月");
                                    price.setText(data.getPrice() + "元/月");
                                    number.setText(data.getStart_price() + "-" + data.getEnd_price() + "/月");
                                    break;
                                case 2:
                                    settlement.setText(getResources().getString(R.string.job30) + ":" + data.getPrice() + "元/天");
                                    price.setText(data.getPrice() + "元/天");
                                    number.setText(data.getStart_price() + "-" + data.getEnd_price() + "/天");
                                    break;
                                case 3:
                                    settlement.setText(getResources().getString(R.string.job31) + ":" + data.getPrice() + "元/小时");
                                    price.setText(data.getPrice() + "元/小时");
                                    number.setText(data.getStart_price() + "-" + data.getEnd_price() + "/小时");
                                    break;
                            }
                            payPlan.setText(data.getPay_plan());
                            salaryExplanation.setText(data.getSalary_explanation());
                            foodSituation.setText(data.getFood_situation());
                            roomSituation.setText(data.getRoom_situation());
                            socialSecurityBenefits.setText(data.getSocial_security_benefits());
                            otherBenefits.setText(data.getOther_benefits());
                            workContent.setText(data.getWork_content());
                            workTime.setText(data.getWork_time());
                            workMode.setText(data.getWork_mode());
                            requirementAge.setText(data.getRequirement_age());
                            requirementEducation.setText(data.getRequirement_education());
                            requirementGender.setText(data.getRequirement_gender());
                            requirementOther.setText(data.getRequirement_other());
                            place.setText(data.getCompany_address());
                            // The label changes only when is_sign is 1. Otherwise the layout's own
                            // text stays.
                            if (data.getIs_sign() == 1) {
                                btnBm.setText("已报名");
                            }
                            // Turns each AdImage into a GetSlideList.Data so the same JobAdapter
                            // can show it. Param goes through Integer.valueOf, so a non-numeric
                            // param throws NumberFormatException inside this onNext.
                            ArrayList<GetPositionInfo.AdImage> ad_images = data.getAd_images();
                            // This local list shadows the field of the same name, so the field
                            // stays empty here.
                            ArrayList<GetSlideList.Data> list = new ArrayList<>();
                            for (int i = 0; i < ad_images.size(); i++) {
                                // Inside the loop, this local data shadows the position info
                                // field. That is why ad_images was read into a variable before the
                                // loop started.
                                GetSlideList.Data data = new GetSlideList.Data();
                                data.setImage(ad_images.get(i).getImage());
                                data.setPage_enum(ad_images.get(i).getPage_enum());
                                data.setParam(Integer.valueOf(ad_images.get(i).getParam()));
                                data.setUrl(ad_images.get(i).getUrl());
                                list.add(data);
                            }
                            // Replaces the adapter contents with the converted banners, so that
                            // lastIndex in the timer ticks counts these items.
                            jobAdapter.setNewData(list);
                            // The timer starts only after the banners are in the adapter, so its
                            // first tick already sees them.
                            startAuto();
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
     * Runs the banner carousel timer. Disposing any running timer first means a second info reply
     * does not leave two timers scrolling the same list.
     */
    private void startAuto() {
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
        }
        // The first tick comes 5 s after loading and then every 8 s. Each tick scrolls to the last
        // visible banner, which advances one page while a partly shown next banner counts as
        // visible. When the final banner is the last visible item and exactly two items are
        // visible, the target wraps back to position 0. For example, with 4 banners and 2 and 3
        // visible, last = 3 = lastIndex, so it scrolls to 0.
        mAutoTask = Observable.interval(5, 8, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Ticks arrive on the main thread because of observeOn above, which the
                        // layout manager calls require.
                        int last = linearLayoutManager.findLastVisibleItemPosition();
                        // NO_POSITION comes back when nothing is laid out, for example with an
                        // empty banner list, so that tick is skipped.
                        if (last == RecyclerView.NO_POSITION) {
                            return;
                        }
                        int first=linearLayoutManager.findFirstVisibleItemPosition();
                        final int lastIndex = jobAdapter.getData().size()-1;
                        // When only the final banner is visible, first equals last, so the target
                        // stays at the final banner and that tick does not wrap back to the start.
                        if(lastIndex==last && last-first==1){
                            last=0;
                        }
                        // The target must be set before startSmoothScroll, which reads it from the
                        // scroller when the scroll starts.
                        linearSmoothScroller.setTargetPosition(last);
                        linearLayoutManager.startSmoothScroll(linearSmoothScroller);
                    }
                });
    }

    @Override
    protected void setEvent() {
        // A banner tap opens WebActivity with that item's url under the "url" key. For ad banners,
        // this is the AdImage url copied in getPositionInfo.
        jobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url", jobAdapter.getItem(position).getUrl());
                JumpUtil.overlay(activity, WebActivity.class, bundle);
            }
        });
    }

    /**
     * One handler serves all six buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.btn_back, R.id.btn_bm, R.id.btn_working_place, R.id.btn_kf, R.id.btn_share, R.id.btn_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_working_place:
                // The map needs fine location access. Without it, the tap only requests the
                // permission with code 200, and onRequestPermissionsResult opens the map once
                // access is granted.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                } else if (data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("lat", data.getLat());
                    bundle.putDouble("lng", data.getLng());
                    bundle.putString("name", data.getCompany_address());
                    JumpUtil.overlay(activity, WorkingPlaceActivity.class, bundle);
                }

                break;
            case R.id.btn_share:
                // Each tap sends a CheckShare request. A permission of 1 opens the share sheet,
                // and any other value opens the prompt dialog.
                ApiStore.createApi(ApiService.class).CheckShare(ConstantUtil.TOKEN)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CheckShare>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(CheckShare checkShare) {
                                if (checkShare.getData().getPermission()==1) {
                                    popShare();
                                }else {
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
            case R.id.btn_kf:
                // Opens a customer service chat through RongIM, using the user id and service id
                // constants and a fixed title.
                CSCustomServiceInfo.Builder builder = new CSCustomServiceInfo.Builder();
                builder.userId(ConstantUtil.USERID);
                RongIM.getInstance().startCustomerServiceChat(activity, ConstantUtil.SERVICEID, "客服", builder.build());
                break;
            case R.id.btn_company:
                // The company id comes from the position info, so taps before it loads are
                // ignored.
                if (data == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("id", data.getCompany_id());
                JumpUtil.overlay(activity, CompanyDetailsActivity.class, bundle);
                break;
            case R.id.btn_bm:
                if (data != null) {
                    // Only a position that is not yet signed starts the flow. After a successful
                    // signUp sets is_sign to 1, further taps do nothing.
                    if (data.getIs_sign() == 0) {
                        ApiStore.createApi(ApiService.class).checkSignUp(ConstantUtil.TOKEN)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<CheckSignUp>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(CheckSignUp checkSignUp) {
                                        // Code 1 opens the job picker popup. Any other code opens
                                        // the same prompt dialog that a refused share shows.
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
                }

                break;

        }
    }

    /**
     * Shows the jobdetails_dialog layout with two buttons. back_but closes the dialog, and buy_but
     * opens MainActivity with jumpkey 1 while leaving the dialog as it is.
     */
    private void showHitPop() {
        CustomDialog.show(this, R.layout.jobdetails_dialog, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                Button back_but = v.findViewById(R.id.back_but);
                Button buy_but = v.findViewById(R.id.buy_but);
                back_but.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
                buy_but.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("jumpkey", 1);
                        JumpUtil.overlay(JobDetailsActivity.this, MainActivity.class, bundle);
                    }
                });
            }

        });
    }

    //分享
    private void popShare() {
        // The link, title and description all come from the loaded position data, so the share
        // sheet opens only after that data is present.
        if (data == null) {
            return;
        }
        // The shared link is the position's share_url, and a launcher image serves as the
        // thumbnail.
        UMWeb web = new UMWeb(data.getShare_url());
        web.setTitle(data.getCompany_name());//标题
        web.setThumb(new UMImage(activity, R.mipmap.u_launcher));  //缩略图
        web.setDescription(data.getPosition_name());//描述
        // Shows a toast when a share succeeds, fails (with the error message) or is cancelled. The
        // start callback does nothing.
        UMShareListener shareListener = new UMShareListener() {
            //分享开始的回调
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            //分享成功的回调
            @Override
            public void onResult(SHARE_MEDIA platform) {

                Toast.makeText(activity, "成功了", Toast.LENGTH_LONG).show();

            }

            //分享失败的回调
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(activity, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            //分享取消的回调
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(activity, "取消了", Toast.LENGTH_LONG).show();
            }
        };
        // Inflating with a null parent means the layout's root params are ignored. The size comes
        // from the PopupWindow constructor instead: full width and content height.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop10, null);
        // A new window is built on each call and stored in the field, so onBackPressed dismisses
        // the one created most recently.
        popShareWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popShareWindow.setOutsideTouchable(true);
        popShareWindow.setTouchable(true);
        popShareWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // A background drawable is needed for outside touches to dismiss the popup on older
        // Android versions. The transparent color keeps it invisible.
        popShareWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        // The first child of the content view serves only as an anchor, supplying the window token
        // that showAtLocation needs.
        View rootview = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        popShareWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // Dims the activity while the sheet is open. The dismiss listener below restores full
        // opacity however the sheet closes.
        changeWindowAlfa(0.5f);
        popShareWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeWindowAlfa(1.0f);
            }
        });
        // All four platform buttons share one ShareAction. Each sets its own platform, media and
        // callback right before calling share.
        ShareAction shareAction = new ShareAction(activity);
        inflate.findViewById(R.id.pop_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed right after share starts, which also triggers the alpha
                // restore in the dismiss listener.
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
                popShareWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.pop_pengyouquan).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
                popShareWindow.dismiss();


            }
        });
        inflate.findViewById(R.id.pop_QQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAction.setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
                popShareWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.pop_qq2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAction.setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(shareListener).share();
                popShareWindow.dismiss();
            }
        });


    }

    //报名
    PopupWindow popWindow;

    /**
     * Builds the sign-up popup. Its list and buttons are wired by signUpData before the window is
     * created, and the popup is shown centered over a dimmed activity.
     */
    private void showPop() {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop8, null);
        // signUpData reads data without a null check. The only path here runs through btn_bm,
        // which has already checked that data is not null.
        signUpData(view);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        popWindow.setAnimationStyle(R.style.popwindow_anim_style);
        popWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        final View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        changeWindowAlfa(0.5f);
        popWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Restores full opacity however the popup closes: the back button, the confirm
                // button, an outside touch or the back key.
                changeWindowAlfa(1f);
            }
        });
    }

    /**
     * Turns the comma-separated position name into a pick list. For example, "A,B" gives two rows,
     * and a name without commas gives one row. An empty name splits into a single empty row, and
     * picking that row leaves job empty, so confirm still shows the toast.
     */
    private void signUpData(View view) {
        // Cleared so that a choice made in an earlier popup does not carry over into this one.
        job = "";
        // This local rv is the popup's list and shadows the banner RecyclerView field.
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        String[] split = data.getPosition_name().split(",");
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            strings.add(split[i]);
        }
        PopAdapter popAdapter = new PopAdapter(R.layout.item_pop_list, strings);
        rv.setAdapter(popAdapter);
        popAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                popAdapter.setsItem(position, view);
                // Stores the tapped row's text as the chosen job. A later tap overwrites it, so
                // only the last pick is sent.
                job = popAdapter.getItem(position).toString();
            }
        });
        view.findViewById(R.id.btn_popback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        view.findViewById(R.id.btn_pop_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming without a pick shows the toast25 message and keeps the popup open.
                if (TextUtils.isEmpty(job)) {
                    ToastUtil.show(activity, getString(R.string.toast25));
                } else {
                    // signUp runs asynchronously, so the popup closes at once without waiting for
                    // the server reply.
                    signUp();
                    popWindow.dismiss();
                }
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window, such as 0.5 while a popup is open and 1.0 after
     * it closes. FLAG_DIM_BEHIND is added on every call.
     */
    void changeWindowAlfa(float alfa) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alfa;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Sends the position id and chosen job name. The server message is shown for every reply, but
     * only code 1 updates data and the button label.
     */
    private void signUp() {
        ApiStore.createApi(ApiService.class).signUp(ConstantUtil.TOKEN, id, job)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseData>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseData baseData) {
                        ToastUtil.show(activity, baseData.getMsg());
                        if (baseData.getCode() == 1) {
                            // Updating data keeps later btn_bm taps from starting the sign-up
                            // chain again without reloading the screen.
                            data.setIs_sign(1);
                            btnBm.setText("已报名");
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 200 matches the request sent from btn_working_place. Any other request code is passed to
        // the super method only.
        if (requestCode == 200) {
            // An empty grantResults array means the request was interrupted, so it is handled as a
            // denial and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("lat", data.getLat());
                    bundle.putDouble("lng", data.getLng());
                    bundle.putString("name", data.getCompany_address());
                    JumpUtil.overlay(activity, WorkingPlaceActivity.class, bundle);
                } else {
                    // If access is granted before the position info loads, the map opens without
                    // coordinates or an address.
                    JumpUtil.overlay(activity, WorkingPlaceActivity.class);
                }
            } else {
                Toast.makeText(activity, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The back key closes the sign-up popup first, then the share sheet, and finishes the activity
     * only when neither is showing.
     */
    @Override
    public void onBackPressed() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        } else if (popShareWindow != null && popShareWindow.isShowing()) {
            popShareWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }
    /**
     * Set by popShare on each call and read by onBackPressed. It stays null until the share sheet
     * has been opened once.
     */
    PopupWindow popShareWindow;
    @Override
    protected void onDestroy() {
        // The interval timer keeps ticking until it is disposed, and each tick touches the
        // RecyclerView and layout manager. It must be stopped here so no scroll runs after the
        // screen is gone. The position info request is disposed too, so a late reply fills no
        // destroyed screen and starts no timer.
        if (mAutoTask != null) {
            mAutoTask.dispose();
        }
        if (mInfoTask != null) {
            mInfoTask.dispose();
        }
        super.onDestroy();
    }
}
