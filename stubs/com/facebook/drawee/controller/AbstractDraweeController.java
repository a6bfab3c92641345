// Stands in for Fresco's com.facebook.drawee.controller.AbstractDraweeController: loads one asset:///path image and,
// for an animated one with autoplay, starts it.
package com.facebook.drawee.controller;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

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
            InputStream in = context.getAssets().open(uri.getPath().substring(1));
            byte[] bytes;
            try {
                bytes = in.readAllBytes();
            } finally {
                in.close();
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
}
