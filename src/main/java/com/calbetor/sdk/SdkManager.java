package com.calbetor.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the plugins under the string keys that the engine's scripts look them up by.
 */
public class SdkManager {
    private static SdkManager instance;
    private final Map<String, PluginInstance> mPlugins = new HashMap<>();

    public static SdkManager getInstance() {
        if (instance == null)
            instance = new SdkManager();
        return instance;
    }

    public void registerPlugin(String key, PluginInstance plugin) {
        mPlugins.put(key, plugin);
    }

    /** The plugin registered under key, or null. */
    public PluginInstance getPlugin(String key) {
        return mPlugins.get(key);
    }

    public void initPlugins(Context context) {
        for (PluginInstance plugin : mPlugins.values()) {
            plugin.init(context);
        }
    }
}
