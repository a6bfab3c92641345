/*
 * Network and WebView helpers. postJson serializes an object with createGson and sends it over a
 * shared OkHttp client, returning the Response, or null on any failure. configureWebView applies
 * JavaScript, window, storage and zoom settings, and getBaseUrls returns a fixed list.
 */
package com.velnenor.utils;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class WebHelper {
    private static OkHttpClient httpClient;

    static {
        httpClient = new OkHttpClient();
    }

    public static Response postJson(String url, Object data) {
        try {
            Request.Builder request = new Request.Builder();
            if (url.regionMatches(true, 0, "ws:", 0, 3)) {
                url = "http:" + url.substring(3);
            } else {
                if (url.regionMatches(true, 0, "wss:", 0, 4)) {
                    url = "https:" + url.substring(4);
                }
            }

            HttpUrl parsedUrl = HttpUrl.parse(url);
            // This exception is caught below, so a bad URL also ends in a null return.
            if (parsedUrl == null) {
                throw new IllegalArgumentException("unexpected url: " + url);
            }
            request = request.url(parsedUrl);
            // With null data no method is set, so the builder's default GET is sent.
            if (data != null) {
                MediaType type = MediaType.parse("application/json; charset=utf-8");
                String dataJson = WebHelper.createGson().toJson(data);
                // fall back to UTF-8 when the media type names no charset
                Charset charset = StandardCharsets.UTF_8;
                // A type that names no charset gets utf-8 appended, so the header matches the
                // encoded bytes.
                if (type != null) {
                    charset = type.charset();
                    if (charset == null) {
                        charset = StandardCharsets.UTF_8;
                        type = MediaType.parse(type + "; charset=utf-8");
                    }
                }
                RequestBody reqBody = RequestBody.create(type, dataJson.getBytes(charset));
                request.method("POST", reqBody);
            }
            // Each call rebuilds the shared client with a five-minute read timeout, a one-minute
            // connect timeout and retry on connection failure, then executes the request
            // synchronously.
            httpClient = httpClient.newBuilder().readTimeout(5L, TimeUnit.MINUTES)
                    .connectTimeout(1L, TimeUnit.MINUTES).retryOnConnectionFailure(true).build();
            return httpClient.newCall(request.build()).execute();

        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Gson createGson() {
        // Final, transient and static fields are left out of the JSON.
        return new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).create();
    }

    public static void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        // The on-screen zoom buttons are hidden only above API level 11, while built-in zoom stays
        // enabled.
        if(Build.VERSION.SDK_INT > 11) {
            webSettings.setDisplayZoomControls(false);
        }
        if(Build.VERSION.SDK_INT >= 19 && (webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Turns on debugging for every WebView in the process, in debuggable builds only.
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    public static String[] getBaseUrls() {
        return new String[]{"http://deeplinks.example"};
    }
}
