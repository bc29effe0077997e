/*
 * Process-wide map of arbitrary objects backed by Hashtable, so a null key or value throws
 * NullPointerException; get substitutes the given default when a key is absent.
 */
package com.garsadex.ssl.vpn.common;

import java.util.Hashtable;
import java.util.Map;

public class ObjectStore {

    public static ObjectStore getInstance() {
        return ObjectStoreHolder.instance;
    }

    private Map values = new Hashtable();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key, Object defaultValue) {
        Object value = values.get(key);
        return (value != null) ? value : defaultValue;
    }

    ObjectStore() {
    }
}
