// Stands in for Fresco's com.facebook.drawee.backends.pipeline.Fresco: initialize() sets up the cache of image bytes,
// newDraweeControllerBuilder() starts a controller for one image.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;
import android.util.LruCache;

public class Fresco {
    /** The last 64 encoded images by URI, once initialized: each asset is read once. */
    public static LruCache<String, byte[]> encodedCache;

    public static void initialize(Context context) {
        encodedCache = new LruCache<String, byte[]>(64);
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
