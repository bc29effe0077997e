package com.garsadex.ssl.vpn.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The memory cache of BitmapCache; sizes are in kilobytes.
 */
class BitmapLruCache extends LruCache {
    final BitmapCache owner;

    BitmapLruCache(BitmapCache owner, int maxSizeKb) {
        super(maxSizeKb);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return ((Bitmap) value).getByteCount() / 1024;
    }
}
