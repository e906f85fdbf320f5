/*
 * Adapts a list of posting photos for a recycler list: each row shows a shrunken copy of its
 * bitmap with a back button, or a blank image with the button hidden when no photo path is set.
 * Rows are Data objects pairing a bitmap with its path, and taps on the back button reach the
 * adapter's child-click listener.
 */
package com.up.sn.adapter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.R;
import com.up.sn.ui.PostingActivity;

import java.util.List;

public class PostingAdapter extends BaseQuickAdapter<PostingAdapter.Data, BaseViewHolder> {

    PostingActivity activity;

    public PostingAdapter(@LayoutRes int layoutResId, @Nullable List<Data> data, PostingActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Data item) {
        // An empty or null photoPath shows no image and hides the back button. Otherwise the back
        // button shows and item.bitmap must be non-null because it is scaled here.
        if (!TextUtils.isEmpty(item.photoPath)) {
            // The 0.3 factor on both axes shrinks the copy to 30% per side, e.g. a 1000x800 source
            // becomes 300x240. The stored bitmap itself is left unscaled.
            Matrix matrix = new Matrix();
            //创建操作图片用的 Matrix 对象
            matrix.setScale(0.3f, 0.3f);
            //执行图片的缩放
            Bitmap bitmap = Bitmap.createBitmap(item.bitmap, 0, 0, item.bitmap.getWidth(),
                    item.bitmap.getHeight(), matrix, false);
            ImageView imageView = helper.getView(R.id.iv);
            imageView.setImageBitmap(bitmap);
            helper.setVisible(R.id.btn_back, true);
        } else {
            ((ImageView) helper.getView(R.id.iv)).setImageBitmap(null);
            helper.setVisible(R.id.btn_back, false);
        }

        // The listener is registered on every bind, even when the button is hidden, so only
        // visible buttons can actually be tapped.
        helper.addOnClickListener(R.id.btn_back);
    }

    /**
     * Row model: the bitmap is package-private, while photoPath is public because it decides which
     * branch convert takes.
     */
    public static class Data {
        Bitmap bitmap;
        public String photoPath;

        public Data(Bitmap bitmap, String photoPath) {
            this.bitmap = bitmap;
            this.photoPath = photoPath;
        }
    }
}
