// Stands in for com.bumptech.glide.RequestManager: starts a load of one URL.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public DrawableRequestBuilder load(CharSequence url) {
        return new DrawableRequestBuilder(context, url.toString());
    }
}
