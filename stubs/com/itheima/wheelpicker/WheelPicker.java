// Stand-in for the WheelPicker view: keeps a list and a selected position and draws the selected
// item with its neighbours. Tapping the upper or lower third steps the selection; every change of
// position (tap or setSelectedItemPosition) calls the OnItemSelectedListener.
package com.itheima.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws up to five rows centred on the selection, the middle row darker, and changes the selection
 * only from the point where a finger lifts. A drag or fling, which scrolls the library's
 * WheelPicker, does not move this stub's rows, and it is judged only by the upper, middle or lower
 * third where it ends.
 */
public class WheelPicker extends View {

    private static final int VISIBLE_ITEMS = 5;

    private List data = new ArrayList();
    private int selected;
    private boolean cyclic;
    private OnItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
    }

    /**
     * Replaces the items and moves the selection back to the first one without calling the
     * listener.
     */
    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        selected = 0;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public int getCurrentItemPosition() {
        return selected;
    }

    public void setSelectedItemPosition(int position) {
        if (position < 0 || position >= data.size() || position == selected) {
            return;
        }
        selected = position;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(this, data.get(position), position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return paint.getFontSpacing() * 1.8f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && !data.isEmpty()) {
            float third = getHeight() / 3f;
            int step = event.getY() < third ? -1 : event.getY() > 2 * third ? 1 : 0;
            setSelectedItemPosition(wrap(selected + step));
            return true;
        }
        return super.onTouchEvent(event);
    }

    private int wrap(int position) {
        int size = data.size();
        if (cyclic) {
            return (position % size + size) % size;
        }
        return Math.max(0, Math.min(size - 1, position));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float baseline = centerY - (paint.descent() + paint.ascent()) / 2f;
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int position = selected + offset;
            if (cyclic) {
                position = wrap(position);
            } else if (position < 0 || position >= data.size()) {
                continue;
            }
            paint.setColor(offset == 0 ? 0xff333333 : 0xffbbbbbb);
            canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f,
                    baseline + offset * itemHeight, paint);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
