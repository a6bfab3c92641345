// Part of the Glide stand-in: one image load, run first on a loader thread (fetch and decode), then on the main thread (show).
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * Keeps no memory cache and never cancels a superseded download; its result is only dropped just
 * before display, unlike the library, which cancels the earlier request for that view.
 */
final class ImageLoad implements Runnable {
    final DrawableRequestBuilder request;
    final ImageView view;
    final Handler main = new Handler(Looper.getMainLooper());
    Bitmap bitmap;

    ImageLoad(DrawableRequestBuilder request, ImageView view) {
        this.request = request;
        this.view = view;
    }

    @Override
    public void run() {
        if (bitmap == null) {
            try {
                byte[] bytes = fetch();
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) main.post(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        synchronized (DrawableRequestBuilder.TARGETS) {
            if (DrawableRequestBuilder.TARGETS.get(view) != this) return;
        }
        Bitmap shown = bitmap;
        int width = view.getWidth();
        int height = view.getHeight();
        if (request.centerCrop && width > 0 && height > 0) {
            // the largest middle part of the image with the view's shape
            float scale = Math.min(shown.getWidth() / (float) width, shown.getHeight() / (float) height);
            int w = Math.max(1, (int) (width * scale));
            int h = Math.max(1, (int) (height * scale));
            // Crops without resizing to the view, leaving scaling to the ImageView, whereas the
            // library's centerCrop scales the bitmap to the view's size.
            shown = Bitmap.createBitmap(shown, (shown.getWidth() - w) / 2, (shown.getHeight() - h) / 2, w, h);
        }
        view.setImageBitmap(shown);
        if (request.crossFade) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(300);
        }
    }

    /** The image's bytes, from the disk cache when it holds them, else downloaded (and cached). */
    byte[] fetch() throws IOException {
        File file = new File(new File(request.context.getCacheDir(), "glide"), Integer.toHexString(request.url.hashCode()));
        if (file.exists()) return Files.readAllBytes(file.toPath());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = new URL(request.url).openStream();
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } finally {
            in.close();
        }
        byte[] bytes = out.toByteArray();
        if (request.strategy == DiskCacheStrategy.ALL) {
            file.getParentFile().mkdirs();
            FileOutputStream cached = new FileOutputStream(file);
            try {
                cached.write(bytes);
            } finally {
                cached.close();
            }
        }
        return bytes;
    }
}
