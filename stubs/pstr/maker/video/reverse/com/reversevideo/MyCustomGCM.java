// Stand-in for the app's push registration (a push service and its server, which can't be had
// here): it registers nothing.
package pstr.maker.video.reverse.com.reversevideo;

import android.app.Activity;

public class MyCustomGCM {
    public static void myGCM(Activity activity, String appId, String appName) {
    }
}
