/*
 * Shows a title and a block of text on a screen with a back button in the top bar and a banner ad
 * area. Launcher.start puts the title and text into the launching intent under the keys "mtitle"
 * and "content". initView reads those extras back and writes them into the top bar and the
 * tvContent view. Every view it touches except bannerView2 comes through getCachedView, so each id
 * is searched only on its first lookup.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.eualha.oshsau.hsuga.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

import tai.mengzhu.circle.ad.AdActivity;

public final class MusicLyricActivity extends AdActivity {

    /**
     * Only instance of Launcher; its private constructor stops any other from being created.
     */
    public static final Launcher Companion = new Launcher();
    /**
     * Stays null until the first getCachedView call creates it.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected boolean isFullscreen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lyric;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) getCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MusicLyricActivity.this.finish();
            }
        });
        ((QMUITopBarLayout) getCachedView(R.id.topBar)).setTitle(getIntent().getStringExtra("mtitle"));
        ((TextView) getCachedView(R.id.tvContent)).setText(getIntent().getStringExtra("content"));
        showBannerAd((FrameLayout) getCachedView(R.id.bannerView), findViewById(R.id.bannerView2));
    }

    // Finds a view by id once and keeps it for later lookups.
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A missing id stores null, so later calls for that id miss the cache and search again.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * The keys "mtitle" and "content" must match the ones read in initView, or the screen
         * shows no text.
         */
        public final void start(Context context, String title, String content) {
            org.jetbrains.anko.b.a.c(context, MusicLyricActivity.class, new Pair[]{TuplesKt.to("mtitle", title), TuplesKt.to("content", content)});
        }
    }
}
