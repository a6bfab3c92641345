package com.velnenor.utils;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import c.ae;
import c.af;
import c.ah;
import c.aj;
import c.al;
import c.am;
import c.an;
import c.ap;
import c.z;

import com.google.a.s;

import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

public final class WebHelper {
    private static ah httpClient;

    static {
        httpClient = new ah();
    }

    public static ap postJson(String url, Object data) {
        try {
            am request0 = new am();
            if (url.regionMatches(true, 0, "ws:", 0, 3)) {
                url = "http:" + url.substring(3);
            } else {
                if (url.regionMatches(true, 0, "wss:", 0, 4)) {
                    url = "https:" + url.substring(4);
                }
            }

            // A string that does not parse gives null here; the exception thrown below is caught
            // and turned into a null return.
            z url0 = z.d(url);
            if (url0 == null) {
                throw new IllegalArgumentException("unexpected url: " + url);
            }
            request0 = request0.a(url0);
            // Only non-null data is serialized to JSON and sent as a POST body.
            if (data != null) {
                ae type = ae.a("application/json; charset=utf-8");
                String dataJson = WebHelper.createGson().a(data);
                // fall back to UTF-8 when the media type names no charset
                Charset charset = c.a.c_2.e;
                // If the parsed media type names a charset, the body is encoded with it; otherwise
                // UTF-8 is used and the charset is appended to the type.
                if (type != null) {
                    if (type.a != null) {
                        charset = Charset.forName(type.a);
                    } else {
                        charset = null;
                    }
                    if (charset == null) {
                        charset = c.a.c_2.e;
                        type = ae.a(type + "; charset=utf-8");
                    }
                }
                an reqBody = an.a(type, dataJson.getBytes(charset));
                request0.a("POST", reqBody);
            }
            // The client is one shared static, so these timeouts apply to every call made through
            // this helper.
            httpClient.x = ah.a("timeout", 5L, TimeUnit.MINUTES);
            httpClient.w = ah.a("timeout", 1L, TimeUnit.MINUTES);
            httpClient.v = true;
            c.ah client0 = httpClient;
            af call0 = new af(client0);
            al request1 = request0.a();
            aj call1 = new aj(call0, request1, false);
            return call1.a();

        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static com.google.a.k createGson() {
        return new s().a(16, 128, 8).a();
    }

    public static void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        // Hides the on-screen zoom buttons but keeps pinch zoom; this setting is only applied
        // above API level 11.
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
