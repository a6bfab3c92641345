// Stands in for Glide's com.bumptech.glide.load.engine.DiskCacheStrategy: ALL keeps loaded images on disk.
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    ALL;
}
