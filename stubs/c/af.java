// Stands in for okhttp3's call factory (shrunk name c.af): the client calls are made with.
package c;

public class af {
    final ah a;

    public af(ah client) {
        this.a = client;
    }
}
