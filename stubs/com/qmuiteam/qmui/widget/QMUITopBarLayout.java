// Stand-in for QMUI's QMUITopBarLayout (outside library).
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eualha.oshsau.hsuga.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * A bar of left buttons, then the layout's own children, then the title.
 */
public class QMUITopBarLayout extends LinearLayout {
    private TextView title;
    private int leftCount;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Adds a left image button with this icon and id, and returns it. */
    public ImageButton addLeftImageButton(int drawableResId, int viewId) {
        ImageButton button = new ImageButton(getContext());
        button.setId(viewId);
        button.setImageResource(drawableResId);
        button.setBackground(null);
        int size = QMUIDisplayHelper.dp2px(getContext(), 48);
        addView(button, leftCount++, new LayoutParams(size, size));
        return button;
    }

    public ImageButton addLeftBackImageButton() {
        // This stub uses the app's icon_back_white mipmap rather than the library's own back icon.
        return addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back);
    }

    public TextView setTitle(String text) {
        if (title == null) {
            title = new TextView(getContext());
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);
            title.setGravity(Gravity.CENTER);
            addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        title.setText(text);
        return title;
    }
}
