package com.up.sn.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.up.sn.R;
import com.up.sn.adapter.PostingAdapter;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseData;
import com.up.sn.data.BaseResp;
import com.up.sn.data.UpLoad;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * 发布资讯：标题、正文和图片。每张图选好后先上传，列表里的 photoPath 就是上传后的地址，发布时用逗号连起来。
 */
public class PostingActivity extends BaseActivity {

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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_posting;
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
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
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtil.show(activity, getString(R.string.sb_toast_posting_content));
                } else {
                    add();
                }
                break;
            case R.id.btn_add:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            upload(data.getData());
        }
    }

    /**
     * Reads the picked picture through the ContentResolver, sends it as the "file" part and, once
     * the server answers with its address, shows it in the list.
     */
    private void upload(final Uri uri) {
        final Bitmap[] bitmap = new Bitmap[1];
        Observable.fromCallable(new Callable<BaseResp<UpLoad>>() {
            @Override
            public BaseResp<UpLoad> call() throws Exception {
                String type = getContentResolver().getType(uri);
                if (type == null) {
                    type = "image/jpeg";
                }
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
                byte[] bytes = readAll(getContentResolver().openInputStream(uri));
                bitmap[0] = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                RequestBody body = RequestBody.create(MediaType.parse(type), bytes);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image." + (extension == null ? "jpg" : extension), body);
                return ApiStore.createApi(ApiService.class).upload(ConstantUtil.TOKEN, part).execute().body();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResp<UpLoad>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseResp<UpLoad> resp) {
                if (resp.getCode() == 1) {
                    if (bitmap[0] == null) {
                        ToastUtil.show(activity, getString(R.string.sb_toast_upload));
                        return;
                    }
                    ArrayList<PostingAdapter.Data> one = new ArrayList<>();
                    one.add(new PostingAdapter.Data(bitmap[0], resp.getData().getUrl()));
                    postingAdapter.addData(one);
                } else {
                    ToastUtil.show(activity, resp.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                ToastUtil.show(activity, getString(R.string.sb_toast_upload));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private void add() {
        StringBuilder images = new StringBuilder();
        for (PostingAdapter.Data item : postingAdapter.getData()) {
            if (!TextUtils.isEmpty(item.photoPath)) {
                if (images.length() > 0) {
                    images.append(",");
                }
                images.append(item.photoPath);
            }
        }
        ApiStore.createApi(ApiService.class)
                .add(ConstantUtil.TOKEN, etTitle.getText().toString().trim(), etContent.getText().toString().trim(), images.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseData>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseData data) {
                        ToastUtil.show(activity, data.getMsg());
                        if (data.getCode() == 1) {
                            finish();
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
