package com.dratalix.union.b;

import com.dratalix.union.g.d;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The union settings, read from union.properties that ships with the main code: the order
 * server's address, this game's id, and the plugin classes by plugin type.
 */
public class a extends Properties {
    a() {
        try (InputStream in = a.class.getResourceAsStream("/union.properties")) {
            load(in);
        } catch (IOException e) {
            d.d("union settings unread: " + e);
        }
    }

    /** The order server's address. */
    public String a() {
        return getProperty("order_url");
    }

    /** This game's id on the union, put first on every order. */
    public String c() {
        return getProperty("app_id");
    }
}
