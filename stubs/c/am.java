// Stands in for okhttp3.Request.Builder (shrunk name c.am).
package c;

import okhttp3.Request;

public class am {
    final Request.Builder builder = new Request.Builder();

    public am a(z url) {
        builder.url(url.a);
        return this;
    }

    public am a(String method, an body) {
        builder.method(method, body.a);
        return this;
    }

    public al a() {
        return new al(builder.build());
    }
}
