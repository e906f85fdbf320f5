/*
 * Lets a user write a post with pictures and send it. Tapping add hands over to ImageUpload, which
 * gets its result through onActivityResult and calls back with the picture bytes and their
 * address. Each picture then goes to the end of the grid. Removing an item drops it from the
 * adapter, and the send button checks the body before add reads the adapter's items.
 */
package com.up.sn.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.up.sn.R;
import com.up.sn.adapter.PostingAdapter;
import com.up.sn.base.BaseActivity;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.login.CloseOnSuccess;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.ImageUpload;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 发布资讯：标题、正文和图片。每张图选好后先上传，列表里的 photoPath 就是上传后的地址，发布时用逗号连起来。
 */
public class PostingActivity extends BaseActivity {

    /**
     * Passed to ImageUpload for its picker request.
     */
    private static final int REQUEST_IMAGE = 1;

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_add)
    TextView btnAdd;

    PostingAdapter postingAdapter;
    ArrayList<PostingAdapter.Data> list = new ArrayList<>();
    /**
     * Built with the activity, the request code and the failure message; the listener receives the
     * picture bytes and the address they were uploaded to.
     */
    private final ImageUpload imageUpload = new ImageUpload(this, REQUEST_IMAGE, "image", R.string.sb_toast_upload,
            new ImageUpload.Listener() {
                @Override
                public void onUploaded(byte[] bytes, String url) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    // Bytes that don't decode are reported as a failed upload and their address is
                    // dropped, so it is never posted.
                    if (bitmap == null) {
                        ToastUtil.show(activity, getString(R.string.sb_toast_upload));
                        return;
                    }
                    ArrayList<PostingAdapter.Data> one = new ArrayList<>();
                    one.add(new PostingAdapter.Data(bitmap, url));
                    // Appends the picture at the end of the grid.
                    postingAdapter.addData(one);
                }
            });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_posting;
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
        // Three pictures per row.
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        postingAdapter = new PostingAdapter(R.layout.item_posting, list, this);
        rv.setAdapter(postingAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {
        postingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's own btn_back removes that picture. It is separate from the activity's
                // back button, which is handled in onViewClicked.
                if (view.getId() == R.id.btn_back) {
                    postingAdapter.remove(position);
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_ok, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                // Only the body is required, and whitespace alone counts as empty; an empty title
                // is sent as an empty string.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtil.show(activity, getString(R.string.sb_toast_posting_content));
                } else {
                    add();
                }
                break;
            case R.id.btn_add:
                imageUpload.pick();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so the pick started by imageUpload.pick can finish.
        imageUpload.onActivityResult(requestCode, resultCode, data);
    }

    private void add() {
        StringBuilder images = new StringBuilder();
        for (PostingAdapter.Data item : postingAdapter.getData()) {
            // Items with no address are skipped. For addresses a and b the string is "a,b", and
            // with no pictures it is empty.
            if (!TextUtils.isEmpty(item.photoPath)) {
                if (images.length() > 0) {
                    images.append(",");
                }
                images.append(item.photoPath);
            }
        }
        // Title and body are trimmed before sending, the same way as in the check in
        // onViewClicked.
        ApiStore.createApi(ApiService.class)
                .add(ConstantUtil.TOKEN, etTitle.getText().toString().trim(), etContent.getText().toString().trim(), images.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CloseOnSuccess.quiet(activity));
    }
}
