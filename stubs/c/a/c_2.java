// Stands in for okhttp3.internal.Util (shrunk name c.a.c): e is UTF-8.
package c.a;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class c_2 {
    public static final Charset e = StandardCharsets.UTF_8;
}
