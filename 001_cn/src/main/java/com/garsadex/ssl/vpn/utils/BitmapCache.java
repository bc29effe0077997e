package com.garsadex.ssl.vpn.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.garsadex.bugreport.logger.Log;

public class BitmapCache {

  private final LruCache memoryCache;

  public BitmapCache(float percent) {
    if (percent < 0.01f || percent > 0.8f) {
      throw new IllegalArgumentException("percent must be between 0.01 and 0.8");
    }

    /*
     * Cache size in kilobytes: the given share of the maximum memory the VM may use.
     */
    final int maxMemory = Math.round(Runtime.getRuntime().maxMemory() * percent / 1024.0F);

    // Use part of the available memory for this memory cache.
    final int cacheSize = maxMemory;

    Log.warn("BitmapCache", "maxMemory=%dk, percent=%f, cacheSize=%dk",
        Runtime.getRuntime().maxMemory() / 1024L, percent, cacheSize);

    memoryCache = new BitmapLruCache(this, cacheSize);
  }

  /**
   * Adds a bitmap to the memory cache.
   */
  public void putBitmap(String key, Bitmap value) {
    memoryCache.put(key, value);
  }

  /**
   * Get from memory cache.
   */
  public Bitmap getBitmap(String key) {
    return (Bitmap) memoryCache.get(key);
  }

  public void clear() {
    Log.debug("BitmapCache", "clear bitmap cache");
    memoryCache.evictAll();
  }

}
