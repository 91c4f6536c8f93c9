/*
 * Covers the text page opened with a title and body, and PermissionHelper.request: permissions
 * already held run the callback at once, while a refusal skips the callback and shows one dialog
 * offering the app's system settings page.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import com.eualha.oshsau.hsuga.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import tai.mengzhu.circle.activty.MusicLyricActivity;
import tai.mengzhu.circle.support.PermissionHelper;

public class PagesTest extends Screens {

    @Test
    public void textPageShowsItsTitleAndTextAndGoesBack() {
        Activity main = launch();
        MusicLyricActivity.Companion.start(main, "千千阙歌", "徘徊过多少橱窗");
        MusicLyricActivity page = next(main);
        assertNotNull(text(page.findViewById(R.id.topBar), "千千阙歌"));
        assertEquals("徘徊过多少橱窗", ((TextView) page.findViewById(R.id.tvContent)).getText().toString());
        page.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Counts callback runs; it is static and outlives a single test, so the test resets it before
     * counting.
     */
    private static int granted;

    private static void request(Activity activity, String... permissions) {
        PermissionHelper.request(activity, () -> granted++, permissions);
        idle();
    }

    /** Android's answer to the request the activity made last. */
    private static void answer(Activity activity, String permission, int result) {
        // Takes the request intent that the activity started for a result and returns the names
        // and results extras, the way the system answers a permission request.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{permission})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
        idle();
    }

    @Test
    public void grantedPermissionsGoOnAndARefusalAsksOnceToOpenSettings() {
        Activity main = launch();
        granted = 0;
        // With CAMERA granted up front, the callback runs without any request being answered.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        request(main, Manifest.permission.CAMERA);
        assertEquals(1, granted);

        // CAMERA is already granted but RECORD_AUDIO is refused, so the callback must not run
        // again.
        request(main, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        answer(main, Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_DENIED);
        assertEquals(1, granted);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未授予相关权限，功能无法正常使用，是否去授权？"));
        // Yes opens the app details settings screen, addressed by a package: URI.
        tapInDialog("是");
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());

        request(main, Manifest.permission.RECORD_AUDIO);
        answer(main, Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_DENIED);
        // Clearing earlier starts first means any activity found afterwards could only come from
        // choosing No.
        shadowOf(main).clearNextStartedActivities();
        tapInDialog("否");
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
