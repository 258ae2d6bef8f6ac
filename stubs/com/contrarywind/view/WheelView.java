/*
 * Stand-in for the wheel view library (com.contrarywind), which no registry here serves: it draws
 * its items around the current one, and a vertical drag moves the current one.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private int visibleCount = 3;
    private int dividerColor;
    private int textColorOut;
    private int textColorCenter;
    private float textSize = 25;
    private float lineSpacing = 2f;
    private float downY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCurrentItem(int item) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            currentItem = 0;
        } else if (cyclic) {
            currentItem = ((item % count) + count) % count;
        } else {
            currentItem = Math.max(0, Math.min(count - 1, item));
        }
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setItemsVisibleCount(int count) {
        this.visibleCount = count;
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
    }

    /**
     * This stub ignores the type, so the dividers are always drawn across the full width; in the
     * library, WRAP draws them only about as wide as the text.
     */
    public void setDividerType(DividerType type) {
    }

    public void setTextColorOut(int color) {
        this.textColorOut = color;
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
    }

    public void setTextSize(float size) {
        this.textSize = size * getResources().getDisplayMetrics().scaledDensity;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacing = multiplier;
    }

    private float itemHeight() {
        return textSize * lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * visibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        float center = getHeight() / 2f;
        paint.setTextSize(textSize);
        for (int offset = -(visibleCount / 2); offset <= visibleCount / 2; offset++) {
            int index = currentItem + offset;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(offset == 0 ? textColorCenter : textColorOut);
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f,
                    center + offset * itemHeight() + textSize / 3, paint);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, center - itemHeight() / 2, getWidth(), center - itemHeight() / 2, paint);
        canvas.drawLine(0, center + itemHeight() / 2, getWidth(), center + itemHeight() / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Dragging up by one item height shows the next item.
                int steps = (int) ((downY - event.getY()) / itemHeight());
                if (steps != 0) {
                    setCurrentItem(currentItem + steps);
                    downY -= steps * itemHeight();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
