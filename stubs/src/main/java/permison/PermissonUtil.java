// Stands in for the permison library's permison.PermissonUtil: havePermission() when every permission
// is granted (ContextCompat.checkSelfPermission), requestPermissionFail() otherwise.
package permison;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import permison.listener.PermissionListener;

public class PermissonUtil {
    public static void checkPermission(Activity activity, PermissionListener listener, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                listener.requestPermissionFail();
                return;
            }
        }
        listener.havePermission();
    }
}
