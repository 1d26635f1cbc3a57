/*
 * Runs TaskDispatcher's CCT upload path against an HTTP server on the loopback interface, started
 * fresh for each test. The server handler records the last request's headers and its decompressed
 * body, then answers according to the path: a gzipped JSON success for /ok, a 302 with a Location
 * header for /moved, and 503 for anything else. The helper post wraps a CctTransportBackend in a
 * TaskDispatcher and applies it to a request, so each test checks the HttpResponse it returns
 * together with what the server saw. The tests also cover a port with nothing listening and a body
 * that cannot be encoded.
 */
package app.dispatch;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.cct.CctTransportBackend.HttpRequest;
import com.google.android.datatransport.cct.CctTransportBackend.HttpResponse;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TaskDispatcher kind 3: the CCT upload against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class CctUploadTest {
    /**
     * The test encodes the expected request body with this same encoder, so the body check holds
     * whatever field order the encoder uses.
     */
    private final DataEncoder json = new JsonDataEncoderBuilder().build();
    private final Object body = Collections.singletonMap("logRequest", Arrays.asList(1, "x"));
    private HttpServer server;
    /**
     * These hold only the latest request, so each check must read them before the next post.
     */
    private Headers seen;
    private String seenBody;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which the tests read back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen = exchange.getRequestHeaders();
            // Every request body is gunzipped before the path is looked at, so the backend must
            // always send gzip.
            seenBody = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), UTF_8);
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/ok")) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                try (GZIPOutputStream gzip = new GZIPOutputStream(reply)) {
                    // The wait time is sent as a quoted string, and the test expects it back as
                    // the long 12345.
                    gzip.write("{\"status\":[1],\"nextRequestWaitMillis\":\"12345\"}".getBytes(UTF_8));
                }
                // The gzip header is what tells the client to decompress the reply before parsing
                // it.
                exchange.getResponseHeaders().set("Content-Encoding", "gzip");
                exchange.sendResponseHeaders(200, reply.size());
                exchange.getResponseBody().write(reply.toByteArray());
            } else if (path.equals("/moved")) {
                exchange.getResponseHeaders().set("Location", "http://example.com/next");
                // A length of -1 sends no body, so the redirect carries only its headers.
                exchange.sendResponseHeaders(302, -1);
            } else {
                exchange.sendResponseHeaders(503, -1);
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Stopping with no delay frees the port at once for the next test.
        server.stop(0);
    }

    private HttpResponse post(int port, String path, Object requestBody, String apiKey) throws Exception {
        URL url = new URL("http://127.0.0.1:" + port + path);
        // The result is cast because apply is typed to return Object.
        return (HttpResponse) new TaskDispatcher(new CctTransportBackend(json, 5000)).apply(new HttpRequest(url, requestBody, apiKey));
    }

    @Test
    public void okReplyGivesWaitTimeAndServerGetsGzippedJsonWithHeaders() throws Exception {
        HttpResponse response = post(server.getAddress().getPort(), "/ok", body, "key1");
        assertEquals(200, response.code);
        // A 200 reply leaves redirectUrl null.
        assertNull(response.redirectUrl);
        assertEquals(12345L, response.nextRequestMillis);
        assertEquals("datatransport/3.1.7 android/", seen.getFirst("User-Agent"));
        assertEquals("gzip", seen.getFirst("Content-Encoding"));
        assertEquals("application/json", seen.getFirst("Content-Type"));
        assertEquals("key1", seen.getFirst("X-Goog-Api-Key"));
        assertEquals(json.encode(body), seenBody);
    }

    @Test
    public void redirectAndErrorCodesComeBackWithoutWait() throws Exception {
        HttpResponse moved = post(server.getAddress().getPort(), "/moved", body, null);
        assertEquals(302, moved.code);
        // compared as text: URL.equals would look the host up
        assertEquals("http://example.com/next", moved.redirectUrl.toString());
        assertEquals(0L, moved.nextRequestMillis);
        // A null API key means the header is never sent. This check reads the /moved request
        // because it runs before the next post.
        assertNull(seen.getFirst("X-Goog-Api-Key"));
        HttpResponse busy = post(server.getAddress().getPort(), "/busy", body, null);
        assertEquals(503, busy.code);
        assertNull(busy.redirectUrl);
        // An error reply carries neither a redirect nor a wait time.
        assertEquals(0L, busy.nextRequestMillis);
    }

    @Test
    public void refusedConnectionGives500AndUnencodableBodyGives400() throws Exception {
        int closedPort;
        // Binding and then closing the socket yields a port with nothing listening, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        // A refused connection comes back as code 500 and not as an exception.
        assertEquals(500, post(closedPort, "/ok", body, null).code);
        // The JSON encoder has no encoder for a plain Object and throws EncodingException.
        assertEquals(400, post(server.getAddress().getPort(), "/ok", new Object(), null).code);
    }
}
