// Stand-in for androidx.core's ActivityCompat (not served by the registries): only the member
// that the project calls, handing on to the framework's own permission request.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
