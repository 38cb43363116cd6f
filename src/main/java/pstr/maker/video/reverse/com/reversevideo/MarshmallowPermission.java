/*
 * Asks the user at run time for phone-state, storage or camera permission. Each group has its own
 * request code (101, 102 or 103), which comes back in the activity's permission result.
 */
package pstr.maker.video.reverse.com.reversevideo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class MarshmallowPermission {

    public static void readPhoneStatePermission(Activity activity) {
        request(activity, activity, 101, Manifest.permission.READ_PHONE_STATE);
    }

    public static void readExternalStoragePermission(Activity activity, Context context) {
        request(activity, context, 102, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void cameraPermission(Activity activity, Context context) {
        request(activity, context, 103, Manifest.permission.CAMERA);
    }

    /**
     * Asks for the permissions when any of them is not granted yet, and for none when all are.
     */
    private static void request(Activity activity, Context context, int requestCode, String... permissions) {
        // The whole array goes into the request, granted members included. Only one request is
        // made per call, however many permissions are missing.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
    }
}
