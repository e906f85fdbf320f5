/*
 * Slides a floating action button off the bottom edge while nested content scrolls down, and back
 * into place when it scrolls up. The choice follows the sign of the vertical distance the
 * scrolling view actually consumed, and only vertical nested scrolls start tracking.
 */
package com.up.sn.util.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class FabScrollBehavior extends FloatingActionButton.Behavior {

    public FabScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Calls super first so the base button behavior still runs before the custom slide.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyConsumed > 0) {
            animateOut(child);
        } else if (dyConsumed < 0) {
            animateIn(child);
        }
    }

    private void animateOut(FloatingActionButton button) {
        // Needs the button's parent to give CoordinatorLayout params for this cast; adding the
        // bottom margin to the height moves the button fully past the edge, e.g. 56px tall with a
        // 16px margin shifts it 72px.
        int bottomMargin = ((CoordinatorLayout.LayoutParams) button.getLayoutParams()).bottomMargin;
        button.animate()
                .translationY(button.getHeight() + bottomMargin)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    private void animateIn(FloatingActionButton button) {
        // Each call starts a fresh view property animation, which takes over from any slide still
        // running.
        button.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();
    }

    //只响应垂直滚动
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
