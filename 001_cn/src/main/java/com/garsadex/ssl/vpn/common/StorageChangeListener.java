package com.garsadex.ssl.vpn.common;

/**
 * Receives notice when a DeviceIdStorage changes its contents.
 */
public interface StorageChangeListener {

    /**
     * Called when the content of the given storage has changed.
     */
    public void onContentChanged(DeviceIdStorage source);
}
