/*
 * Requests runtime permissions through d.c.a.j and reports success to a Callback. The handler
 * passed to h shares one dialogShown flag between its two methods, so a single request shows the
 * explaining dialog at most once, even when both methods fire. onGranted runs only from b with its
 * flag set, and a null callback is skipped.
 */
package tai.mengzhu.circle.support;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import d.c.a.d_2;

import java.util.List;

public class PermissionHelper {
    public static void request(
            Activity activity,
            Callback callback,
            String... permissions
    ) {
        d.c.a.j request = d.c.a.j.l(activity);
        request.g(permissions);
        request.h(new d_2() {
            // Whether the missing-permission dialog has already been shown.
            boolean dialogShown = false;

            @Override
            public void a(List<String> permissions, boolean never) {
                if(!dialogShown){
                    showPermissionDialog(activity, permissions);
                    dialogShown = true;
                }
            }

            @Override
            public void b(List<String> permissions, boolean all) {
                if (all) {
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else if(!dialogShown){
                    showPermissionDialog(activity, permissions);
                    dialogShown = true;
                }
            }
        });
    }

    /**
     * The negative action only closes the dialog; the positive one closes it and hands the
     * activity and the permission list it was given to d.c.a.j.j.
     */
    private static void showPermissionDialog(
            Activity activity,
            List<String> permissions) {
        QMUIDialog.MessageDialogBuilder alert = new QMUIDialog.MessageDialogBuilder(activity);
        alert.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        alert.addAction(
                "否",
                (dialog, which) -> {
                    dialog.dismiss();
                }
        );
        alert.addAction(
                "是",
                (dialog, which) -> {
                    dialog.dismiss();
                    d.c.a.j.j(activity, permissions);
                }
        );
        alert.show();
    }

    public interface Callback {
        void onGranted();
    }
}
