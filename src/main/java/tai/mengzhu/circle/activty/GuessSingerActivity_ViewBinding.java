package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.eualha.oshsau.hsuga.R;

/**
 * Wires the activity's fields and click handlers to views in its layout by id.
 */
public class GuessSingerActivity_ViewBinding implements Unbinder {

    @UiThread
    public GuessSingerActivity_ViewBinding(GuessSingerActivity target, View source) {

        target.list1 = c.c(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = c.c(source, R.id.list2, "field 'list2'", RecyclerView.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.level = c.c(source, R.id.level, "field 'level'", TextView.class);
        target.img = c.c(source, R.id.img, "field 'img'", ImageView.class);
        target.ivbf = c.c(source, R.id.ivbf, "field 'ivbf'", ImageView.class);


        View view;
        // hint and back share onClick, which tells them apart by view id.
        view = c.b(source, R.id.hint, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });

        view = c.b(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
    }
}
