// Stand-in for permison.PermissonUtil of Tyhj's PermissonUtil (JitPack only), which asks through its own activity.
// Here: if every permission is granted it calls havePermission(); otherwise a headless androidx Fragment requests them
// and calls havePermission() or requestPermissionFail() with the answer.
package permison;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import permison.listener.PermissionListener;

public class PermissonUtil {
    public static void checkPermission(Activity activity, PermissionListener listener, String... permissions) {
        boolean granted = true;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        if (granted) {
            listener.havePermission();
            return;
        }
        // The request runs through a Fragment added to the caller rather than through an activity
        // of its own, so the activity passed in must be a FragmentActivity.
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.permissions = permissions;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permison").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        PermissionListener listener;
        String[] permissions;
        private final ActivityResultLauncher<String[]> launcher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) remove();
            else launcher.launch(permissions);
        }

        private void onResult(Map<String, Boolean> results) {
            boolean granted = !results.isEmpty() && !results.containsValue(false);
            PermissionListener l = listener;
            remove();
            if (l == null) return;
            if (granted) l.havePermission();
            else l.requestPermissionFail();
        }

        private void remove() {
            listener = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
