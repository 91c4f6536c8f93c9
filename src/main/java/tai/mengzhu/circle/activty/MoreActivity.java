/*
 * Lists one of two music collections, chosen by the "type" extra, and opens the player screen for
 * a tapped item after an ad. A tap only records the position and calls showAd. onReady, overridden
 * from AdActivity, then hands selectedIndex and type to the shared MusicPlayer and starts
 * MusicActivity. selectedIndex carries the state between those two steps and is reset to -1 after
 * each onReady.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eualha.oshsau.hsuga.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.support.MusicPlayer;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.Tab4Adater;
import tai.mengzhu.circle.entity.MusiModel;

public class MoreActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * -1 means no tap is pending; onReady acts only on any other value.
     */
    private int selectedIndex = -1; // 默认没有选中
    private MusiModel selectedMusic;
    /**
     * Playlist type from the launch intent; it is also passed to MusicPlayer so the player uses
     * the same list.
     */
    private int type = -1;

    public static void launch(Context context, int type) {
        final Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initView() {

        topbar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);

        rv.setLayoutManager(new LinearLayoutManager(context));
        Tab4Adater tabAdapter = new Tab4Adater();
        rv.setAdapter(tabAdapter);

        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectedIndex = position;
                selectedMusic = tabAdapter.getItem(position);
                // Playback does not start here; it waits for onReady.
                showAd();
            }
        });
        // Defaults to 1 when the extra is absent; values other than 1 and 2 leave the title and
        // the list unset.
        type = getIntent().getIntExtra("type",1);
        switch (type){
            case 1:
                topbar.setTitle("青春");
                tabAdapter.setNewInstance(MusiModel.getqcdata());
                break;
            case 2:
                topbar.setTitle("经典");
                tabAdapter.setNewInstance(MusiModel.getjddata());
                break;
        }
    }

    @Override
    protected void onReady() {
        super.onReady();
        // Posted to the topbar's message queue, so it runs after the current UI work.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedIndex != -1 ) {
                    MusicPlayer instance = MusicPlayer.getInstance();
                    instance.setPlaylistType(type);
                    instance.setCurrentPosition(selectedIndex);
                    MusicActivity.Companion.start(context);
                }
                // Cleared even when nothing was selected, so a later onReady without a fresh tap
                // opens nothing.
                selectedIndex = -1;
            }
        });
    }
}
