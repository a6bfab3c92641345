// Stands in for okhttp3.MediaType (shrunk name c.ae): a(text) parses, field a is its charset name or null.
package c;

import okhttp3.MediaType;

public class ae {
    final MediaType b;
    public final String a;

    ae(MediaType type) {
        this.b = type;
        this.a = type.charset() == null ? null : type.charset().name();
    }

    public static ae a(String text) {
        MediaType type = MediaType.parse(text);
        return type == null ? null : new ae(type);
    }

    @Override
    public String toString() {
        return b.toString();
    }
}
