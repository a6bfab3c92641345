// Stands in for com.bumptech.glide.Glide: with(context).load(url)...into(imageView) loads the image off the main thread.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
