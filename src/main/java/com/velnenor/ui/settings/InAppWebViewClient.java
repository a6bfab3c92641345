/*
 * Keeps link navigation inside this WebView. Every requested URL is loaded into the same view, and
 * returning true marks the request as handled.
 */
package com.velnenor.ui.settings;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class InAppWebViewClient extends WebViewClient {
  final WebViewFragment fragment;

  InAppWebViewClient(WebViewFragment fragment) {
    this.fragment = fragment;
  }

  public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
    webView.loadUrl(url);
    return true;
  }
}
