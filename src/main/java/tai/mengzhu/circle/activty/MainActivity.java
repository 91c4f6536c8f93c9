/*
 * Wires the launcher's four buttons to their screens and fills a four-column grid from Tab2Adater;
 * every launch uses the context field that AdActivity.onCreate sets before it calls initView.
 */
package tai.mengzhu.circle.activty;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eualha.oshsau.hsuga.R;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.Tab2Adater;

/**
 * The launcher: an entry for each screen, above the category grid.
 */
public class MainActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        findViewById(R.id.guess).setOnClickListener(v -> GuessSingerActivity.launch(context, "猜歌"));
        // The two list buttons share MoreActivity and differ only in the number passed: 2 for
        // classic, 1 for youth.
        findViewById(R.id.classic).setOnClickListener(v -> MoreActivity.launch(context, 2));
        findViewById(R.id.youth).setOnClickListener(v -> MoreActivity.launch(context, 1));
        findViewById(R.id.player).setOnClickListener(v -> MusicActivity.Companion.start(context));
        RecyclerView grid = findViewById(R.id.grid);
        grid.setLayoutManager(new GridLayoutManager(context, 4));
        grid.setAdapter(new Tab2Adater());
    }
}
