package com.x16.coe.fsc.handle;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * App-wide bitmap cache keyed by local path; holds up to an eighth of the heap and drops the
 * least recently used bitmaps first.
 */
public class MemoryCache {

    private static MemoryCache instance;

    private LruCache<String, Bitmap> cache;

    private MemoryCache() {
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static synchronized MemoryCache getInstance() {
        if (instance == null) {
            instance = new MemoryCache();
        }
        return instance;
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }
}
