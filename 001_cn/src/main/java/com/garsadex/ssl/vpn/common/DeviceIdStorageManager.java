/*
 * Keeps an in-memory cache of device IDs reconciled between a private and a shared storage
 * backend. init runs once, loads every DeviceIdType into the cache, then subscribes to both
 * backends so that any reported change triggers a full reload. Resolution prefers the private
 * value, falls back to the shared one, and only then reads the system ANDROID_ID, copying what it
 * finds into the backend that lacked it. Public methods synchronize on the single instance from
 * getInstance, and reloadAll runs only inside them.
 */
package com.garsadex.ssl.vpn.common;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;

import java.util.HashMap;
import java.util.Map;

public class DeviceIdStorageManager implements StorageChangeListener {

    private Context context;
    private DeviceIdStorage privateStorage;
    private DeviceIdStorage sharedStorage;
    private final Map/* <DeviceIdType, String> */cache = new HashMap();

    DeviceIdStorageManager() {
    }

    public static DeviceIdStorageManager getInstance() {
        return DeviceIdStorageManagerHolder.instance;
    }

    public synchronized void init(Context context, DeviceIdStorage privateStorage,
            DeviceIdStorage sharedStorage) {
        // Later calls return here even with different arguments, so the first caller's backends
        // stay in use for the life of the process.
        if (this.context != null)
            return;

        if (context == null || privateStorage == null || sharedStorage == null)
            throw new IllegalArgumentException(
                    "context, privateStorage and sharedStorage cannot be null");

        this.context = context;
        this.privateStorage = privateStorage;
        this.sharedStorage = sharedStorage;
        // The cache is filled before the listeners are registered, so a change notification never
        // runs against an unloaded cache.
        reloadAll();
        this.privateStorage.registerListener(this);
        this.sharedStorage.registerListener(this);
    }

    public synchronized boolean isInitialized() {
        return context != null;
    }

    @Override
    public synchronized void onContentChanged(DeviceIdStorage source) {
        if (!isInitialized())
            return;
        Log.info("DeviceIdStorageManager", "onContentChanged, re-sync");
        reloadAll();
    }

    public synchronized String getDeviceId(DeviceIdType type) {
        return (String) cache.get(type);
    }

    private void reloadAll() {
        try {
            // Opens private then shared, and closes them in reverse order inside finally, so both
            // are closed even if resolve throws.
            privateStorage.beginTransaction();
            sharedStorage.beginTransaction();
            for (DeviceIdType type : DeviceIdType.values())
                cache.put(type, resolve(type));
        } finally {
            sharedStorage.endTransaction();
            privateStorage.endTransaction();
        }
    }

    private String resolve(DeviceIdType type) {
        String deviceId = privateStorage.get(type);
        if (!TextUtils.isEmpty(deviceId)) {
            sharedStorage.put(type, deviceId);
            return deviceId;
        }

        deviceId = sharedStorage.get(type);
        if (!TextUtils.isEmpty(deviceId)) {
            privateStorage.put(type, deviceId);
            return deviceId;
        }

        // Reached only when neither backend holds a value; a new DeviceIdType needs a case here,
        // or resolving it throws once both backends are empty.
        switch (type) {
        case ANDROID_ID: {
            deviceId = readAndroidId();
            // A missing or empty system value caches null and writes nothing to either backend, so
            // getDeviceId then returns null.
            if (!TextUtils.isEmpty(deviceId)) {
                sharedStorage.put(type, deviceId);
                privateStorage.put(type, deviceId);
            } else
                deviceId = null;
            break;
        }
        default: {
            throw new IllegalArgumentException("Unhandled type: " + type);
        }
        }
        return deviceId;
    }

    private String readAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
