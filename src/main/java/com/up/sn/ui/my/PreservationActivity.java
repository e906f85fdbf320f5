/*
 * Shows a horizontally paged carousel of card images that the user can save or share.
 * Long-pressing a card saves it as a JPEG, and the share button sends the centred card through
 * Umeng to one of four targets offered in a bottom popup. initView builds the list over an empty
 * data set, and initData later replaces it with the backgrounds returned by getQrcode, along with
 * the code string handed to the adapter and the title text. Both saving and sharing turn the
 * card's R.id.layout view into a Bitmap through its drawing cache. Before sharing, the server is
 * asked through CheckShare; permission 1 opens the share popup, and anything else shows a dialog
 * leading to MainActivity.
 */
package com.up.sn.ui.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.CustomDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.up.sn.CardAdapter;
import com.up.sn.R;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseResp;
import com.up.sn.data.CheckShare;
import com.up.sn.data.GetQrcode;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.MainActivity;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.JumpUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class PreservationActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Starts out backed by the empty list field; initData swaps in the server's background array
     * through setNewData.
     */
    CardAdapter cardAdapter;
    ArrayList<String> list = new ArrayList<>();
    /**
     * Kept as a field because the share path asks it which item is completely visible.
     */
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
        // PagerSnapHelper settles every fling with one card centred, which is what lets the share
        // path treat the completely visible item as the current card.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rv);
        cardAdapter = new CardAdapter(R.layout.item_card, list, activity);

        rv.setAdapter(cardAdapter);
        /**
         * 添加间距
         */
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Pads only the first and last items so they can also sit centred. A card is taken
                // to be 411/1000 of the list's height wide, and the leftover width is split in
                // two. With a measured height of 1000 px and width of 1080 px, width is 411 and
                // inset is (1080 - 411) / 2 = 334 px on the outer side.
                int width = rv.getMeasuredHeight() * 411 / 1000;
                int inset = (rv.getMeasuredWidth() - width) / 2;

                int position = parent.getChildAdapterPosition(view);
                // With a single item, position 0 takes only this first branch, so that card gets a
                // left inset but no right one.
                if (position == 0) {
                    outRect.left = inset;
                } else if (position == cardAdapter.getData().size() - 1) {
                    outRect.right = inset;
                }
            }
        });
    }


    @Override
    protected void initData() {

        // The request runs on the io scheduler, and its result is delivered on the main thread
        // because onNext touches the adapter and the title view.
        ApiStore.createApi(ApiService.class).getQrcode(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<GetQrcode>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResp<GetQrcode> getQrcodeBaseResp) {
                        // Only code 1 fills the carousel; any other code, and any error, leaves
                        // the empty list and the title as they were.
                        if (getQrcodeBaseResp.getCode() == 1) {
                            String extension_qrcode = getQrcodeBaseResp.getData().getExtension_qrcode();
                            String[] qrcode_backgroud = getQrcodeBaseResp.getData().getQrcode_backgroud();
                            cardAdapter.setCode(extension_qrcode);
                            cardAdapter.setNewData(Arrays.asList(qrcode_backgroud));
                            title.setText(getQrcodeBaseResp.getData().getInvitation_rule());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void setEvent() {
        // Needs cardAdapter from initView to exist already, or this line throws
        // NullPointerException.
        cardAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Without write permission the long press only requests it, under request code
                // 110, and saves nothing; the user has to long-press again once it is granted.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);
                } else {
                    // The pressed item is on screen, so its holder exists and getViewByPosition
                    // can return its R.id.layout child.
                    View cardView = cardAdapter.getViewByPosition(rv, position, R.id.layout);
                    Bitmap bitmap  = createBitmap(cardView);
                    boolean isSave = saveImageToGallery(getApplicationContext(), bitmap);
                    if (isSave) {
                        ToastUtil.show(PreservationActivity.this, "保存成功");
                    }
                }
                // Returning true consumes the long press in both branches, so no ordinary click
                // follows it.
                return true;
            }
        });
    }

    /**
     * buildDrawingCache renders the view into its cache, and getDrawingCache returns that cached
     * Bitmap held by the view itself.
     */
    private Bitmap createBitmap( View v ){
        v.buildDrawingCache();
        return v.getDrawingCache();
    }


    // 保存信息到本地
    public boolean saveImageToGallery(Context context, Bitmap bitmap) {
        // Writes the bitmap as a JPEG into a folder named U聘 on external storage and registers it
        // with the gallery. It returns what compress reported, or false when opening or writing
        // the file throws IOException.
        boolean isSaveSuccess;
        // 首先保存图片  这个是保存的位置
        String storePath =  Environment.getExternalStorageDirectory().getAbsolutePath() +  File.separator + "U聘";
        File appDir = new File(storePath);
        // If mkdir does not create the folder, the FileOutputStream below throws
        // FileNotFoundException, which is an IOException, and the method returns false.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A millisecond-based name gives each save a new file, so repeated saves of the same card
        // do not overwrite each other unless two land in the same millisecond.
        String fileName =  System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片(保存的格式，压缩比例(0~100)，输出流)
            isSaveSuccess  = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            //  把文件插入到系统图库   最后一个参数是描述 可写图片名字
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);

            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // The scan broadcast asks the media scanner to index the file at this path, in
            // addition to the entry insertImage added above.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        // The result is only what compress returned; the gallery insert and the broadcast do not
        // change it.
        if (isSaveSuccess) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Both ids reach this method through the debounced listeners set up in
     * PreservationActivity_ViewBinding.
     */
    @OnClick({R.id.btn_back, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_share:
                // Share permission is fetched from the server on every tap, before any bitmap is
                // built; the answer is handled on the main thread because it may show UI.
                ApiStore.createApi(ApiService.class).CheckShare(ConstantUtil.TOKEN)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CheckShare>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(CheckShare checkShare) {
                                if (checkShare.getData().getPermission() == 1) {
                                    // After snapping, the centred card is the one fully in view,
                                    // so that is the card that gets shared. With no card fully in
                                    // view (none loaded, or mid-scroll) there is nothing to share.
                                    int pos = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                                    View cardView = cardAdapter.getViewByPosition(rv, pos, R.id.layout);
                                    if (cardView == null) {
                                        return;
                                    }
                                    Bitmap bitmap = createBitmap(cardView);
                                    popShare(bitmap);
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
        }
    }

    /**
     * Shows a custom dialog built from jobdetails_dialog. Its back button only dismisses the
     * dialog, and its buy button opens MainActivity through JumpUtil.overlay with jumpkey set to 1
     * in the bundle.
     */
    private void showHitPop() {
        CustomDialog.show(this, R.layout.jobdetails_dialog, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {

                Button back_but = v.findViewById(R.id.back_but);
                Button buy_but = v.findViewById(R.id.buy_but);
                // 返回按钮
                back_but.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });

                // 购买
                buy_but.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("jumpkey", 1);
                        JumpUtil.overlay(PreservationActivity.this, MainActivity.class, bundle);
                    }
                });
            }
        });
    }

    /**
     * 弹出分享内容
     */
    PopupWindow popShareWindow;

    /**
     * Builds a new popup on every call, overwriting popShareWindow. All four target buttons share
     * one ShareAction and one UMImage made from bitmap, and each button sets its own platform just
     * before share().
     */
    private void popShare(Bitmap bitmap) {
        // Reports each share outcome with a long toast; onError appends the throwable's message.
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


        View popShareView = LayoutInflater.from(activity).inflate(R.layout.pop10, null);
        popShareWindow = new PopupWindow(popShareView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches dismiss the popup, working together with the transparent background
        // drawable set two lines below.
        popShareWindow.setOutsideTouchable(true);
        popShareWindow.setTouchable(true);
        popShareWindow.setAnimationStyle(R.style.popwindow_anim_style);
        popShareWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        // Anchors the popup to the first child of the content frame, the activity's own layout
        // root, and shows it full width along the bottom edge.
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        popShareWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // Dimming is undone only by the dismiss listener, so any way the popup closes, a target
        // button or an outside touch, restores alpha 1.
        changeWindowAlfa(0.5f);
        popShareWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeWindowAlfa(1f);
            }
        });

        ShareAction shareAction = new ShareAction(activity);
        UMImage image = new UMImage(PreservationActivity.this, bitmap);

        /**
         * 分享QQ
         */
        View shareQQ = popShareView.findViewById(R.id.pop_QQ);
        shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each button dismisses the popup right after starting the share, which also runs
                // the alpha restore.
                shareAction.setPlatform(SHARE_MEDIA.QQ).withMedias(image)
                        .setCallback(umShareListener)
                        .share();
                popShareWindow.dismiss();
            }
        });

        View mShareQQZone = popShareView.findViewById(R.id.pop_qq2);
        mShareQQZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAction.setPlatform(SHARE_MEDIA.QZONE).withMedias(image)
                        .setCallback(umShareListener)
                        .share();
                popShareWindow.dismiss();
            }
        });


        //微信
        View pop_weixin = popShareView.findViewById(R.id.pop_weixin);
        pop_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareAction.setPlatform(SHARE_MEDIA.WEIXIN).withMedias(image)
                        .setCallback(umShareListener)
                        .share();
                popShareWindow.dismiss();
            }
        });

        //朋友圈
        View pop_pengyouquan = popShareView.findViewById(R.id.pop_pengyouquan);
        pop_pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedias(image)
                        .setCallback(umShareListener)
                        .share();
                popShareWindow.dismiss();
            }
        });




    }


    /**
     * 设置窗口的透明度
     *
     * @param f 0~1
     */
    void changeWindowAlfa(float f) {
        // Sets alpha on the whole activity window: 0.5 while the popup is up and 1 after it
        // closes. FLAG_DIM_BEHIND is added on every call, and adding it again has no further
        // effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_preservation;
    }
}
