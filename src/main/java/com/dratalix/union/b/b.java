package com.dratalix.union.b;

import com.dratalix.union.g.d;

/** Makes the plugins that the union settings name ("plugin.TYPE"); type 1 is the channel. */
public class b {
    private static final b instance = new b();

    public static b a() {
        return instance;
    }

    /** The plugin object for type; null when none is named or it can't be made. */
    public Object b(int type) {
        String className = c.e().f().getProperty("plugin." + type);
        if (className == null) return null;
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            d.d("plugin " + type + " not made: " + e);
            return null;
        }
    }
}
