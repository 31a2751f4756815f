// Stand-in for pickmedialib's PermissionHelper: asks for runtime permissions and calls back once all are granted.
// A FragmentActivity gets a headless androidx Fragment that receives the result; refusal shows "<name>需要权限".
package com.quexin.pickmedialib.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

public final class PermissionHelper {
    private static final String TAG = "PermissionHelper";
    private static final int REQUEST_CODE = 0x5048;

    public interface Callback {
        void onGranted();
    }

    private PermissionHelper() {
    }

    /**
     * Calls onGranted at once when all permissions are held, else asks for them. With a FragmentActivity the
     * answer comes back here; with any other Activity it goes to that activity's onRequestPermissionsResult.
     */
    public static void request(Activity activity, String name, Callback callback, String... permissions) {
        boolean all = true;
        for (String p : permissions) {
            all &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (all) {
            callback.onGranted();
        } else if (activity instanceof FragmentActivity) {
            RequestFragment f = new RequestFragment();
            f.name = name;
            f.callback = callback;
            f.permissions = permissions;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(f, TAG).commitNowAllowingStateLoss();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
    }

    /** Headless fragment: launches the request in onCreate and removes itself once answered. */
    public static class RequestFragment extends Fragment {
        String name;
        Callback callback;
        String[] permissions;
        private final ActivityResultLauncher<String[]> launcher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) {
                launcher.launch(permissions);
            } else { // recreated after a config change: the callback is gone
                remove();
            }
        }

        private void onResult(Map<String, Boolean> result) {
            boolean all = !result.isEmpty() && !result.containsValue(false);
            if (callback != null) {
                if (all) {
                    callback.onGranted();
                } else {
                    Toast.makeText(requireContext(), name + "需要权限", Toast.LENGTH_SHORT).show();
                }
            }
            remove();
        }

        private void remove() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
