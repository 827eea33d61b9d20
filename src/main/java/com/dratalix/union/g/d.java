package com.dratalix.union.g;

import android.util.Log;

/** The union SDK's log. */
public class d {
    public static void d(String msg) {
        Log.d("union", msg);
    }
}
