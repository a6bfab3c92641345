// Stands in for okhttp3.ResponseBody (a shrunk name): d() reads it as text.
package c;

import java.io.IOException;

import okhttp3.ResponseBody;

public class aq {
    final ResponseBody body;

    aq(ResponseBody body) {
        this.body = body;
    }

    public String d() throws IOException {
        return body.string();
    }
}
