/*
 * Assigns MoreActivity's rv and topbar fields from the layout by id, failing if either view is
 * missing or has another type; it registers no click handlers, and unbind clears nothing.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eualha.oshsau.hsuga.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MoreActivity_ViewBinding implements Unbinder {

    @UiThread
    public MoreActivity_ViewBinding(MoreActivity target, View source) {

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);

    }

    @Override
    public void unbind() {
    }
}
