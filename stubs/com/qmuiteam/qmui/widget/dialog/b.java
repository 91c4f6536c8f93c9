// Stand-in for QMUI's dialog action holder, under its shipped short name (dialog.b).
package com.qmuiteam.qmui.widget.dialog;

public class b {
    /** What a dialog button does when tapped: index is the button's place in the row. */
    public interface b_2 {
        void a(QMUIDialog dialog, int index);
    }
}
