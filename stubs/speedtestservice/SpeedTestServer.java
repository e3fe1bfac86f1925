// Stand-in for the speed-test service the app measures against (not part of any SDK): a small HTTP
// server on this machine, JDK only. It lists the test servers (every one of them is this server),
// tells the client its position, answers latency probes, sends a download payload of the requested
// size and counts the bytes of an upload. Plain text, fields separated by ';':
//   GET  /servers          one line per server: id;url;latitude;longitude;name;sponsor
//   GET  /position         latitude;longitude
//   GET  /latency          "ok"
//   GET  /download?size=N  N bytes (at most MAX_BYTES)
//   POST /upload           reads the body, answers the number of bytes read
// main(port) starts it on 127.0.0.1 with one server at the position 0;0.
package speedtestservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class SpeedTestServer {
    public static final int MAX_BYTES = 4 << 20;

    private final HttpServer http;
    private final List<String> servers = new CopyOnWriteArrayList<>();
    /** The position the service reports for the client. */
    public volatile double latitude;
    public volatile double longitude;
    /** Bytes read by the upload sink. */
    public final AtomicLong uploaded = new AtomicLong();

    /** Binds to 127.0.0.1 on port (0: a free one); call start(). */
    public SpeedTestServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/servers", ex -> answer(ex, String.join("\n", servers)));
        http.createContext("/position", ex -> answer(ex, latitude + ";" + longitude));
        http.createContext("/latency", ex -> answer(ex, "ok"));
        http.createContext("/download", this::download);
        http.createContext("/upload", this::upload);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "speed-test-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /** This server's address, e.g. http://127.0.0.1:8765 (the app's speed-test setting). */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Lists a test server (served by this one) named name at latitude;longitude. */
    public SpeedTestServer addServer(String name, String sponsor, double lat, double lon) {
        servers.add((servers.size() + 1) + ";" + address() + ";" + lat + ";" + lon + ";" + name + ";" + sponsor);
        return this;
    }

    public SpeedTestServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    private static void answer(HttpExchange ex, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private void download(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery();
        long size = 0;
        if (query != null && query.startsWith("size=")) {
            try {
                size = Math.min(MAX_BYTES, Math.max(0, Long.parseLong(query.substring(5))));
            } catch (NumberFormatException e) {
                size = 0;
            }
        }
        ex.sendResponseHeaders(200, size == 0 ? -1 : size);
        byte[] chunk = new byte[16 * 1024];
        try (OutputStream out = ex.getResponseBody()) {
            for (long left = size; left > 0; left -= chunk.length) {
                out.write(chunk, 0, (int) Math.min(chunk.length, left));
            }
        }
    }

    private void upload(HttpExchange ex) throws IOException {
        long count = 0;
        byte[] buffer = new byte[16 * 1024];
        try (InputStream in = ex.getRequestBody()) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                count += n;
            }
        }
        uploaded.addAndGet(count);
        answer(ex, String.valueOf(count));
    }

    public static void main(String[] args) throws IOException {
        SpeedTestServer server = new SpeedTestServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        server.addServer("Local server", "This machine", 0, 0).start();
        System.out.println("Speed-test stand-in on " + server.address());
    }
}
