// Stands in for DataTransport CCT's CctTransportBackend (unserved; obfuscated name): a = the encoder of
// request bodies, g = the read timeout in ms; a_2 = its HttpRequest, b_2 = its HttpResponse. The upload
// itself is app.dispatch.TaskDispatcher kind 3.
package a3;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

public class c_2 {
    public final DataEncoder a;
    public final int g;

    public c_2(DataEncoder a, int g) {
        this.a = a;
        this.g = g;
    }

    /** HttpRequest: a = URL, b = body to encode, c = API key or null. */
    public static final class a_2 {
        public final URL a;
        public final Object b;
        public final String c;

        public a_2(URL a, Object b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    /** HttpResponse: a = status code, b = redirect location, c = nextRequestWaitMillis. */
    public static final class b_2 {
        public final int a;
        public final URL b;
        public final long c;

        public b_2(int a, URL b, long c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }
}
