// Stand-in for QMUI's QMUIDialogAction: what a dialog button does.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    /** The style of a button that cancels or warns; this stand-in draws every button alike. */
    public static final int ACTION_PROP_NEGATIVE = 2;

    /** What a dialog button does when tapped: index is the button's place in the row. */
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
