/*
 * Runs AIAPIManager.request synchronously against an HttpServer on a free local port. The server
 * records the request method and body and answers with a fixed JSON document. The first part
 * checks how a nested parameter map is form-encoded and that the callback receives the same
 * response that request returns. It also checks that jsonObject exposes nested objects and arrays.
 * The second part aims at a port with no listener and expects a failed response that carries an
 * error.
 */
package jp.co.bradavio.AIBeaconSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SDK's API requests on this machine: a form POST whose JSON answer is read, and a server that does not answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AIAPIManagerTest {
    @Test
    public void postsFormAndReadsJsonOrEndsInError() throws Exception {
        // Carries the method and body out of the server's handler thread to the test thread.
        AtomicReference<String> form = new AtomicReference<>();
        // Port 0 lets the system pick a free port; a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/places", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Copies the body byte by byte until read returns -1 at the end of the stream.
            for (int b; (b = in.read()) >= 0; ) body.write(b);
            form.set(exchange.getRequestMethod() + " " + body.toString("UTF-8"));
            byte[] answer = "{\"place\":{\"id\":\"place-7\",\"tags\":[\"sale\"]}}".getBytes(StandardCharsets.UTF_8);
            // Sends the exact length, so the client gets a fixed-length body rather than a chunked
            // one.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        try {
            HashMap<String, Object> params = new HashMap<>();
            HashMap<String, Object> device = new HashMap<>();
            device.put("os", "android");
            // A nested map; the expected body below shows it encoded as device[os]=android, with
            // the brackets percent-encoded as %5B and %5D.
            params.put("device", device);
            AtomicReference<AIAPIResponse> delivered = new AtomicReference<>();
            // The assertions read the result right after this call, relying on
            // setSynchronous(true) to return a finished response rather than a pending one.
            AIAPIResponse response = AIAPIManager.request(new AIAPIManager.RequestArgs()
                    .setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/places")
                    .setParameters(params).setCallback(delivered::set).setSynchronous(true));

            assertEquals("POST device%5Bos%5D=android", form.get());
            assertTrue(response.success);
            // The callback must have received a response equal to the one returned.
            assertEquals(response, delivered.get());
            Map<String, Object> place = (Map<String, Object>) response.jsonObject.toHashMap().get("place");
            assertEquals("place-7", place.get("id"));
            assertEquals("sale", ((List<Object>) place.get("tags")).get(0));
        } finally {
            // In finally, so the server is closed even when an assertion above fails; 0 means stop
            // without waiting for open exchanges.
            server.stop(0);
        }

        int closedPort;
        // Binding port 0 and closing the socket at once gives a port that was free a moment ago
        // and now has no listener, so connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        AIAPIResponse failed = AIAPIManager.request(new AIAPIManager.RequestArgs()
                .setUrl("http://127.0.0.1:" + closedPort + "/places").setSynchronous(true));
        // No callback is set on this request, so only the returned response is checked.
        assertFalse(failed.success);
        assertNotNull(failed.error);
    }
}
