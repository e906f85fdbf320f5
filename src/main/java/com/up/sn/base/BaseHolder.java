/*
 * A plain view holder subclass that adds nothing to BaseViewHolder.
 */
package com.up.sn.base;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class BaseHolder extends BaseViewHolder {
    public BaseHolder(View view) {
        super(view);
    }
}
