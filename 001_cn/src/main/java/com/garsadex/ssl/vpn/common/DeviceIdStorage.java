/*
 * Device-ID backend: typed get and put, bracketing transaction calls, and change notification to a
 * listener.
 */
package com.garsadex.ssl.vpn.common;

public interface DeviceIdStorage {

    public void registerListener(StorageChangeListener listener);

    public void beginTransaction();

    public void endTransaction();

    public void put(DeviceIdType type, String value);

    public String get(DeviceIdType type);

}
