/*
 * Draws a line chart: a left column of evenly spaced value labels, rotated category labels along
 * the bottom, then a smooth curve through the data with a shaded area, dots and value texts,
 * revealed left to right over one second. setupCoordinatorAndWave supplies the units, the scale
 * top maxY and both lists, then posts the animation. onDraw must draw the coordinates first,
 * because drawCoordinate computes the grid spacing that drawWrap reuses. The plot lies inside the
 * padding, below a top band for the unit text and right of and above the label bands.
 */
package com.up.sn.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.up.sn.R;

import java.util.ArrayList;

public class CurveView extends View {

    /**
     * Data values in drawing order; their count also sets the number of label rows and columns.
     */
    ArrayList<Float> list = new ArrayList<>();
    /**
     * Bottom labels, read by the same index as each value, so it needs at least as many entries as
     * list.
     */
    ArrayList<String> name = new ArrayList<>();
    /**
     * 全局最大数值
     */
    private float mGlobalMaxValue;
    /**
     * 刻度画笔
     */
    private Paint mCoordinatorPaint;
    /**
     * 动画进度
     */
    private float mAnimProgress;
    /**
     * 网格高
     */
    private float mGridHeight;
    /**
     * 网格宽
     */
    private float mGridWidth;
    /**
     * x轴单位
     */
    private String mXUnit;
    /**
     * y轴单位
     */
    private String mYUnit;
    /**
     * 底部文字高
     */
    private int mBottomTextHeight;
    /**
     * 左边距离文字宽
     */
    private int mLeftTextWidth;
    /**
     * 顶部距离文字高
     */
    private int mTopUnitHeight;
    /**
     * 字体画笔
     */
    private Paint mTextPaint;
    /**
     * Shared by the area fill and the curve line; its style and color are set again before each of
     * those draws.
     */
    private Paint mWrapPaint;
    private Paint circlePaint;
    /**
     * Top of the value scale: the curve maps values against it, and the left labels step up to it.
     */
    private int maxY;


    public CurveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public CurveView(Context context) {
        this(context, null);
    }

    public CurveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化
     */
    private void init() {
        // Reserves 50dp for the bottom label band and uses the same width for the left label
        // column.
        mBottomTextHeight = dp2px(50);
        mLeftTextWidth = mBottomTextHeight;
        mTopUnitHeight = dp2px(30);
        //刻度画笔
        mCoordinatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mCoordinatorPaint.setColor(Color.LTGRAY);
        //字体画笔
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextSize(sp2px(12));
        // 波形画笔
        mWrapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        //圆点画笔
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        circlePaint.setColor(getResources().getColor(R.color.white));

    }

    /**
     * 设置坐标系和波形数据
     *
     * @param xUnit x轴单位
     * @param yUnit y轴单位
     * @param list  数值集合
     * @param name  横向坐标名字集合
     */
    public void setupCoordinatorAndWave(String xUnit, String yUnit, int maxY, ArrayList<Float> list, ArrayList<String> name) {
        this.mXUnit = xUnit;
        this.mYUnit = yUnit;
        this.maxY = maxY;
        // The lists are stored as given, not copied, so later changes the caller makes show on the
        // next draw.
        this.list = list;
        this.name = name;
        invalidate();
        // Posted to the UI thread's message queue, so the animation starts on a later pass rather
        // than inside this call.
        post(new Runnable() {
            @Override
            public void run() {
                showAnimator();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 画坐标系
        drawCoordinate(canvas);
        // 画波形
        drawWrap(canvas);
    }


    /**
     * 展示动画
     */
    public void showAnimator() {
        // Each call builds a new animator; every frame stores the fraction from 0 to 1 and
        // redraws, widening the reveal clip in drawWrap.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * 画坐标系
     *
     * @param canvas
     */
    private void drawCoordinate(Canvas canvas) {
        Point startPoint = new Point();
        Point endPoint = new Point();

        //纵向坐标
        mGridHeight = Float.valueOf(getHeight() - getPaddingTop() - getPaddingBottom() - mBottomTextHeight - mTopUnitHeight) / (list.size() - 1);
        // Rows split the plot height into list size minus one gaps, from the plot's bottom edge at
        // i 0 up to its top; the gap is truncated to whole pixels before multiplying, e.g. 66.7
        // steps 0, 66, 132.
        for (int i = 0; i < list.size(); i++) {
            startPoint.x = getPaddingLeft() + mLeftTextWidth;
            startPoint.y = getHeight() - getPaddingBottom() - mBottomTextHeight - ((int) mGridHeight * i);

            endPoint.x = getRight() - getPaddingRight();
            endPoint.y = startPoint.y;

            // Integer division: with maxY 100 and four values the step is 33, so labels read 0,
            // 33, 66, 99; a single value is labelled 0.
            String label = list.size() - 1 == 0 ? String.valueOf(0) : String.valueOf(maxY / (list.size() - 1) * (i));
            Paint.FontMetricsInt fontMetricsInt = mTextPaint.getFontMetricsInt();
            // Half the text height plus the descent, halved again and added to the row's y, so the
            // label sits roughly centered on the row.
            int dy = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 + fontMetricsInt.bottom;
            float baseline = (dy / 2);
            float y = startPoint.y + baseline;
            // Centers the label horizontally in the left label column.
            float x = getPaddingLeft() + mLeftTextWidth / 2 - mTextPaint.measureText(label) / 2;
            canvas.drawText(label, x, y, mTextPaint);
            // The y unit is drawn once, in the middle of the top band, at the x of the top row's
            // label.
            if (i == list.size() - 1)
                canvas.drawText(mYUnit, x, getPaddingTop() + mTopUnitHeight / 2, mTextPaint);
        }

        //横向坐标
        mGridWidth = (list.size() == 1) ? 0 : (getWidth() - getPaddingLeft() - getPaddingRight() - mLeftTextWidth) / (list.size() - 1);
        // Columns are spaced by mGridWidth, an integer division of the plot width, e.g. 700px over
        // four values gives gaps of 233; with one value the gap is 0.
        for (int i = 0; i < list.size(); i++) {
            startPoint.x = getPaddingLeft() + mLeftTextWidth + ((int) mGridWidth * i);
            startPoint.y = getPaddingTop() + mTopUnitHeight;

            endPoint.x = startPoint.x;
            endPoint.y = getHeight() - mBottomTextHeight - getPaddingBottom();

            String label = String.valueOf(name.get(i));
            Paint.FontMetricsInt fontMetricsInt = mTextPaint.getFontMetricsInt();
            int dy = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 + fontMetricsInt.bottom;
            float baseline = (dy / 2);
            float y = (getHeight() - getPaddingBottom() - mBottomTextHeight / 2) + baseline;
            float x = startPoint.x - mTextPaint.measureText(label) / 2;
            // save and restore keep each label's rotation from carrying over to the next.
            canvas.save();
            if (i == list.size() - 1) {
                // The last label is moved left by a fifth of its width and rotated about that
                // shifted start.
                canvas.rotate(-20, x - mTextPaint.measureText(label) / 5, y);
                canvas.drawText(label, x - mTextPaint.measureText(label) / 5, y, mTextPaint);
            } else {
                canvas.rotate(-20, x, y);
                canvas.drawText(label, x, y, mTextPaint);
            }
            canvas.restore();
        }

    }

    /**
     * 画波形
     *
     * @param canvas
     */
    private void drawWrap(Canvas canvas) {
        // Clips drawing to a width that grows with the animation progress; progress starts at 0,
        // so until the first frame the wave, dots and values stay hidden.
        canvas.clipRect(new RectF(0, 0, (getWidth() - getPaddingRight()) * mAnimProgress, getHeight()));
        int wrapLeftX = getPaddingLeft() + mLeftTextWidth;
        // Plot height between the top unit band and the bottom label band.
        int h = getHeight() - getPaddingBottom() - mBottomTextHeight - (getPaddingTop() + mTopUnitHeight);
        // With maxY 0 the plot height itself is the scale, so values are read as pixels above the
        // baseline.
        int max = maxY == 0 ? h : maxY;
        // 画波形墙
        for (int j = 0; j < 3; j++) {
            // Three passes, shaded area, then curve line, then dots and value texts, so each later
            // pass paints over the earlier ones.
            if (j == 0) {
                // 墙
                Path wrapPath = new Path();

                for (int i = 0; i < list.size(); i++) {
                    Point point1 = new Point();
                    point1.x = (int) (wrapLeftX + mGridWidth * i);
                    // Value to screen y: baseline minus the value's share of the plot height, e.g.
                    // h 400, max 100 and value 25 put the point 100px above the baseline.
                    point1.y = (int) ((getHeight() - getPaddingBottom() - mBottomTextHeight) - h * (list.get(i) / max));

                    // The last point has no next point to curve to; it only ends the previous
                    // segment.
                    if (i == list.size() - 1)
                        continue;

                    Point point2 = new Point();
                    point2.x = (int) (wrapLeftX + mGridWidth * (i + 1));
                    point2.y = (int) ((getHeight() - getPaddingBottom() - mBottomTextHeight) - h * (list.get(i + 1) / max));

                    Point controlPoint1 = new Point();
                    Point controlPoint2 = new Point();
                    int xMid = (point1.x + point2.x) / 2;
                    controlPoint1.y = point1.y;
                    controlPoint1.x = xMid;
                    controlPoint2.y = point2.y;
                    // Both control points sit at the midpoint x, each at the height of its own
                    // end, giving flat tangents at every data point and an S-shaped join.
                    controlPoint2.x = xMid;

                    if (i == 0)
                        wrapPath.moveTo(point1.x, point1.y);
                    wrapPath.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, point2.x, point2.y);

                }
                // Drops from the last point to the baseline and back to the first column, closing
                // the region under the curve for the fill.
                wrapPath.lineTo(wrapLeftX + mGridWidth * (list.size() - 1), (getHeight() - getPaddingBottom() - mBottomTextHeight));
                wrapPath.lineTo(wrapLeftX, (getHeight() - getPaddingBottom() - mBottomTextHeight));
                wrapPath.close();

                mWrapPaint.setStyle(Paint.Style.FILL);
                mWrapPaint.setColor(getResources().getColor(R.color.blue6));

                canvas.drawPath(wrapPath, mWrapPaint);
            } else if (j == 1) {
                Path wrapPath = new Path();

                for (int i = 0; i < list.size(); i++) {
                    Point point1 = new Point();
                    point1.x = (int) (wrapLeftX + mGridWidth * i);
                    point1.y = (int) ((getHeight() - getPaddingBottom() - mBottomTextHeight) - h * (list.get(i) / max));


                    if (i == list.size() - 1)
                        continue;


                    Point point2 = new Point();
                    point2.x = (int) (wrapLeftX + mGridWidth * (i + 1));
                    point2.y = (int) ((getHeight() - getPaddingBottom() - mBottomTextHeight) - h * (list.get(i + 1) / max));

                    Point controlPoint1 = new Point();
                    Point controlPoint2 = new Point();
                    int xMid = (point1.x + point2.x) / 2;
                    controlPoint1.y = point1.y;
                    controlPoint1.x = xMid;
                    controlPoint2.y = point2.y;
                    controlPoint2.x = xMid;

                    if (i == 0)
                        wrapPath.moveTo(point1.x, point1.y);
                    wrapPath.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, point2.x, point2.y);

                }

                // Same curve as the area but left open and stroked, so only the top edge is
                // traced.
                mWrapPaint.setStyle(Paint.Style.STROKE);
                mWrapPaint.setColor(getResources().getColor(R.color.blue2));

                canvas.drawPath(wrapPath, mWrapPaint);
                mWrapPaint.setStrokeWidth(10);
            } else {
                //画顶点
                for (int i = 0; i < list.size(); i++) {
                    canvas.drawCircle(wrapLeftX + mGridWidth * i,
                            (getHeight() - getPaddingBottom() - mBottomTextHeight) - h * (list.get(i) / max),
                            5,
                            circlePaint);
                    // Dots have a fixed 5px radius; each value text is centered on its point and
                    // sits 20px above it.
                    canvas.drawText(String.valueOf(list.get(i)),
                            wrapLeftX + mGridWidth * i - mTextPaint.measureText(String.valueOf(list.get(i))) / 2,
                            (getHeight() - getPaddingBottom() - mBottomTextHeight - h * (list.get(i) / max) - 20),
                            mTextPaint);
                }

            }
        }
    }


    private int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }

    private int sp2px(float spVal) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, spVal, getResources().getDisplayMetrics());
    }
}
