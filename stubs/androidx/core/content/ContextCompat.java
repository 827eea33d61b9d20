// Stand-in for androidx.core's ContextCompat (not served by the registries): only the member
// that the project calls, handing on to the framework's own permission check.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
