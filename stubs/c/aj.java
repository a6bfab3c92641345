// Stands in for okhttp3.RealCall (shrunk name c.aj): a() executes the request through okhttp.
package c;

import java.io.IOException;

public class aj {
    final af factory;
    final al request;

    public aj(af factory, al request, boolean forWebSocket) {
        this.factory = factory;
        this.request = request;
    }

    public ap a() throws IOException {
        return new ap(factory.a.b().newCall(request.a).execute());
    }
}
