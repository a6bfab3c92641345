// Stands in for okhttp3.RequestBody (shrunk name c.an).
package c;

import okhttp3.RequestBody;

public class an {
    final RequestBody a;

    an(RequestBody body) {
        this.a = body;
    }

    public static an a(ae type, byte[] content) {
        return new an(RequestBody.create(type == null ? null : type.b, content));
    }
}
