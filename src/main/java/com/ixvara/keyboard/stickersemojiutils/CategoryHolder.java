/*
 * Holds one category row's label view together with the adapter that owns it.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.widget.TextView;

final class CategoryHolder {
    final StickerCategoryAdapter adapter;
    TextView label;

    CategoryHolder(StickerCategoryAdapter adapter){
        this.adapter = adapter;
    }
}
