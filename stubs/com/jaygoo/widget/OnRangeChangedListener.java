// Stand-in for RangeSeekBar's listener (outside library, called under its shipped short names).
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    /** The user starts touching the bar. */
    void b(RangeSeekBar view, boolean isLeft);

    /** The user lets go of the bar. */
    void c(RangeSeekBar view, boolean isLeft);
}
