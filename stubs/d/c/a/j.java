// Stand-in for XXPermissions under its shipped short name (d.c.a.j): asks Android for the
// permissions not yet granted, through a fragment that receives the answer.
package d.c.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class j {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private j(Activity activity) {
        this.activity = activity;
    }

    /** with. */
    public static j l(Activity activity) {
        return new j(activity);
    }

    /** permission. */
    public j g(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** request: answers at once when all are granted, else after Android asks the user. */
    public void h(d_2 callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.b(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.missing = missing.toArray(new String[0]);
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
    }

    /** startPermissionActivity: opens this app's page in the system settings. */
    public static void j(Activity activity, List<String> permissions) {
        // The permissions argument is ignored. This stub always opens the app details page, while
        // the library picks a settings page suited to the permissions given.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static class RequestFragment extends Fragment {
        List<String> permissions;
        String[] missing;
        d_2 callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system without a request: nothing to ask.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Every missing permission goes to the runtime request here, even special ones that
            // the library would send to a settings page instead.
            requestPermissions(missing, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String permission : permissions) {
                if (getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
                        || isGranted(permission, asked, results)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    never |= !shouldShowRequestPermissionRationale(permission);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                callback.b(granted, true);
                return;
            }
            callback.a(denied, never);
            if (!granted.isEmpty()) {
                callback.b(granted, false);
            }
        }

        private static boolean isGranted(String permission, String[] asked, int[] results) {
            for (int i = 0; i < asked.length; i++) {
                if (asked[i].equals(permission)) {
                    return results[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            return false;
        }
    }
}
