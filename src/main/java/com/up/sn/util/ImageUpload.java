/*
 * pick opens the gallery under this object's request code, and the screen hands every result to
 * onActivityResult. Reading the picture and the blocking upload call both run on an io thread, and
 * the reply is delivered on the main thread. The read bytes pass from the background callable to
 * the main-thread observer through a one-element array.
 */
package com.up.sn.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.up.sn.data.BaseResp;
import com.up.sn.data.UpLoad;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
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
import java.util.concurrent.Callable;

/**
 * Picks a picture from the gallery, reads it through the ContentResolver and uploads it as the
 * "file" part. The screen gets the picture's bytes and the server's address for it; a refusal
 * shows the server's message and a failed upload the screen's own text.
 */
public class ImageUpload {

    /**
     * Called on the main thread with the bytes that were sent and the address the server gave for
     * them.
     */
    public interface Listener {
        void onUploaded(byte[] bytes, String url);
    }

    private final Activity activity;
    private final int requestCode;
    private final String fileName;
    private final int failedText;
    private final Listener listener;

    /**
     * @param fileName   the part's file name without extension, such as "avatar"
     * @param failedText the string resource shown when the upload fails
     */
    public ImageUpload(Activity activity, int requestCode, String fileName, int failedText, Listener listener) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.fileName = fileName;
        this.failedText = failedText;
        this.listener = listener;
    }

    public void pick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Uploads the picture when the result answers {@link #pick()}; the screen calls it from its
     * onActivityResult.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, cancelled picks and picks without a Uri are ignored, so
        // the screen can forward every result here.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            upload(data.getData());
        }
    }

    private void upload(final Uri uri) {
        // A one-element array because the anonymous callable can only capture final variables. It
        // is filled before the upload returns, so onNext sees the bytes that were sent.
        final byte[][] bytes = new byte[1][];
        Observable.fromCallable(new Callable<BaseResp<UpLoad>>() {
            @Override
            public BaseResp<UpLoad> call() throws Exception {
                String type = activity.getContentResolver().getType(uri);
                // The ContentResolver may not know the type. The part is then sent as JPEG.
                if (type == null) {
                    type = "image/jpeg";
                }
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
                bytes[0] = readAll(activity.getContentResolver().openInputStream(uri));
                RequestBody body = RequestBody.create(MediaType.parse(type), bytes[0]);
                // The extension comes from the MIME type: with fileName "avatar", "image/png"
                // gives "avatar.png". A type that MimeTypeMap cannot map gives "avatar.jpg".
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName + "." + (extension == null ? "jpg" : extension), body);
                // execute() blocks, which is why this runs on Schedulers.io(). Retrofit gives a
                // null body for a non-2xx reply, and RxJava 2 turns a null from fromCallable into
                // an error, so such a reply ends in onError.
                return ApiStore.createApi(ApiService.class).upload(ConstantUtil.TOKEN, part).execute().body();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResp<UpLoad>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseResp<UpLoad> resp) {
                // Code 1 means the server accepted the upload. Any other code shows the server's
                // message, and the listener is not called.
                if (resp.getCode() == 1) {
                    listener.onUploaded(bytes[0], resp.getData().getUrl());
                } else {
                    ToastUtil.show(activity, resp.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Read failures, network failures and null bodies all end here with the screen's
                // own failure text.
                ToastUtil.show(activity, activity.getString(failedText));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Copies the stream in 8 KB chunks until read returns -1. The stream is closed even when a
     * read fails.
     */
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
}
