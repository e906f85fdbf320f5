package com.up.sn.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager that never scrolls, so the list lays out all its items and the
 * enclosing scroll container does the scrolling.
 */
public class NoScrollL extends LinearLayoutManager {

    public NoScrollL(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
