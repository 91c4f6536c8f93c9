// Stand-in for RangeSeekBar's thumb (outside library, called under its shipped short names).
package com.jaygoo.widget;

public class SeekBar {
    private final RangeSeekBar bar;
    String label = "";

    SeekBar(RangeSeekBar bar) {
        this.bar = bar;
    }

    /** Sets the label shown with the thumb. */
    public void L(String text) {
        label = text;
        bar.invalidate();
    }

    /** The thumb's value. */
    public float s() {
        return bar.value;
    }
}
