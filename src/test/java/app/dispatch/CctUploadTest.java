package app.dispatch;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import a3.c_2;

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
    private final DataEncoder json = new JsonDataEncoderBuilder().build();
    private final Object body = Collections.singletonMap("logRequest", Arrays.asList(1, "x"));
    private HttpServer server;
    private Headers seen;
    private String seenBody;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen = exchange.getRequestHeaders();
            seenBody = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), UTF_8);
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/ok")) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                try (GZIPOutputStream gzip = new GZIPOutputStream(reply)) {
                    gzip.write("{\"status\":[1],\"nextRequestWaitMillis\":\"12345\"}".getBytes(UTF_8));
                }
                exchange.getResponseHeaders().set("Content-Encoding", "gzip");
                exchange.sendResponseHeaders(200, reply.size());
                exchange.getResponseBody().write(reply.toByteArray());
            } else if (path.equals("/moved")) {
                exchange.getResponseHeaders().set("Location", "http://example.com/next");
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
        server.stop(0);
    }

    private c_2.b_2 post(int port, String path, Object requestBody, String apiKey) throws Exception {
        URL url = new URL("http://127.0.0.1:" + port + path);
        return (c_2.b_2) new TaskDispatcher(new c_2(json, 5000)).a(new c_2.a_2(url, requestBody, apiKey));
    }

    @Test
    public void okReplyGivesWaitTimeAndServerGetsGzippedJsonWithHeaders() throws Exception {
        c_2.b_2 response = post(server.getAddress().getPort(), "/ok", body, "key1");
        assertEquals(200, response.a);
        assertNull(response.b);
        assertEquals(12345L, response.c);
        assertEquals("datatransport/3.1.7 android/", seen.getFirst("User-Agent"));
        assertEquals("gzip", seen.getFirst("Content-Encoding"));
        assertEquals("application/json", seen.getFirst("Content-Type"));
        assertEquals("key1", seen.getFirst("X-Goog-Api-Key"));
        assertEquals(json.encode(body), seenBody);
    }

    @Test
    public void redirectAndErrorCodesComeBackWithoutWait() throws Exception {
        c_2.b_2 moved = post(server.getAddress().getPort(), "/moved", body, null);
        assertEquals(302, moved.a);
        // compared as text: URL.equals would look the host up
        assertEquals("http://example.com/next", moved.b.toString());
        assertEquals(0L, moved.c);
        assertNull(seen.getFirst("X-Goog-Api-Key"));
        c_2.b_2 busy = post(server.getAddress().getPort(), "/busy", body, null);
        assertEquals(503, busy.a);
        assertNull(busy.b);
        assertEquals(0L, busy.c);
    }

    @Test
    public void refusedConnectionGives500AndUnencodableBodyGives400() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        assertEquals(500, post(closedPort, "/ok", body, null).a);
        // The JSON encoder has no encoder for a plain Object and throws EncodingException.
        assertEquals(400, post(server.getAddress().getPort(), "/ok", new Object(), null).a);
    }
}
