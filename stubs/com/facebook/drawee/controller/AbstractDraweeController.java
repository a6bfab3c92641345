// Stands in for Fresco's com.facebook.drawee.controller.AbstractDraweeController: loads one image (asset:///path,
// or any content/file URI) and, for an animated one with autoplay, starts it.
package com.facebook.drawee.controller;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class AbstractDraweeController {
    final Uri uri;
    final boolean autoPlay;

    public AbstractDraweeController(Uri uri, boolean autoPlay) {
        this.uri = uri;
        this.autoPlay = autoPlay;
    }

    /** The image, or null when it cannot be read. */
    public Drawable load(Context context) {
        try {
            byte[] bytes = Fresco.encodedCache == null ? null : Fresco.encodedCache.get(uri.toString());
            if (bytes == null) {
                bytes = read(context);
                if (Fresco.encodedCache != null) Fresco.encodedCache.put(uri.toString(), bytes);
            }
            Drawable drawable;
            try {
                // animated GIF and WebP come out Animatable
                drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(bytes)));
            } catch (Exception e) {
                drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            }
            if (autoPlay && drawable instanceof Animatable) ((Animatable) drawable).start();
            return drawable;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    byte[] read(Context context) throws IOException {
        InputStream in = "asset".equals(uri.getScheme())
                ? context.getAssets().open(uri.getPath().substring(1))
                : context.getContentResolver().openInputStream(uri);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
