/*
 * Holds the single ObjectStore instance returned by ObjectStore.getInstance.
 */
package com.garsadex.ssl.vpn.common;

class ObjectStoreHolder {

    static final ObjectStore instance = new ObjectStore();
}
