// Stands in for okhttp3.OkHttpClient (shrunk name c.ah): keeps the settings WebHelper writes, calls go through okhttp 3.14.9.
package c;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ah {
    final OkHttpClient base = new OkHttpClient();
    /** read timeout, ms */
    public int x = 10000;
    /** connect timeout, ms */
    public int w = 10000;
    /** retry on connection failure */
    public boolean v = true;

    /** A duration in ms, checked as okhttp checks its timeouts. */
    public static int a(String name, long duration, TimeUnit unit) {
        if (duration < 0) throw new IllegalArgumentException(name + " < 0");
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException(name + " too large.");
        if (millis == 0 && duration > 0) throw new IllegalArgumentException(name + " too small.");
        return (int) millis;
    }

    OkHttpClient b() {
        return base.newBuilder().readTimeout(x, TimeUnit.MILLISECONDS).connectTimeout(w, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(v).build();
    }
}
