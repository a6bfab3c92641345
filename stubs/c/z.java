// Stands in for okhttp3.HttpUrl (shrunk name c.z): d(url) parses, null when it does not parse.
package c;

import okhttp3.HttpUrl;

public class z {
    final HttpUrl a;

    z(HttpUrl url) {
        this.a = url;
    }

    public static z d(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? null : new z(parsed);
    }
}
