/*
 * Copies the WebView's load progress onto the fragment's progress bar. The bar is hidden at
 * exactly 100 and shown for any lower value.
 */
package com.velnenor.ui.settings;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressWebChromeClient extends WebChromeClient {
  final WebViewFragment fragment;

  ProgressWebChromeClient(WebViewFragment fragment) {
    this.fragment = fragment;
  }

  public final void onProgressChanged(WebView webView, int newProgress) {
    if (newProgress == 100) {
      fragment.progressBar.setVisibility(View.GONE);
    } else {
      fragment.progressBar.setVisibility(View.VISIBLE);
    }
    // The value is written even when the bar is hidden, so the bar holds 100 until the next load
    // reports a lower value.
    fragment.progressBar.setProgress(newProgress);
  }
}
