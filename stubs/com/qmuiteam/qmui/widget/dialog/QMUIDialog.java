// Stand-in for QMUI's QMUIDialog and its message builder (outside library).
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog without a window title, whose builder keeps a title, a message and two parallel lists
 * of buttons and listeners. show() lays these out in a column with 16 dp padding, puts the buttons
 * in one row aligned to the end, and makes each tap call the listener at the button's index with
 * the dialog and that index.
 */
public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The builder of a dialog with a title, a message and a row of buttons. */
    public static class MessageDialogBuilder {
        private final Context context;
        private final List<Button> buttons = new ArrayList<>();
        private final List<QMUIDialogAction.ActionListener> listeners = new ArrayList<>();
        private CharSequence title;
        private CharSequence message;

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            return addAction(0, text, 0, listener);
        }

        /** Adds a button with an icon (0 for none); prop is its style, which this stand-in draws alike. */
        public MessageDialogBuilder addAction(int iconRes, CharSequence text, int prop, QMUIDialogAction.ActionListener listener) {
            Button button = new Button(context);
            button.setText(text);
            button.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            buttons.add(button);
            listeners.add(listener);
            return this;
        }

        public QMUIDialog show() {
            QMUIDialog dialog = new QMUIDialog(context);
            int padding = QMUIDisplayHelper.dp2px(context, 16);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(18);
                root.addView(titleView);
            }
            if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setPadding(0, padding, 0, padding);
                root.addView(messageView);
            }
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.END);
            for (int i = 0; i < buttons.size(); i++) {
                final int index = i;
                buttons.get(i).setOnClickListener(v -> listeners.get(index).onClick(dialog, index));
                row.addView(buttons.get(i));
            }
            root.addView(row);
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        }
    }
}
