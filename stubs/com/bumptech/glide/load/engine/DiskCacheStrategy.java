// Stands in for Glide's com.bumptech.glide.load.engine.DiskCacheStrategy: whether loaded images are kept on disk.
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    ALL, NONE, SOURCE, RESULT;
}
