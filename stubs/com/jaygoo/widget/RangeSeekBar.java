// Stand-in for RangeSeekBar (outside library): a one-thumb bar from android:min to android:max
// with a label over the thumb.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final float min;
    private final float max;
    /**
     * This stub has only the left thumb, while the library's bar can also show a second thumb for
     * a range.
     */
    private final SeekBar leftSeekBar = new SeekBar(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private OnRangeChangedListener listener;
    float value;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub reads the bounds from android:min and android:max, while the library takes
        // them from its own rsb_min and rsb_max attributes.
        min = attrs.getAttributeIntValue(ANDROID, "min", 0);
        max = attrs.getAttributeIntValue(ANDROID, "max", 100);
        value = min;
        radius = 10 * getResources().getDisplayMetrics().density;
        paint.setTextSize(1.4f * radius);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float progress) {
        setValue(progress, false);
    }

    private void setValue(float newValue, boolean fromUser) {
        value = Math.max(min, Math.min(max, newValue));
        if (listener != null) {
            // Left and right are always the same single value here, so a listener never sees a
            // range.
            listener.onRangeChanged(this, value, value, fromUser);
        }
        invalidate();
    }

    private float thumbX(float v) {
        return getPaddingLeft() + radius + (v - min) / (max - min) * (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (5 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - 1.5f * radius;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(radius / 2);
        canvas.drawLine(thumbX(min), y, thumbX(max), y, paint);
        paint.setColor(Color.rgb(30, 136, 229));
        canvas.drawLine(thumbX(min), y, thumbX(value), y, paint);
        canvas.drawCircle(thumbX(value), y, radius, paint);
        paint.setColor(Color.DKGRAY);
        // The label follows the thumb but stays inside the bar.
        float half = paint.measureText(leftSeekBar.label) / 2;
        canvas.drawText(leftSeekBar.label, Math.max(half, Math.min(getWidth() - half, thumbX(value))), y - 1.8f * radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.b(this, true);
                }
                // fall through: the thumb jumps to the finger
            case MotionEvent.ACTION_MOVE:
                float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius;
                setValue(min + (event.getX() - getPaddingLeft() - radius) / width * (max - min), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.c(this, true);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
