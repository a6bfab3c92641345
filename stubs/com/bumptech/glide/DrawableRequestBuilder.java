// Stands in for com.bumptech.glide.DrawableRequestBuilder: centerCrop() crops to the view's shape, crossFade() fades the image in,
// into(view) downloads the image (or takes it from the disk cache), decodes it and shows it in the view.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DrawableRequestBuilder {
    static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    /** The last load asked for each view: a recycled row shows only its latest image. */
    static final Map<ImageView, ImageLoad> TARGETS = new WeakHashMap<ImageView, ImageLoad>();

    final Context context;
    final String url;
    boolean centerCrop;
    boolean crossFade;
    DiskCacheStrategy strategy;

    DrawableRequestBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public DrawableRequestBuilder centerCrop() {
        centerCrop = true;
        return this;
    }

    public DrawableRequestBuilder crossFade() {
        crossFade = true;
        return this;
    }

    public DrawableRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public void into(ImageView view) {
        ImageLoad load = new ImageLoad(this, view);
        synchronized (TARGETS) {
            TARGETS.put(view, load);
        }
        LOADER.execute(load);
    }
}
