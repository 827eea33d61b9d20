/*
 * Singleton that loads the union settings once, when the class first initialises.
 */
package com.dratalix.union.b;

/** The union SDK core. */
public class c {
    private static final c instance = new c();
    private final a settings = new a();

    public static c e() {
        return instance;
    }

    public a f() {
        return settings;
    }
}
