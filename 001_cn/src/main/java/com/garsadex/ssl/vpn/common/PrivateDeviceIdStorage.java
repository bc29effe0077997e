/*
 * Stores device IDs in KeyValueStore under one fixed key per DeviceIdType, and get returns null
 * when nothing is stored. Listener registration and the transaction calls do nothing, so this
 * backend never notifies the manager of changes. key throws IllegalArgumentException for any type
 * without a case.
 */
package com.garsadex.ssl.vpn.common;

public class PrivateDeviceIdStorage implements DeviceIdStorage {

    @Override
    public void registerListener(StorageChangeListener listener) {
        // do nothing
    }

    @Override
    public void beginTransaction() {
        // do nothing     
    }

    @Override
    public void endTransaction() {
        
    }

    @Override
    public void put(DeviceIdType type, String value) {
        KeyValueStore.put(key(type), value);
    }

    @Override
    public String get(DeviceIdType type) {
        return (String)KeyValueStore.get(key(type), null);
    }

    private static String key(DeviceIdType type) {
        switch (type) {
        case ANDROID_ID:
            return "key.private_storage.android_id";
        default: {
            throw new IllegalArgumentException("Unknown type: " + type);
        }
        }
    }
}
