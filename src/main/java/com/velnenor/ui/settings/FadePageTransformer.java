/*
 * Page transformer that holds pages in place and cross-fades them instead of letting them slide.
 */
package com.velnenor.ui.settings;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class FadePageTransformer implements ViewPager.PageTransformer {
  final MainSettingsFragment mainFragment;


  public FadePageTransformer(MainSettingsFragment mainFragment) {
    this.mainFragment = mainFragment;
  }

  @Override
  public final void transformPage(View view, float f) {
    // Pages at or beyond a full page away are pushed by their own width times f and made fully
    // transparent.
    if (f <= -1.0F || f >= 1.0F) {
      view.setTranslationX(view.getWidth() * f);
      view.setAlpha(0.0F);
    } else if (f == 0.0F) {
      view.setTranslationX(view.getWidth() * f);
      view.setAlpha(1.0F);
    } else{
      // Shifting by -f times the width cancels the pager's scroll. For example, at f = 0.25 on a
      // 400px page the shift is -100px and the alpha is 0.75.
      view.setTranslationX((view.getWidth() * -f));
      view.setAlpha(1.0F - Math.abs(f));
    }
  }
}
