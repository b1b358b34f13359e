/*
 * Stand-in for the app's own backend (global API, per-event node and live-update WebSocket), which
 * can't be had here. It serves one demo event from the files in stubs/server/data on 127.0.0.1 only,
 * and answers from what it holds and what it is sent (see Backend).
 */
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

/** The HTTP server (JDK) and the WebSocket server (Java-WebSocket) around one {@link Backend}. */
public final class StubServer {
    static final String HOST = "127.0.0.1";

    private final HttpServer http;
    private final PushSocket push;
    private final ExecutorService pool;
    private final Backend backend;
    private volatile int outage;

    private StubServer(int port, Path dataDir) throws IOException {
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver-http");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(HOST, port), 0);
        push = new PushSocket();
        push.setReuseAddr(true);
        push.setDaemon(true);
        push.start();
        while (push.getPort() == 0) {
            // WebSocketServer binds in its own thread; wait for the bound port.
            try { Thread.sleep(10); } catch (InterruptedException e) { Thread.currentThread().interrupt(); break; }
        }
        String root = "http://" + HOST + ":" + http.getAddress().getPort();
        backend = new Backend(dataDir, root + "/api/v1/", root + "/node",
                "ws://" + HOST + ":" + push.getPort() + "/push", push);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on the given port (0 = any free port) with the data folder of {@code stubserver.data}. */
    public static StubServer start(int port) {
        return start(port, Paths.get(System.getProperty("stubserver.data", "stubs/server/data")));
    }

    public static StubServer start(int port, Path dataDir) {
        try {
            return new StubServer(port, dataDir);
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start: " + e, e);
        }
    }

    /** The global base URL, e.g. http://127.0.0.1:PORT/api/v1/ (what ServerConfig.baseUrl() returns). */
    public String baseUrl() { return backend.base; }

    /** The demo event's nodeUrl (no trailing slash); node calls go to nodeUrl() + "/api/v1/...". */
    public String nodeUrl() { return backend.node; }

    /** The demo event's pushBaseURL (the WebSocket). */
    public String pushUrl() { return backend.pushUrl(); }

    /** Mails the server "sent" to this address (PIN codes, password-reset links), oldest first. */
    public List<String> mails(String email) { return backend.mails(email); }

    /** The analytics events posted to the event's analytics endpoint, oldest first. */
    public List<JsonNode> analytics() { return backend.analytics(); }

    /** The codes the app posted to the qr-scanner/scan script, oldest first. */
    public List<String> scans() { return new java.util.ArrayList<>(backend.scans); }

    /** Sends a live signal of this type to every socket registered for it. */
    public void broadcast(String type, Map<String, Object> fields) { backend.signal(type, fields, null); }

    /** The signal types the open sockets are registered for. */
    public Set<String> registered() {
        Set<String> all = new java.util.TreeSet<>();
        push.topics.values().forEach(all::addAll);
        return all;
    }

    /** Answers every request with this HTTP status (a backend outage, e.g. 503) until called with 0. */
    public void outage(int status) { outage = status; }

    public void stop() {
        http.stop(0);
        try { push.stop(500); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        pool.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        Backend.Reply r;
        try {
            r = outage != 0 ? Backend.Reply.error(outage, outage, "Service unavailable")
                    : backend.handle(ex.getRequestMethod(), ex.getRequestURI(), ex.getRequestHeaders(),
                    ex.getRequestBody().readAllBytes());
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = Backend.Reply.error(500, 500, "Internal error: " + e);
        }
        if (Boolean.getBoolean("stubserver.verbose")) {
            System.err.println("stubserver " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + r.status);
        }
        r.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", r.type);
        boolean empty = r.body.length == 0 || r.status == 304 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(r.status, empty ? -1 : r.body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) { out.write(r.body); }
        }
        ex.close();
    }

    /** The live-update socket at pushBaseURL; the app opens it with the header x-auth-token. */
    final class PushSocket extends WebSocketServer {
        final Map<WebSocket, Set<String>> topics = new ConcurrentHashMap<>();

        PushSocket() { super(new InetSocketAddress(HOST, 0)); }

        @Override
        public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft,
                ClientHandshake request) throws InvalidDataException {
            ServerHandshakeBuilder b = super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
            if (backend.pidForToken(request.getFieldValue("x-auth-token")) == null) {
                throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "unknown x-auth-token");
            }
            return b;
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            conn.setAttachment(backend.pidForToken(handshake.getFieldValue("x-auth-token")));
            topics.put(conn, ConcurrentHashMap.newKeySet());
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) { topics.remove(conn); }

        @Override
        public void onMessage(WebSocket conn, String message) { backend.onSocketMessage(conn, message); }

        @Override
        public void onMessage(WebSocket conn, ByteBuffer message) { }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) ex.printStackTrace();
        }

        @Override
        public void onStart() { }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("stub server base URL " + s.baseUrl());
        System.out.println("stub server node URL " + s.nodeUrl());
        System.out.println("stub server push URL " + s.pushUrl());
        Thread.currentThread().join();
    }
}
