// Stands in for okhttp3.Response (shrunk name c.ap): g is its body.
package c;

import okhttp3.Response;

public class ap {
    public final aq g;

    ap(Response response) {
        this.g = new aq(response.body());
    }
}
