package com.dratalix.union.f;

import com.dratalix.union.b.c;
import com.dratalix.union.open.plugin.IChannelSDK;

/** The channel that the union settings name as the fallback ("plugin.fallback"). */
public class a {
    /** Throws when no fallback is named or it can't be made. */
    public static IChannelSDK a() throws ReflectiveOperationException {
        String className = c.e().f().getProperty("plugin.fallback");
        if (className == null) throw new ClassNotFoundException("no plugin.fallback in the union settings");
        return (IChannelSDK) Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
