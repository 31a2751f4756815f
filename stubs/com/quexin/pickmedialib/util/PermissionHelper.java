// Stand-in for pickmedialib's PermissionHelper: asks for runtime permissions and calls back once all are granted.
// A headless androidx Fragment receives the answer; a refusal shows "<name>需要权限".
package com.quexin.pickmedialib.util;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class PermissionHelper {

    public interface Callback {
        void onGranted();
    }

    /** Calls onGranted at once when all permissions are held, else asks for them. */
    public static void request(FragmentActivity activity, String name, Callback callback, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                RequestFragment f = new RequestFragment();
                f.name = name;
                f.callback = callback;
                f.permissions = permissions;
                activity.getSupportFragmentManager().beginTransaction().add(f, "PermissionHelper").commitNowAllowingStateLoss();
                return;
            }
        }
        callback.onGranted();
    }

    /** Launches the request when created and removes itself once answered. */
    public static class RequestFragment extends Fragment {
        String name;
        Callback callback;
        String[] permissions;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        callback.onGranted();
                    } else {
                        Toast.makeText(requireContext(), name + "需要权限", Toast.LENGTH_SHORT).show();
                    }
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                });

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            launcher.launch(permissions);
        }
    }
}
