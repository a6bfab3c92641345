// Stands in for okhttp3.Request (shrunk name c.al).
package c;

import okhttp3.Request;

public class al {
    final Request a;

    al(Request request) {
        this.a = request;
    }
}
