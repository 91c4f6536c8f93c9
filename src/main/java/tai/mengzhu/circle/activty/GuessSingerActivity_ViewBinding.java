/*
 * Binds GuessSingerActivity's views and clicks. The constructor looks up each bound id in source
 * and assigns it to the activity's field, then routes taps on hint and back to the activity's
 * onClick.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eualha.oshsau.hsuga.R;

public class GuessSingerActivity_ViewBinding implements Unbinder {

    @UiThread
    public GuessSingerActivity_ViewBinding(GuessSingerActivity target, View source) {

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted text is what its error names.
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.ivbf = Utils.findRequiredViewAsType(source, R.id.ivbf, "field 'ivbf'", ImageView.class);


        View view;
        view = Utils.findRequiredView(source, R.id.hint, "method 'onClick'");
        // DebouncingOnClickListener ignores taps that come in quick succession, so a fast double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    /**
     * Does nothing, so the bound fields and listeners stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
