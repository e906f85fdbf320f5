/*
 * Draws a horizontal progress bar as two rounded rectangles: a full-width track and a fill whose
 * width is the completed share of the total. The track path depends only on the view size and is
 * rebuilt on layout. The fill path is rebuilt on layout and on each setData call, so data set
 * before the first layout is drawn correctly once the size is known. onDraw paints the track
 * first, so the fill lies over it.
 */
package com.up.sn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.up.sn.R;

public class BarChartView extends View {

    /**
     * Track and fill paints, built in initPaint with the same stroke and style and different
     * colors.
     */
    Paint paintBack, paint;
    Path pathBack;
    Path path;
    /**
     * Corner radius in pixels, 5dp; each corner arc sits in a square of twice this size.
     */
    int radius;
    int width;
    int height;
    /**
     * Completed amount and total as passed to setData; only their ratio affects drawing.
     */
    int length;
    int totalLength;

    public BarChartView(Context context) {
        super(context);
    }

    public BarChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        radius = dp2px(5);
    }

    /**
     * Traces the outline clockwise from the left edge just below the top-left corner, joining
     * quarter arcs at the corners with straight edges; e.g. with radius 10 and width 300 the top
     * edge runs from x 10 to x 290.
     */
    private void initBackPath() {
        pathBack = new Path();
        pathBack.moveTo(0, radius);
        RectF left_top = new RectF(0, 0, 2 * radius, 2 * radius);
        RectF right_top = new RectF(width - 2 * radius, 0, width, 2 * radius);
        RectF right_bottom = new RectF(width - 2 * radius, height - 2 * radius, width, height);
        RectF left_bottom = new RectF(0, height - 2 * radius, 2 * radius, height);

        pathBack.arcTo(left_top, 180, 90);
        pathBack.lineTo(width - radius, 0);
        pathBack.arcTo(right_top, 270, 90);
        pathBack.lineTo(width, height - radius);
        pathBack.arcTo(right_bottom, 0, 90);
        pathBack.lineTo(radius, height);
        pathBack.arcTo(left_bottom, 90, 90);
        pathBack.lineTo(0, radius);
        pathBack.close();
    }

    /**
     * @param length      完成量
     * @param totalLength 任务总量
     */
    public void setData(int length, int totalLength) {
        this.length = length;
        this.totalLength = totalLength;
        setSizePath();
    }

    private void setSizePath() {
        // Fill width as a share of the view width; e.g. width 300, length 3, total 4 gives 225px.
        // A zero total or non-positive share clears the fill and redraws the bare track.
        float length = totalLength == 0 ? 0 : width * ((float) this.length / this.totalLength);
        if (length <= 0) {
            path = null;
            invalidate();
            return;
        }
        path = new Path();
        // Same rounded outline as the track, but the right side sits at the computed fill width
        // instead of the view width.
        path.moveTo(0, radius);
        RectF left_top = new RectF(0, 0, 2 * radius, 2 * radius);
        RectF right_top = new RectF(length - 2 * radius, 0, length, 2 * radius);
        RectF right_bottom = new RectF(length - 2 * radius, height - 2 * radius, length, height);
        RectF left_bottom = new RectF(0, height - 2 * radius, 2 * radius, height);

        path.arcTo(left_top, 180, 90);
        path.lineTo(length - radius, 0);
        path.arcTo(right_top, 270, 90);
        path.lineTo(length, height - radius);
        path.arcTo(right_bottom, 0, 90);
        path.lineTo(radius, height);
        path.arcTo(left_bottom, 90, 90);
        path.lineTo(0, radius);
        path.close();
        invalidate();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        paintBack = new Paint(Paint.ANTI_ALIAS_FLAG);
        // FILL_AND_STROKE with a 3dp stroke paints half the stroke width outside the path, so each
        // shape looks slightly larger than its outline.
        paintBack.setStrokeWidth(dp2px(3));
        paintBack.setColor(getResources().getColor(R.color.blue3));
        paintBack.setAntiAlias(true);
        paintBack.setStyle(Paint.Style.FILL_AND_STROKE);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(dp2px(3));
        paint.setColor(getResources().getColor(R.color.blue));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(pathBack, paintBack);
        // path is null while no positive share is set.
        if (path != null)
            canvas.drawPath(path, paint);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Rebuilds only when the bounds changed, since both paths bake in the width and height
        // read here.
        if (changed) {
            this.width = getWidth();
            this.height = getHeight();
            initBackPath();
            // Recomputes the fill from the stored data; this matters when setData ran before
            // layout, while width was still 0 and the fill was cleared.
            setSizePath();
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    protected int dp2px(int dp) {
        // Converts with the display density and truncates toward zero, e.g. 5dp at density 2.75 is
        // 13.75, giving 13.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp
                , getResources().getDisplayMetrics());
    }
}
