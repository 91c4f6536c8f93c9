// Stand-in for QMUI's QMUILinearLayout (outside library): a LinearLayout with rounded corners.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

public class QMUILinearLayout extends LinearLayout {
    private int radius;

    public QMUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getRadius() {
        return radius;
    }

    /** Rounds the corners to radius pixels and clips the content to them. */
    public void setRadius(int radius) {
        this.radius = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), QMUILinearLayout.this.radius);
            }
        });
        setClipToOutline(radius > 0);
    }
}
