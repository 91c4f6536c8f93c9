package tai.mengzhu.circle.ad;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Base of every screen. Ads are an outside service that is not rebuilt: this stand-in shows no ad,
 * showAd() goes straight on to onReady(), and banners leave their containers empty.
 */
public abstract class AdActivity extends Activity {
    protected Context context;
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullscreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        context = this;
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected boolean isFullscreen() {
        return true;
    }

    /**
     * Whether a screen wants an ad on its own; the stand-in shows none either way.
     */
    protected boolean shouldShowAd() {
        return true;
    }

    protected void showBannerAd(ViewGroup bannerView, ViewGroup bannerView2) {
    }

    protected void showAd() {
        onReady();
    }

    /**
     * Called once the ad is done; here, at once.
     */
    protected void onReady() {
    }

    protected void showLoading(String message) {
        hideLoading();
        loading = ProgressDialog.show(this, null, message);
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    protected void showErrorTip(View view, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        finish();
    }
}
