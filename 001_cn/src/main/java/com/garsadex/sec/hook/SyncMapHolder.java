/*
 * Holds a private lock object and a HashMap, both created in an instance initializer, and exposes
 * no members.
 */
package com.garsadex.sec.hook;

import java.util.HashMap;
import java.util.Map;

public class SyncMapHolder {
    private Object lock;
    private Map map;

    {
        lock = new Object();
        map = new HashMap();
    }
}
