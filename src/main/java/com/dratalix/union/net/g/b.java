/*
 * Holds a pay order's form fields under the order server's field names. Each setter puts one named
 * value; setting a field again replaces its value but keeps its first position, and m hands out
 * the live map that the network code encodes as the request body.
 */
package com.dratalix.union.net.g;

import java.util.LinkedHashMap;
import java.util.Map;

/** A pay order for the order server: each setter fills one of its fields. */
public class b {
    /**
     * Insertion order is kept, so the posted form lists fields in the order they were set; a null
     * value is posted as an empty field.
     */
    private final Map<String, String> fields = new LinkedHashMap<>();

    public void a(String cpOrderId) {
        fields.put("cpOrderId", cpOrderId);
    }

    public void b(String extension) {
        fields.put("extension", extension);
    }

    public void c(String price) {
        fields.put("price", price);
    }

    public void d(String productDesc) {
        fields.put("productDesc", productDesc);
    }

    public void e(String productId) {
        fields.put("productId", productId);
    }

    public void f(String productName) {
        fields.put("productName", productName);
    }

    public void g(String roleId) {
        fields.put("roleId", roleId);
    }

    public void h(String roleLevel) {
        fields.put("roleLevel", roleLevel);
    }

    public void i(String roleName) {
        fields.put("roleName", roleName);
    }

    public void j(String serverId) {
        fields.put("serverId", serverId);
    }

    public void k(String serverName) {
        fields.put("serverName", serverName);
    }

    public void l(String appId) {
        fields.put("appId", appId);
    }

    /** The fields by name, in the order they were set. */
    public Map<String, String> m() {
        // The map itself is returned, so later setter calls change what a caller already holds.
        return fields;
    }
}
