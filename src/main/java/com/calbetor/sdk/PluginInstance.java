package com.calbetor.sdk;

import android.content.Context;

/**
 * Base of every plugin that SdkManager holds; init hands the plugin the Context it works in.
 */
public class PluginInstance {
    protected Context mContext;

    public void init(Context context) {
        mContext = context;
    }
}
