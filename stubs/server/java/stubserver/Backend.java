/*
 * Stand-in for the app's own backend logic (accounts, activation, invitations, legal documents, the
 * demo event's node and its app scripts), which can't be had here. It holds the data of
 * stubs/server/data in memory, checks what it is sent against it, stores what the app sends and
 * lists it back. Errors use the body the app decodes: {"error": text, "error_code": number}.
 */
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.Headers;
import java.io.IOException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import org.java_websocket.WebSocket;

final class Backend {
    /**
     * One mapper serves every step: parsing request bodies and data files, building reply trees,
     * and writing replies as text.
     */
    static final ObjectMapper M = new ObjectMapper();
    /**
     * A PIN token takes at most three wrong codes. From the third wrong code on, `validateToken`
     * answers 429 even when the right PIN is given.
     */
    private static final int PIN_TRIES = 3;
    /**
     * 10 × 60 × 1000 = 600000 ms, so a PIN token made by `emailActivation` lapses ten minutes
     * after it is issued.
     */
    private static final long PIN_LIFETIME_MS = 10 * 60 * 1000;

    final String base, node;
    /**
     * The push address that `pushUrl` extends with the event id.
     */
    private final String push;
    /**
     * Holds the open sockets and the topics each one registered. When it is null, `signal` sends
     * nothing.
     */
    private final StubServer.PushSocket socket;
    private final Path dir;
    /**
     * The parsed data files. `demo` holds the accounts, participants, invitations, email logins,
     * legal data and the event; `content` holds days, sessions, posts, conversations, documents,
     * rooms, blocks and notifications.
     */
    private final ObjectNode demo, loginConf, navs, content, event;
    /**
     * The event id. Every node path must carry it, and it is written into invitations, event docs
     * and URLs.
     */
    private final String eid;

    // State: what the app sent, held in memory for the server's lifetime.
    private final Map<String, ObjectNode> accounts = new LinkedHashMap<>();      // email -> {password, token}
    /**
     * Holds the seeded account tokens and also tokens handed out by PIN or invitation sign-in
     * without a password. `isPasswordAccountToken` tells the two kinds apart.
     */
    private final Map<String, String> accountTokens = new HashMap<>();            // token -> email
    private final Map<String, ObjectNode> pinTokens = new HashMap<>();            // temporary PIN token -> {email, tries, until}
    private final Map<String, String> resetTokens = new HashMap<>();              // reset token -> email
    private final Set<String> revoked = ConcurrentHashMap.newKeySet();            // invitation tokens
    private final Set<String> opened = ConcurrentHashMap.newKeySet();             // invitation ids
    /**
     * Written by `activate` and `renew-session`. Every node route past the open ones reads the
     * participant from here, so an unknown key gets a 401.
     */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();       // authKey -> pid
    /**
     * `mail` appends to this map and `mails` reads a copy of it. Nothing is ever sent anywhere.
     */
    private final Map<String, List<String>> outbox = new ConcurrentHashMap<>();   // email -> mails
    private final Map<String, ArrayNode> bookmarks = new HashMap<>();             // pid -> [{id, type}]
    private final Map<String, ObjectNode> annotations = new HashMap<>();          // pid/docId -> doc
    private final Map<String, ObjectNode> pushTokens = new LinkedHashMap<>();     // token -> registration
    /**
     * Raw bytes keyed by ids such as `up-105`, served back by `GET uploads/<id>`.
     */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /**
     * A conversation id is a key here only while a call runs in it. `conversationView` reports
     * that as `callLive`.
     */
    private final Map<String, ObjectNode> calls = new HashMap<>();                // conversation -> call
    /**
     * `posts` and `conversations` are the arrays inside `content`, so new posts, messages and
     * renames change the loaded content itself. The other arrays start empty.
     */
    private final ArrayNode posts, conversations, notes = M.createArrayNode(), meetings = M.createArrayNode(),
            checkins = M.createArrayNode(), leads = M.createArrayNode(), lockResets = M.createArrayNode(),
            analytics = M.createArrayNode();
    /**
     * `ids` starts at 100, so the first `newId("post")` gives `post-101`. `logged` counts the
     * calls to the `log` route.
     */
    private final AtomicInteger ids = new AtomicInteger(100), logged = new AtomicInteger();
    private final LiveStreams liveStreams;

    /**
     * `demo` must be read before `event` and `eid` are taken from it. Seeded accounts are deep
     * copies keyed by lowercased email, so a later password change leaves `demo` untouched.
     */
    Backend(Path dir, String base, String node, String push, StubServer.PushSocket socket) throws IOException {
        this.dir = dir;
        this.base = base;
        this.node = node;
        this.push = push;
        this.socket = socket;
        demo = read("demo.json");
        loginConf = read("login-conf.json");
        navs = read("navs.json");
        content = read("content.json");
        event = (ObjectNode) demo.get("event");
        eid = event.get("eid").asText();
        // Each seeded account's token also maps back to its email, so `accountEmail` accepts the
        // token of a seeded account.
        for (JsonNode a : demo.path("accounts")) {
            accounts.put(low(a.get("email").asText()), a.deepCopy());
            accountTokens.put(a.get("token").asText(), low(a.get("email").asText()));
        }
        // `withArray` returns the array already in `content` (creating it if absent), so later
        // inserts show up in `content` as well.
        posts = content.withArray("posts");
        conversations = content.withArray("conversations");
        // `LiveStreams` gets a participant lookup and a signal function with a null pid, so its
        // signals go to every socket registered for the type.
        liveStreams = new LiveStreams(read("live-streams.json"), this::participant, (type, fields) -> signal(type, fields, null));
    }

    /**
     * The named file must hold a JSON object at its top level, since the result is cast to
     * `ObjectNode`.
     */
    private ObjectNode read(String name) throws IOException {
        return (ObjectNode) M.readTree(Files.readAllBytes(dir.resolve(name)));
    }

    /**
     * The event id is appended as one more path segment after `push`.
     */
    String pushUrl() { return push + "/" + eid; }

    /**
     * Returns a copy so the caller cannot change the outbox. An email that never got mail gives an
     * empty list.
     */
    List<String> mails(String email) { return new ArrayList<>(outbox.getOrDefault(low(email), List.of())); }

    /** Analytics posts carry no participant token: one event, or the stored ones as {"events": [...]}. */
    private synchronized ObjectNode analytics(Req q) {
        // A body such as `{"events":[a,b]}` adds two entries. Any other body is stored whole as
        // one event, and `stored` reports the new total.
        JsonNode batch = q.body.get("events");
        if (batch != null && batch.isArray()) batch.forEach(e -> analytics.add(e.deepCopy()));
        else analytics.add(q.body.deepCopy());
        return obj("ok", true, "stored", analytics.size());
    }

    /**
     * Builds a card block whose title appears both as the header text and as one bold text element
     * of size 18. The QR scan script answers with it.
     */
    private static ObjectNode card(String title) {
        return obj("type", "block_card", "embedded_block_data", obj("content", obj("title_text", title),
                "elements", M.createArrayNode().add(obj("element_type", "text", "card_element_config", obj("text", title, "style", "bold", "size", 18)))));
    }

    /** The codes posted to qr-scanner/scan, oldest first. */
    final List<String> scans = java.util.Collections.synchronizedList(new ArrayList<>());

    /**
     * Copies the entries under the same lock that `analytics(Req)` takes, so a caller gets a
     * stable list.
     */
    synchronized List<JsonNode> analytics() {
        List<JsonNode> all = new ArrayList<>();
        analytics.forEach(all::add);
        return all;
    }

    /**
     * A null token gives null, which `node` turns into its 401.
     */
    String pidForToken(String token) { return token == null ? null : sessions.get(token); }

    // ---------------------------------------------------------------- HTTP plumbing

    static final class Reply {
        /**
         * Holds the HTTP status, the content type, the body bytes, and extra headers such as
         * `ETag` or `Location` that routes add.
         */
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }

        /**
         * Writes the code and text under both snake_case and camelCase keys. For example,
         * `Fail(404, 2102, "Unknown event")` becomes `{"error":"Unknown
         * event","error_code":2102,"errorCode":2102,"errorMessage":"Unknown event"}`.
         */
        static Reply error(int status, int code, String text) {
            ObjectNode o = M.createObjectNode().put("error", text).put("error_code", code)
                    .put("errorCode", code).put("errorMessage", text);
            return new Reply(status, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Thrown by a route to answer with the error body the app decodes. */
    static final class Fail extends RuntimeException {
        /**
         * `status` is the HTTP status and `code` is the app's own error code, and the two can
         * differ, as with 401 and 1704 for a wrong password.
         */
        final int status, code;

        Fail(int status, int code, String text) { super(text); this.status = status; this.code = code; }
    }

    /**
     * One parsed request. `seg` holds the decoded path segments; `body` is always an object, empty
     * when the request sent no JSON object.
     */
    private static final class Req {
        String method;
        List<String> seg;
        Map<String, String> query = new HashMap<>();
        Headers headers;
        byte[] raw;
        ObjectNode body;

        /**
         * An index past the end gives `""` instead of throwing, so routes can test missing
         * segments by comparing strings.
         */
        String seg(int i) { return i < seg.size() ? seg.get(i) : ""; }

        String header(String name) { return headers.getFirst(name); }

        /**
         * Reads the value through `str`. A value that is not a whole number fails with 400, naming
         * the first field. An absent value gives 0, which callers such as `meetings` treat as "not
         * given"; for example, `"12.5"` is rejected and `"1700"` gives 1700.
         */
        long num(String... names) {
            String v = str(names);
            need(v == null || v.matches("-?\\d+"), 400, 400, names[0] + " must be a number");
            return v == null ? 0 : Long.parseLong(v);
        }

        /** A field of the JSON body (also inside "params", where EventRepository.buildParams puts it) or the query. */
        String str(String... names) {
            // Tries each name in the order given, looking in the body's top level, then in
            // `body.params`, then in the query. The first hit wins, so
            // `str("code","activationCode")` prefers a `code` in the query over an
            // `activationCode` in the body.
            for (String n : names) {
                for (JsonNode src : new JsonNode[]{body, body.path("params")}) {
                    JsonNode v = src.get(n);
                    // Nulls, objects, arrays and empty strings in the body are skipped. Numbers
                    // and booleans come back as their text.
                    if (v != null && !v.isNull() && !v.isContainerNode() && !v.asText().isEmpty()) return v.asText();
                }
                // A query key given without `=` is returned as `""`, because the query is not
                // filtered for empty values the way the body is.
                if (query.containsKey(n)) return query.get(n);
            }
            return null;
        }
    }

    /**
     * The method is synchronized, so all the plain maps and arrays that the routes share are
     * touched by one request at a time.
     */
    synchronized Reply handle(String method, URI uri, Headers headers, byte[] raw) {
        Req q = new Req();
        q.method = method.toUpperCase(Locale.ROOT);
        q.headers = headers;
        q.raw = raw;
        // Runs of slashes collapse, so `//api//v1/info` is routed like `/api/v1/info`. Each
        // segment is decoded after splitting, so an encoded `%2F` stays inside one segment.
        String path = uri.getRawPath().replaceAll("/+", "/");
        q.seg = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) q.seg.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
        if (uri.getRawQuery() != null) {
            // `a=1&b` gives a→`"1"` and b→`""`. When a key repeats, the later value overwrites the
            // earlier one.
            for (String kv : uri.getRawQuery().split("&")) {
                int i = kv.indexOf('=');
                q.query.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        // Defaults to an empty object so that `str` and `path` lookups never meet null.
        q.body = M.createObjectNode();
        // A missing header becomes the text `"null"`, which counts as not multipart.
        String ctype = String.valueOf(headers.getFirst("Content-Type"));
        // Multipart bodies stay raw for `upload` and `postWithMedia`. A JSON array or scalar
        // parses but leaves `body` empty; only unparsable bytes get the 400.
        if (raw.length > 0 && !ctype.startsWith("multipart/")) {
            try {
                JsonNode b = M.readTree(raw);
                if (b instanceof ObjectNode) q.body = (ObjectNode) b;
            } catch (IOException e) {
                return Reply.error(400, 400, "Body is not JSON");
            }
        }
        try {
            Object out;
            // `/api/v1/<rest>` goes to `global` and `/node/api/v1/<rest>` goes to `node`, each
            // with the segments after the prefix.
            if (q.seg.size() >= 2 && q.seg.get(0).equals("api") && q.seg.get(1).equals("v1")) {
                out = global(q, q.seg.subList(2, q.seg.size()));
            } else if (q.seg.size() >= 3 && q.seg.get(0).equals("node") && q.seg.get(1).equals("api") && q.seg.get(2).equals("v1")) {
                out = node(q, q.seg.subList(3, q.seg.size()));
            } else {
                throw new Fail(404, 404, "Not found: " + path);
            }
            // A `Reply` (a file, redirect, 304 or HTML page) is sent as built. Any other result is
            // serialized, and the placeholders are replaced across the whole JSON text, which also
            // covers data that came from the files.
            if (out instanceof Reply) return (Reply) out;
            String json = M.writeValueAsString(out)
                    .replace("@base@", base).replace("@node@", node).replace("@push@", pushUrl());
            return new Reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Fail f) {
            return Reply.error(f.status, f.code, f.getMessage());
        } catch (IOException e) {
            return Reply.error(500, 500, e.toString());
        }
    }

    private static Fail notFound(String what) { return new Fail(404, 404, what + " not found"); }

    /**
     * The common check behind nearly every route: when `ok` is false it throws the matching
     * `Fail`, which ends the request at once.
     */
    private static void need(boolean ok, int status, int code, String text) {
        if (!ok) throw new Fail(status, code, text);
    }

    /**
     * Null becomes `""`, and other text is trimmed and lowercased, so emails compare without case
     * and comparisons never meet null.
     */
    private static String low(String s) { return s == null ? "" : s.trim().toLowerCase(Locale.ROOT); }

    /**
     * Drops whitespace and hyphens and uppercases the rest, so `"ab-12 3"` and `"AB123"` are the
     * same code.
     */
    private static String normCode(String s) { return s == null ? "" : s.replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT); }

    /**
     * Shares one counter across all prefixes, so ids stay unique between kinds: `post-101`
     * followed by `m-102`.
     */
    private String newId(String prefix) { return prefix + "-" + ids.incrementAndGet(); }

    /**
     * Epoch seconds, the unit of every `created_ts` and `updated_ts` stored here.
     */
    private static long now() { return System.currentTimeMillis() / 1000; }

    /**
     * Takes alternating keys and values, and each key must be a String. Values go through
     * `valueToTree`, so Maps, Lists, JsonNodes, numbers and nulls all become JSON.
     */
    private static ObjectNode obj(Object... kv) {
        ObjectNode o = M.createObjectNode();
        for (int i = 0; i < kv.length; i += 2) o.set((String) kv[i], M.valueToTree(kv[i + 1]));
        return o;
    }

    /**
     * The result holds the very same nodes as the source, not copies, so changing a filtered item
     * changes the stored one.
     */
    private static ArrayNode filter(ArrayNode in, java.util.function.Predicate<JsonNode> keep) {
        ArrayNode out = M.createArrayNode();
        in.forEach(n -> { if (keep.test(n)) out.add(n); });
        return out;
    }

    /**
     * An item's id is its `_id`, or `id` when `_id` is absent, or `pid` when both are absent.
     * Missing and null values fall through to the next key. The first item that matches is
     * returned.
     */
    private static JsonNode byId(JsonNode list, String id) {
        for (JsonNode n : list) if (id.equals(n.path("_id").asText(n.path("id").asText(n.path("pid").asText())))) return n;
        return null;
    }

    /**
     * Compares each element's text. A missing or non-array node has no elements, so the answer is
     * false.
     */
    private static boolean contains(JsonNode arr, String v) {
        for (JsonNode n : arr) if (n.asText().equals(v)) return true;
        return false;
    }

    /**
     * The name may only hold letters, digits, dots, underscores and hyphens, and may not start
     * with a dot. It therefore carries no path separator and resolves to a file directly inside
     * `dir`. Anything else, or a missing file, is a 404.
     */
    private Reply file(String name, String type) throws IOException {
        need(name.matches("[A-Za-z0-9._-]+") && !name.startsWith(".") && Files.isRegularFile(dir.resolve(name)), 404, 404,
                name + " not found");
        return new Reply(200, type, Files.readAllBytes(dir.resolve(name)));
    }

    // ---------------------------------------------------------------- global API (ServerConfig.baseUrl)

    private Object global(Req q, List<String> s) throws IOException {
        // Routes are tried in order on the joined path. Where `m` is not tested, any HTTP method
        // is accepted.
        String p = String.join("/", s);
        String m = q.method;
        if (p.equals("info")) return obj("status", "ok", "time", now());
        if (p.equals("login-conf")) return loginConf;
        if (p.startsWith("login-conf/")) {
            // The brand must be a key of `demo.legal`. Every known brand gets the same login
            // configuration.
            need(s.size() == 2 && demo.path("legal").has(s.get(1)), 404, 404, "Unknown brand");
            return loginConf;
        }
        if (p.equals("public-app/code")) return obj("code", demo.path("publicAppCode").asText());
        if (p.equals("sso/authorize")) return ssoSignIn(q);
        if (p.equals("activation/email") && m.equals("POST")) return emailActivation(q);
        // Both `activation/code/<code>` and `nodes/<code>` take the last segment as the activation
        // code.
        if ((p.startsWith("activation/code/") || p.startsWith("nodes/")) && s.size() >= 2) return nodeInfo(s.get(s.size() - 1));
        if (p.equals("activate") && m.equals("POST")) return activate(q);
        if (p.equals("account/exists")) {
            String email = q.str("email");
            need(email != null, 400, 1705, "Email is missing");
            // The lookup uses the lowercased email, but the reply echoes the email as it was sent.
            return obj("exists", accounts.containsKey(low(email)), "email", email);
        }
        if (p.equals("account/signin") && m.equals("POST")) return signIn(q);
        if (p.equals("account/signup") && m.equals("POST")) return signUp(q);
        if (p.equals("account/password/reset") && m.equals("POST")) return resetPassword(q);
        if (p.equals("account/password/change") && m.equals("POST")) return changePassword(q);
        if (p.equals("account/password/check") && m.equals("POST")) return checkPassword(q.str("password"));
        if (p.equals("tokens/invitations/validate") && m.equals("POST")) return validateToken(q);
        if (p.equals("tokens/invitations/revoke") && m.equals("POST")) return revokeToken(q);
        if (p.equals("invitations")) return invitationResponse(accountEmail(q));
        // Only the invitation's own account may mark it opened. The reply is the full invitation
        // list, in which this one now shows `opened: true`.
        if (s.size() == 3 && s.get(0).equals("invitations") && s.get(2).equals("opened") && m.equals("POST")) {
            String email = accountEmail(q);
            JsonNode inv = byId(demo.path("invitations"), s.get(1));
            need(inv != null && low(inv.path("email").asText()).equals(email), 404, 404, "Invitation not found");
            opened.add(s.get(1));
            return invitationResponse(email);
        }
        if (s.size() == 3 && s.get(0).equals("app-lock") && s.get(2).equals("reset") && m.equals("POST")) {
            // Any non-empty body is stored with the path segment and the time it arrived; the
            // reply gives the running count.
            need(q.body.size() > 0, 400, 400, "Reset payload is missing");
            lockResets.add(q.body.deepCopy().put("segment", s.get(1)).put("received_ts", now()));
            return obj("ok", true, "resets", lockResets.size());
        }
        if (s.size() >= 3 && s.get(0).equals("legal") && s.get(1).equals("requirements")) return legalRequirements(s);
        if (s.size() == 4 && s.get(0).equals("legal") && s.get(1).equals("documents")) {
            need(demo.path("legal").has(s.get(2)), 404, 404, "Unknown brand");
            if (s.get(3).equals("event-list")) return obj("url", demo.path("legal").path("eventListUrl").asText());
            if (s.get(3).equals("cache-all")) {
                // The ETag is the hex hashCode of the documents' text in quotes. A matching
                // `If-None-Match` gets a 304 with an empty body and the same ETag.
                String etag = "\"" + Integer.toHexString(demo.path("legal").path("documents").toString().hashCode()) + "\"";
                if (etag.equals(q.header("If-None-Match"))) {
                    Reply r = new Reply(304, "application/json", new byte[0]);
                    r.headers.put("ETag", etag);
                    return r;
                }
                // `@base@` is replaced here because a `Reply` skips the replacement that `handle`
                // does for other results.
                byte[] b = demo.path("legal").path("documents").toString().replace("@base@", base).getBytes(StandardCharsets.UTF_8);
                Reply r = new Reply(200, "application/json", b);
                r.headers.put("ETag", etag);
                return r;
            }
        }
        if (s.size() == 3 && s.get(0).equals("legal") && s.get(1).equals("pdf")) return file(s.get(2), "application/pdf");
        throw notFound("/api/v1/" + p);
    }

    /**
     * Goes through `byId`, so a participant can be found by `_id`, `id` or `pid`.
     */
    private ObjectNode participant(String pid) {
        JsonNode n = byId(demo.path("participants"), pid);
        return n == null ? null : (ObjectNode) n;
    }

    /**
     * Both sides are normalized, so `"ab 12"` finds a participant whose code is `"AB-12"`.
     */
    private ObjectNode participantByCode(String code) {
        for (JsonNode n : demo.path("participants")) if (normCode(n.path("code").asText()).equals(normCode(code))) return (ObjectNode) n;
        return null;
    }

    /** What others may see of a participant (no codes). */
    private static ObjectNode publicView(JsonNode p) {
        // Both `id` and `pid` carry the pid, so readers of either key find it.
        return obj("id", p.path("pid").asText(), "pid", p.path("pid").asText(), "fname", p.path("fname").asText(),
                "lname", p.path("lname").asText(), "company", p.path("company").asText(), "title", p.path("title").asText());
    }

    private ObjectNode nodeInfo(String code) {
        ObjectNode p = participantByCode(code);
        // Fails with the app's 2101 code when no participant holds the code.
        need(p != null, 404, 2101, "Invalid activation code");
        return obj("eid", eid, "node_url", node, "title", event.path("title").asText(), "branding", event.path("branding").asText(),
                "region", event.path("region").asText(), "activationType", "standard");
    }

    /**
     * The loop does not stop at a match, so when two email-login entries share an email, the last
     * one decides the PIN.
     */
    private ObjectNode emailActivation(Req q) {
        String email = low(q.str("email"));
        JsonNode login = null;
        for (JsonNode l : demo.path("emailLogins")) if (low(l.path("email").asText()).equals(email)) login = l;
        need(login != null, 404, 1707, "Unknown email");
        String token = "pin-" + UUID.randomUUID();
        // A new token starts with 0 tries and an expiry ten minutes on. Each call makes another
        // token, and the earlier ones stay valid.
        pinTokens.put(token, obj("email", email, "tries", 0, "until", System.currentTimeMillis() + PIN_LIFETIME_MS));
        mail(email, "Your Demo Summit PIN: " + login.path("pin").asText());
        return obj("ok", true, "token", token, "email", email, "showPin", true);
    }

    private void mail(String email, String text) {
        outbox.computeIfAbsent(low(email), k -> new ArrayList<>()).add(text);
        if (Boolean.getBoolean("stubserver.verbose")) System.err.println("stubserver mail to " + email + ": " + text);
    }

    /**
     * Prefers a password account's own token, then any token already mapped to this email, and
     * only then makes a new `acct-` token. Repeated PIN or invitation sign-ins for one email
     * therefore share one token.
     */
    private String tokenFor(String email) {
        ObjectNode a = accounts.get(email);
        if (a != null) return a.get("token").asText();
        for (Map.Entry<String, String> e : accountTokens.entrySet()) if (e.getValue().equals(email)) return e.getKey();
        String t = "acct-" + UUID.randomUUID();
        accountTokens.put(t, email);
        return t;
    }

    /**
     * A PIN token is checked first. Only when the token is not a PIN token is it looked up as an
     * invitation token.
     */
    private ObjectNode validateToken(Req q) {
        String token = q.str("token");
        need(token != null, 400, 1702, "Token is missing");
        ObjectNode pin = pinTokens.get(token);
        if (pin != null) {
            JsonNode login = null;
            for (JsonNode l : demo.path("emailLogins")) if (low(l.path("email").asText()).equals(pin.get("email").asText())) login = l;
            // Expiry is checked before the try count, and an expired token is removed, so a retry
            // after expiry gets 404-style handling no more: it falls through to the invitation
            // lookup and fails as unknown.
            if (System.currentTimeMillis() > pin.get("until").asLong()) {
                pinTokens.remove(token);
                throw new Fail(410, 1159, "PIN expired");
            }
            // With three tries allowed: the first and second wrong codes raise tries to 1 and 2
            // and give 1161; the third raises it to 3 and gives 1163; any later attempt stops here
            // with 429/1162, whatever code it carries.
            need(pin.get("tries").asInt() < PIN_TRIES, 429, 1162, "Too many attempts");
            // The sent code is trimmed before comparison. A missing code is compared as the text
            // `"null"`.
            if (login == null || !login.path("pin").asText().equals(String.valueOf(q.str("code")).trim())) {
                int tries = pin.get("tries").asInt() + 1;
                pin.put("tries", tries);
                throw tries >= PIN_TRIES ? new Fail(400, 1163, "Invalid PIN, no attempts left") : new Fail(400, 1161, "Invalid PIN");
            }
            // A correct PIN uses the token up, so it cannot sign in twice.
            pinTokens.remove(token);
            String email = pin.get("email").asText();
            return obj("token", tokenFor(email), "email", email);
        }
        JsonNode inv = null;
        for (JsonNode i : demo.path("invitations")) if (i.path("invitationToken").asText().equals(token)) inv = i;
        need(inv != null, 401, 1702, "Unknown token");
        // A revoked invitation answers 410 with code 1159, the same code as an expired PIN.
        need(!revoked.contains(token), 410, 1159, "Invitation revoked");
        String email = low(inv.path("email").asText());
        String given = q.str("email");
        // An email may be omitted. When one is sent, it must match the invitation's email without
        // regard to case.
        need(given == null || low(given).equals(email), 403, 1160, "Invitation belongs to another email");
        return obj("token", tokenFor(email), "email", email, "invitation", invitation(inv));
    }

    /**
     * Stand-in for the identity provider that the login configuration's "sso" page opens: a sign-in
     * page asking for the email; a participant's email is sent back to the app as its activation link,
     * {@code <scheme>://act?<code>}; any other gets the provider's refusal page.
     */
    private Reply ssoSignIn(Req q) {
        String scheme = q.str("scheme"), email = q.str("email");
        need(scheme != null, 400, 400, "scheme is missing");
        if (email == null) {
            // Only letters, digits, `.`, `+` and `-` of the scheme are written into the form's
            // hidden field.
            String page = "<html><body><h1>Demo sign-in</h1><form method=\"get\" action=\"authorize\">"
                    + "<input type=\"hidden\" name=\"scheme\" value=\"" + scheme.replaceAll("[^A-Za-z0-9.+-]", "") + "\">"
                    + "<input type=\"email\" name=\"email\"><button type=\"submit\">Sign in</button></form></body></html>";
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
        // The email is matched without regard to case. The redirect carries that participant's
        // activation code, which the app then activates with.
        for (JsonNode n : demo.path("participants")) {
            if (low(n.path("email").asText()).equals(low(email))) {
                Reply r = new Reply(302, "text/html; charset=utf-8", new byte[0]);
                r.headers.put("Location", scheme + "://act?" + n.path("code").asText());
                return r;
            }
        }
        return new Reply(401, "text/html; charset=utf-8", "<html><body>Unknown user</body></html>".getBytes(StandardCharsets.UTF_8));
    }

    private ObjectNode revokeToken(Req q) {
        String token = q.str("token");
        need(token != null, 400, 1702, "Token is missing");
        // One token may be of several kinds, so `known` gathers the result of every check.
        // `revoked.add` is false for a token already revoked, so revoking a plain invitation token
        // twice ends in the 404.
        boolean known = pinTokens.remove(token) != null;
        for (JsonNode i : demo.path("invitations")) {
            if (i.path("invitationToken").asText().equals(token)) known = revoked.add(token) || known;
        }
        // Tokens of password accounts are never removed here; only tokens from PIN or invitation
        // sign-in are.
        if (accountTokens.containsKey(token) && !isPasswordAccountToken(token)) {
            accountTokens.remove(token);
            known = true;
        }
        need(known, 404, 1702, "Unknown or already revoked token");
        return obj("ok", true);
    }

    private boolean isPasswordAccountToken(String token) {
        for (ObjectNode a : accounts.values()) if (a.get("token").asText().equals(token)) return true;
        return false;
    }

    /** The account email for the token in x-account-token, Authorization: Bearer, or ?token=. */
    private String accountEmail(Req q) {
        // The `x-account-token` header wins, then an `Authorization` Bearer value with the prefix
        // cut, then a `token` field from the body, its params or the query.
        String t = q.header("x-account-token");
        if (t == null && q.header("Authorization") != null) t = q.header("Authorization").replaceFirst("(?i)^Bearer\\s+", "");
        if (t == null) t = q.str("token");
        String email = t == null ? null : accountTokens.get(t);
        need(email != null, 401, 1704, "Unknown account token");
        return email;
    }

    private ObjectNode invitation(JsonNode inv) {
        // `actcode` is the invitation token, which `activate` accepts as a code through
        // `invitedParticipant`. `opened` reflects the ids marked by the `opened` route.
        return obj("id", inv.path("id").asText(), "eid", eid, "pid", inv.path("pid").asText(), "nodeUrl", node,
                "actcode", inv.path("invitationToken").asText(), "title", event.path("title").asText(),
                "subtitle", event.path("subtitle").asText(), "venue", event.path("venue").asText(),
                "startDate", epochSeconds(event.path("startDate").asText()), "endDate", epochSeconds(event.path("endDate").asText()),
                "timezone", event.path("time_zone_name").asText(), "stage", event.path("stage").asText(),
                "categoryId", event.path("category_id").asText(), "opened", opened.contains(inv.path("id").asText()),
                "imgUrl", event.path("img_url").asText());
    }

    /** An invitation's dates are epoch seconds; the event holds them as ISO days. */
    private static long epochSeconds(String day) {
        // The day is taken as midnight UTC, so the epoch second is the same in every zone.
        return java.time.LocalDate.parse(day).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond();
    }

    private ObjectNode invitationResponse(String email) {
        ArrayNode list = M.createArrayNode();
        for (JsonNode i : demo.path("invitations")) {
            // Revoked invitations are left out.
            if (low(i.path("email").asText()).equals(email) && !revoked.contains(i.path("invitationToken").asText())) list.add(invitation(i));
        }
        // `landing_event` is the event id only while at least one invitation remains, and null
        // otherwise.
        return obj("account", email, "invitations", list, "categories", demo.path("categories"),
                "landing_event", list.isEmpty() ? null : eid, "url", "", "sso_token", null);
    }

    private ObjectNode signIn(Req q) {
        // The email is lowercased; the password is compared exactly.
        String email = low(q.str("email")), password = q.str("password");
        ObjectNode a = accounts.get(email);
        // An unknown email and a wrong password get the same 401/1704, so the reply does not show
        // which one failed.
        need(a != null && a.get("password").asText().equals(password), 401, 1704, "Wrong email or password");
        return obj("token", a.get("token").asText(), "email", email);
    }

    private static boolean strong(String pw) {
        // A password needs at least 8 characters, a letter and a digit. `"abcdefg1"` passes and
        // `"abcdefgh"` does not.
        return pw != null && pw.length() >= 8 && pw.matches(".*[A-Za-z].*") && pw.matches(".*[0-9].*");
    }

    private ObjectNode checkPassword(String pw) {
        need(pw != null, 400, 1706, "Password is missing");
        boolean len = pw.length() >= 8, letter = pw.matches(".*[A-Za-z].*"), digit = pw.matches(".*[0-9].*");
        // One point each for length, letter, digit and any other character, giving a score from 0
        // to 4. `"abc!"` scores 2 (letter and symbol) and is not ok.
        int score = (len ? 1 : 0) + (letter ? 1 : 0) + (digit ? 1 : 0) + (pw.matches(".*[^A-Za-z0-9].*") ? 1 : 0);
        return obj("ok", strong(pw), "valid", strong(pw), "score", score,
                "rules", obj("length", len, "letter", letter, "digit", digit));
    }

    private ObjectNode signUp(Req q) {
        String email = low(q.str("email")), password = q.str("password");
        // A missing email becomes `""` through `low`, which fails the `@` check. The checks run in
        // order, so an existing account answers 409 before a weak password is reported.
        need(email.contains("@") && password != null, 400, 1705, "Email and password are required");
        need(!accounts.containsKey(email), 409, 1708, "An account with this email exists");
        need(strong(password), 400, 1706, "Password too weak");
        // A token already issued to this email by a PIN or invitation sign-in is reused and
        // becomes the account's token. From then on `isPasswordAccountToken` treats it as a
        // password account's token, so `revokeToken` will not remove it.
        String token = tokenFor(email);
        accounts.put(email, obj("email", email, "password", password, "token", token));
        return obj("ok", true, "token", token, "email", email);
    }

    private ObjectNode resetPassword(Req q) {
        String email = low(q.str("email"));
        // Only password accounts can be reset. The link in the mail carries the new `rst-` token
        // that `changePassword` consumes.
        need(accounts.containsKey(email), 404, 1707, "Unknown email");
        String token = "rst-" + UUID.randomUUID();
        resetTokens.put(token, email);
        mail(email, "Reset your password: prirero://password-reset?resetPasswordToken=" + token);
        return obj("ok", true);
    }

    private ObjectNode changePassword(Req q) {
        // `newPassword` is read before `password`. The token may be a reset token or a password
        // account's own token.
        String token = q.str("token"), pw = q.str("newPassword", "password");
        String email = token == null ? null : resetTokens.get(token);
        if (email == null && token != null && isPasswordAccountToken(token)) email = accountTokens.get(token);
        need(email != null, 400, 1709, "Invalid or used reset token");
        need(strong(pw), 400, 1706, "Password too weak");
        // A reset token is used up only after the new password passes. An account token is not in
        // `resetTokens`, so it stays valid.
        resetTokens.remove(token);
        accounts.get(email).put("password", pw);
        return obj("ok", true, "token", accounts.get(email).get("token").asText(), "email", email);
    }

    private ObjectNode legalRequirements(List<String> s) {
        // The path is `legal/requirements/<brand>` or `legal/requirements/<brand>/<code>`.
        String brand = s.get(2);
        // With a code, the brand is not checked. The code must belong to a participant, and the
        // event's own requirements are returned.
        if (s.size() >= 4) {
            // Per event: the short code is an activation code of the event.
            need(participantByCode(s.get(3)) != null, 404, 404, "No requirements for this code");
            return obj("legal_requirements", event.path("legalRequirements"));
        }
        // Without a code, the brand's entry in `demo.legal` must be an array.
        need(demo.path("legal").path(brand).isArray(), 404, 404, "No requirements for this brand");
        return obj("legal_requirements", demo.path("legal").path(brand));
    }

    // ---------------------------------------------------------------- activation

    private ObjectNode activate(Req q) {
        // The names are tried in the order given, and `password` also counts as an activation
        // code.
        String code = q.str("code", "activationCode", "actCode", "password");
        String pid = q.str("pid"), secondary = q.str("secondaryCode", "invitationToken");
        ObjectNode p;
        boolean invited = false;
        if (code != null) {
            p = participantByCode(code);
            // When no participant holds the code, it is tried as an invitation token, and a match
            // marks the activation as invited.
            if (p == null) invited = (p = invitedParticipant(code)) != null;
            need(p != null, 400, 2101, "Invalid activation code");
            // The extra check is optional. It runs only when `paxLabel`/`paxField` or an explicit
            // `paxValue` is sent, not for an `email` alone. The field defaults to `email`, and the
            // values are compared without regard to case.
            String paxLabel = q.str("paxLabel", "paxField"), paxValue = q.str("paxValue", "email");
            if (paxLabel != null || q.str("paxValue") != null) {
                String field = paxLabel == null ? "email" : paxLabel;
                need(paxValue != null && low(p.path(field).asText()).equals(low(paxValue)), 400, 2105, "Wrong information for this code");
            }
        } else {
            // Without a code, a pid and a second credential (`secondaryCode` or `invitationToken`)
            // are required.
            need(pid != null && secondary != null, 400, 2101, "Activation code is missing");
            p = participant(pid);
            need(p != null, 401, 2100, "Unknown participant");
            String email = low(p.path("email").asText());
            // The credential is accepted when it is an account token of the participant's email or
            // a matching invitation token. Rows are checked in order and each matching row
            // overrides the last: a row of this pid whose token is revoked sets `ok` false, and a
            // later matching row can set it true again.
            boolean ok = email.equals(accountTokens.get(secondary));
            for (JsonNode i : demo.path("invitations")) {
                if (i.path("pid").asText().equals(pid) && i.path("invitationToken").asText().equals(secondary)) ok = true;
                if (i.path("pid").asText().equals(pid) && revoked.contains(i.path("invitationToken").asText())) ok = false;
            }
            need(ok, 401, 2100, "Invitation not valid for this participant");
            invited = true;
        }
        // Each activation adds a new key. Earlier keys of the same participant stay in `sessions`
        // and stay valid.
        String authKey = "ak-" + UUID.randomUUID();
        sessions.put(authKey, p.path("pid").asText());
        return eventFor(p, authKey, invited);
    }

    /** The participant an invitation row's code (its token) installs, unless the invitation was revoked. */
    private ObjectNode invitedParticipant(String token) {
        // A revoked token installs nothing even when its invitation row exists.
        if (revoked.contains(token)) return null;
        for (JsonNode i : demo.path("invitations")) if (i.path("invitationToken").asText().equals(token)) return participant(i.path("pid").asText());
        return null;
    }

    private ObjectNode eventFor(JsonNode p, String authKey, boolean invited) {
        String pid = p.path("pid").asText();
        // Works on a deep copy, so the loaded event stays unchanged. `legalRequirements` is
        // removed because the legal routes serve it.
        ObjectNode e = event.deepCopy();
        e.remove("legalRequirements");
        // `anonymized_pid` hashes eid+pid and `mix_panel_pid` hashes pid+eid, so the two differ.
        // `activation_uuid` is name-based, so it is the same on every activation of the same
        // participant.
        e.put("pid", pid).put("app_eidpid", eid + "_" + pid).put("act_code", p.path("code").asText())
                .put("auth_key", authKey).put("node_url", node).put("push_base_url", pushUrl())
                .put("anonymized_pid", Integer.toHexString((eid + pid).hashCode())).put("mix_panel_pid", Integer.toHexString((pid + eid).hashCode()))
                .put("activation_uuid", UUID.nameUUIDFromBytes((eid + pid).getBytes(StandardCharsets.UTF_8)).toString())
                .put("private_key", "").put("parent_event", "").put("is_activating", false).put("is_invitation", invited)
                .put("active_event", false).put("is_activation_storyboard_checked", false)
                .put("last_offline_refresh_millis", 0).put("last_participants_sync", 0).put("analytics_endpoint", "/api/v1/eid/" + eid + "/analytics")
                .put("should_show_user_initials", event.path("config").path("shouldShowUserInitials").asBoolean(true));
        e.set("stream_id3_enabled", M.createObjectNode());
        // The user is the public view plus the email and the staff flag, which `checkIn` requires.
        e.set("user", publicView(p).put("email", p.path("email").asText()).put("staff", p.path("staff").asBoolean()));
        // `_about` is removed from the copy. `agenda` and `sessions` are set after `all` is
        // already placed in `e`, and since `e` holds the same object, the generated navs still end
        // up in `all_navs`.
        ObjectNode all = navs.deepCopy();
        all.remove("_about");
        e.set("all_navs", all);
        e.set("menu_items", menuItems());
        e.set("bottom_bar_items", bottomBarItems());
        all.set("agenda", agendaNav());
        all.set("sessions", sessionsNav());
        e.set("offline_agenda", offlineAgenda(pid));
        return e;
    }

    /**
     * The event's menu as the app keeps it (o.MenuRows): "items" rows typed profile/header/item; an
     * item's on_tap targets open offline when they carry offline=true.
     */
    private static ObjectNode menuItems() {
        // Fixed rows. The scanner entry's link carries `offline=true`, so it opens without the
        // network.
        return obj("items", List.of(
                Map.of("type", "profile", "title", "Profile", "_id", "menu-profile"),
                Map.of("type", "header", "title", "Event", "_id", "menu-event"),
                Map.of("type", "item", "title", "Documents", "_id", "menu-documents", "on_tap", List.of("prirero://opennav?id=documents")),
                Map.of("type", "item", "title", "Scanner", "_id", "menu-scanner", "on_tap", List.of("prirero://opennav?id=scanner&offline=true"))));
    }

    /** The event's bottom-bar items as menu rows (TabBarItemRow): the agenda tab opens offline. */
    private static ObjectNode bottomBarItems() {
        // One tab whose `opennav` action names the agenda nav and asks for it offline.
        return obj("items", List.of(Map.of("type", "tab_bar_item", "_id", "agenda", "title", "Agenda", "img", "calendar",
                "actions", List.of(Map.of("type", "opennav", "params", Map.of("id", "agenda", "offline", true))))));
    }

    // ---------------------------------------------------------------- agenda

    /** The agenda nav doc: its days given in place (calendar_ds, an enum source), sessions paged by day. */
    private ObjectNode agendaNav() {
        // A copy of the loaded agenda nav with its calendar set in place, so the app needs no
        // separate request for the days.
        ObjectNode nav = navs.get("agenda").deepCopy();
        nav.set("calendar_ds", obj("source_type", "Enum", "source", calendar()));
        return nav;
    }

    /** The agenda's calendar (CalendarInfo): one day per content day, each paged from its index. */
    private ObjectNode calendar() {
        // `k` numbers the days in file order, and that number is the page start that
        // `offlineAgenda` keys its rows by. With three days the starts are 0, 1 and 2, each with
        // limit 50.
        ArrayNode days = M.createArrayNode();
        int k = 0;
        for (JsonNode d : content.path("days")) {
            java.time.LocalDate date = java.time.LocalDate.parse(d.path("id").asText());
            // The day is shown as a short English weekday name and the day of the month as text,
            // such as `"Mon"` and `"3"`.
            days.add(obj("day_of_week", date.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH),
                    "date", String.valueOf(date.getDayOfMonth()), "is_enabled", true,
                    "pagination_info", obj("start", k++, "limit", 50)));
        }
        return obj("days", days, "selected_day", 0);
    }

    /**
     * The agenda the app keeps for offline use: "agendaCalendar" (the calendar) and "agendaSessions"
     * (each day's rows under its page start), rows as the agenda list reads them.
     */
    private ObjectNode offlineAgenda(String pid) {
        // The keys `"0"`, `"1"` and so on match the calendar's page starts. A session whose `day`
        // matches no content day appears under no key.
        ObjectNode byDay = M.createObjectNode();
        int k = 0;
        for (JsonNode d : content.path("days")) {
            ArrayNode rows = M.createArrayNode();
            for (JsonNode x : content.path("sessions")) if (x.path("day").asText().equals(d.path("id").asText())) rows.add(agendaRow(x, pid));
            byDay.set(String.valueOf(k++), rows);
        }
        return obj("agendaCalendar", calendar(), "agendaSessions", byDay, "trackSessions", M.createObjectNode());
    }

    /** One session as an agenda row (BaseAgendaRowInfo / RegularAgendaRowInfo, snake_case). */
    private ObjectNode agendaRow(JsonNode x, String pid) {
        // Times are formatted in the event's zone, or UTC when the event has none. In UTC, a
        // `start_ts` of 3600 gives `"01:00"`.
        java.time.ZoneId zone = java.time.ZoneId.of(event.path("time_zone_name").asText("UTC"));
        java.time.format.DateTimeFormatter hm = java.time.format.DateTimeFormatter.ofPattern("HH:mm");
        long start = x.path("start_ts").asLong(), end = x.path("end_ts").asLong();
        ArrayNode speakers = M.createArrayNode();
        // A speaker pid that names no participant is skipped.
        for (JsonNode sp : x.path("speakers")) {
            ObjectNode n = participant(sp.asText());
            if (n != null) speakers.add(obj("title", n.path("fname").asText() + " " + n.path("lname").asText()));
        }
        String sid = x.path("_id").asText();
        return obj("id", sid, "row_type", "regular", "title", x.path("title").path("en").asText(),
                "subtitle", x.path("location").asText(), "description", x.path("description").asText(""),
                "start", hm.format(java.time.Instant.ofEpochSecond(start).atZone(zone)),
                "end", hm.format(java.time.Instant.ofEpochSecond(end).atZone(zone)),
                "start_timestamp", start, "end_timestamp", end, "is_live", false,
                "is_registered", contains(x.path("registered"), pid),
                "inline_images", speakers,
                "tags", M.createArrayNode().add(obj("label", x.path("type").asText(), "font_color", "#FFFFFF", "background_color", "#3F51B5")),
                "actions", M.createArrayNode().add(obj("method", "openNav", "params", obj("nav_id", "session-" + sid))));
    }

    // ---------------------------------------------------------------- sessions list

    /** The sessions list nav doc (SessionsNavDoc): its rows given in place (data_source, an enum source), paged by day. */
    private ObjectNode sessionsNav() {
        ObjectNode nav = navs.get("sessions").deepCopy();
        ArrayNode rows = M.createArrayNode();
        // Each session gets a `day_title` such as `"Mon 3"`, built from its own `day` field, so it
        // need not match a content day.
        for (JsonNode x : content.path("sessions")) {
            java.time.LocalDate date = java.time.LocalDate.parse(x.path("day").asText());
            rows.add(obj("_id", x.path("_id").asText(), "agenda_type", "regular", "title", x.path("title").path("en").asText(),
                    "location", x.path("location").asText(), "type", x.path("type").asText(), "day", x.path("day").asText(),
                    "day_title", date.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH) + " " + date.getDayOfMonth()));
        }
        nav.set("data_source", obj("source_type", "Enum", "source", rows));
        return nav;
    }

    // ---------------------------------------------------------------- per-event node

    private Object node(Req q, List<String> s) throws IOException {
        // `info` and a bare `activate` answer before the event id is checked.
        if (s.size() == 1 && s.get(0).equals("info")) return obj("status", "ok", "eid", eid, "time", now());
        if (s.size() == 1 && s.get(0).equals("activate") && q.method.equals("POST")) return activate(q);
        // Both `/eid/<eid>/...` and `/<eid>/...` are accepted, and `at` is the index of the event
        // id.
        int at = s.size() >= 2 && s.get(0).equals("eid") ? 1 : 0;
        need(s.size() > at && s.get(at).equals(eid), 404, 2102, "Unknown event");
        List<String> r = s.subList(at + 1, s.size());
        String p = String.join("/", r), m = q.method;
        // `activate`, `event-icon` and `analytics` are served without a session key, because they
        // come before the token check.
        if (p.equals("activate") && m.equals("POST")) return activate(q);
        if (p.equals("event-icon")) return file("icon.png", "image/png");
        if (p.equals("analytics") && m.equals("POST")) return analytics(q);
        // The token is read from `x-auth-token`, then `X-Auth-Key`, then an `Authorization` Bearer
        // value.
        String token = q.header("x-auth-token");
        if (token == null) token = q.header("X-Auth-Key");
        if (token == null && q.header("Authorization") != null) token = q.header("Authorization").replaceFirst("(?i)^Bearer\\s+", "");
        String pid = pidForToken(token);
        need(pid != null, 401, 2100, "Missing or unknown x-auth-token");
        // The route is `a`, the item id is `id` (null when absent), and `sub` is the third
        // segment, or `""`.
        String a = r.isEmpty() ? "" : r.get(0), id = r.size() > 1 ? r.get(1) : null, sub = r.size() > 2 ? r.get(2) : "";

        switch (a) {
            case "":
            case "event":
                // Rebuilds the event doc for the caller with the key they sent as `auth_key` and
                // `is_invitation` false.
                return eventFor(participant(pid), token, false);
            case "renew-session": {
                // The old key is removed before the new one is stored, so a client still sending
                // the old key gets 401.
                sessions.remove(token);
                String fresh = "ak-" + UUID.randomUUID();
                sessions.put(fresh, pid);
                return obj("authKey", fresh, "token", fresh);
            }
            case "nav":
            case "navs":
                // The bare route returns all navs as loaded, `_` keys included. A single nav whose
                // name starts with `_` is refused.
                if (id == null) return navs;
                need(navs.has(id) && !id.startsWith("_"), 404, 404, "Nav " + id + " not found");
                // `navs/conversations/<id>` answers that conversation's thread doc in place of the
                // plain nav.
                if (id.equals("conversations") && !sub.isEmpty()) return conversationNav(pid, sub);
                // `agenda` and `sessions` are generated each time; other navs come as loaded.
                return id.equals("agenda") ? agendaNav() : id.equals("sessions") ? sessionsNav() : navs.get(id);
            case "blocks":
                // `blocks/feed` is built from the posts. Any other id must exist in the content's
                // blocks.
                if ("feed".equals(id)) return feedBlocks(pid);
                need(id != null && content.path("blocks").has(id), 404, 404, "Blocks not found");
                return content.path("blocks").get(id);
            case "agenda":
                // `agenda/sessions` lists the sessions, filtered when `day` is given. Any other
                // `agenda` path lists the days with their session counts.
                if ("sessions".equals(id)) return sessions(pid, q.str("day"));
                return days();
            case "sessions":
                if (id == null) return sessions(pid, q.str("day"));
                JsonNode ses = byId(content.path("sessions"), id);
                need(ses != null, 404, 404, "Session not found");
                return decorateSession(ses, pid);
            case "directory":
                return directoryPage(q);
            case "participants":
                // With no term, `low` gives `""`, which every name contains, so everyone but the
                // caller is listed.
                if (id == null) return searchParticipants(pid, q.str("q", "searchTerm"));
                need(participant(id) != null, 404, 404, "Participant not found");
                return publicView(participant(id));
            case "bookmarks":
                return bookmarks(q, pid, id);
            case "posts":
                return posts(q, pid, id, sub);
            case "conversations":
                return conversations(q, pid, id, sub);
            case "documents":
                return documents(q, pid, id, sub);
            case "uploads":
                // A POST to `uploads` stores a file. Any other method reads one back by id as raw
                // bytes.
                if (m.equals("POST")) return upload(q, pid);
                need(id != null && uploads.containsKey(id), 404, 404, "Upload not found");
                return new Reply(200, "application/octet-stream", uploads.get(id));
            case "push":
                if ("register".equals(id) && m.equals("POST")) {
                    String t = q.str("token", "push_token", "pushToken", "device_token");
                    need(t != null, 400, 400, "Push token is missing");
                    // The registration keeps the whole body plus the token, the pid and an id
                    // derived from the token's hash. Registering the same token again replaces the
                    // earlier entry.
                    ObjectNode reg = q.body.deepCopy().put("token", t).put("pid", pid).put("id", "push-" + Integer.toHexString(t.hashCode()));
                    pushTokens.put(t, reg);
                    return reg;
                }
                // Only `DELETE push/<token>` removes a registration; every other call here is a
                // 404.
                need(id != null && m.equals("DELETE") && pushTokens.remove(id) != null, 404, 404, "Push token not registered");
                return obj("ok", true);
            case "notes":
                return notes(q, pid, id);
            case "meetings":
                // `meetings/blocks` answers the meeting blocks. Any other `meetings` path lists or
                // creates meetings.
                return "blocks".equals(id) ? meetingBlocks(pid) : meetings(q, pid);
            case "leads":
                // A caller sees only the leads they scanned themselves.
                return filter(leads, l -> l.path("by").asText().equals(pid));
            case "checkins":
                // A POST checks someone in. A GET lists all check-ins, or those of one session
                // when `session` is given.
                if (m.equals("POST")) return checkIn(pid, q.str("sessionId", "session"), q.str("participantId", "pid", "badge", "data"), q.body.path("walkIn").asBoolean());
                return filter(checkins, c -> q.str("session") == null || c.path("sessionId").asText().equals(q.str("session")));
            case "live-stream":
            case "targeting":
            case "signed-assets":
                return liveStreams.handle(m, r, q.body, pid, node);
            case "log":
                // `log/live-stream/<id>/reactions` passes the `claps` query value on to the live
                // streams. Every other `log` path is only counted.
                if (r.size() == 4 && r.get(1).equals("live-stream") && r.get(3).equals("reactions")) return liveStreams.reactions(r.get(2), q.query.get("claps"));
                logged.incrementAndGet();
                return obj("ok", true, "logged", logged.get());
            case "app-scripts":
            case "appscripts":
            case "scripts":
                // The script name is the rest of the path after the route word, so
                // `app-scripts/notes/save` runs `notes/save`.
                return script(q, pid, String.join("/", r.subList(1, r.size())));
            default:
                throw notFound(p);
        }
    }

    private ArrayNode days() {
        ArrayNode out = M.createArrayNode();
        for (JsonNode d : content.path("days")) {
            String day = d.path("id").asText();
            // Each day is a copy with a `sessions` count of the sessions whose `day` equals that
            // day's id.
            out.add(((ObjectNode) d.deepCopy()).put("sessions", filter((ArrayNode) content.path("sessions"), x -> x.path("day").asText().equals(day)).size()));
        }
        return out;
    }

    private ArrayNode sessions(String pid, String day) {
        ArrayNode out = M.createArrayNode();
        for (JsonNode x : content.path("sessions")) if (day == null || x.path("day").asText().equals(day)) out.add(decorateSession(x, pid));
        return out;
    }

    private ObjectNode decorateSession(JsonNode x, String pid) {
        ObjectNode o = x.deepCopy();
        // The stored list of registered pids is not sent. It becomes a flag that is true when the
        // caller is listed or the session is open.
        o.remove("registered");
        String sid = x.path("_id").asText();
        // `checkedIn` is true only for a granted check-in of the caller at this session; denied
        // attempts do not count.
        o.put("bookmarked", isBookmarked(pid, sid)).put("registered", contains(x.path("registered"), pid) || x.path("open").asBoolean())
                .put("checkedIn", filter(checkins, c -> c.path("sessionId").asText().equals(sid) && c.path("participantId").asText().equals(pid)
                        && c.path("status").asText().equals("granted")).size() > 0);
        return o;
    }

    private ArrayNode searchParticipants(String pid, String term) {
        String t = low(term);
        ArrayNode out = M.createArrayNode();
        for (JsonNode n : demo.path("participants")) {
            // The caller is never among the results.
            if (n.path("pid").asText().equals(pid)) continue;
            // A match is a substring of the full name or of the company, without regard to case.
            if (low(n.path("fname").asText() + " " + n.path("lname").asText()).contains(t) || low(n.path("company").asText()).contains(t)) {
                out.add(publicView(n));
            }
        }
        return out;
    }

    /**
     * The event's participants as a paged list (the "directory" nav's remote_ds): two to a page, a
     * page that is not the last ends with the bookmark of the next; "search" keeps the names and
     * companies holding it.
     */
    private ObjectNode directoryPage(Req q) {
        // Unlike `searchParticipants`, this list includes the caller and reads the search only
        // from the query.
        String t = low(q.query.get("search"));
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode n : demo.path("participants")) {
            if (low(n.path("fname").asText() + " " + n.path("lname").asText() + " " + n.path("company").asText()).contains(t)) found.add(n);
        }
        // The bookmark is the index where the next page starts. With 5 matches: the first page is
        // 0–2 with bookmark `"2"`, the next is 2–4 with `"4"`, and the last is 4–5 with no
        // bookmark.
        int from = q.query.containsKey("bookmark") ? Integer.parseInt(q.query.get("bookmark")) : 0, to = Math.min(from + 2, found.size());
        ArrayNode docs = M.createArrayNode();
        for (JsonNode n : found.subList(from, to)) docs.add(publicView(n).put("_id", n.path("pid").asText()));
        ObjectNode page = obj("documents", docs);
        if (to < found.size()) page.put("bookmark", String.valueOf(to));
        return page;
    }

    private boolean isBookmarked(String pid, String itemId) {
        return filter(bookmarks.getOrDefault(pid, M.createArrayNode()), b -> b.path("id").asText().equals(itemId)).size() > 0;
    }

    private String itemType(String itemId) {
        // Kinds are tried in the order session, post, document, participant, and the first match
        // names the item's type.
        if (byId(content.path("sessions"), itemId) != null) return "session";
        if (byId(posts, itemId) != null) return "post";
        if (byId(content.path("documents"), itemId) != null) return "document";
        if (participant(itemId) != null) return "participant";
        return null;
    }

    private Object bookmarks(Req q, String pid, String id) {
        // Creates an empty list on first use, so GET answers `[]` for a participant with no
        // bookmarks.
        ArrayNode mine = bookmarks.computeIfAbsent(pid, k -> M.createArrayNode());
        if (q.method.equals("GET")) return mine;
        // A path id wins over the body's item fields.
        String item = id != null ? id : q.str("id", "itemId", "sessionId", "postId");
        need(item != null, 400, 400, "Item id is missing");
        if (q.method.equals("DELETE")) {
            need(isBookmarked(pid, item), 404, 404, "Not bookmarked");
            // The filtered copy replaces the stored list; the local `mine` still points to the old
            // one and is not used again.
            bookmarks.put(pid, filter(mine, b -> !b.path("id").asText().equals(item)));
            return obj("ok", true, "id", item, "bookmarked", false);
        }
        String type = itemType(item);
        need(type != null, 404, 404, "Item " + item + " not found");
        // Adding an item that is already bookmarked changes nothing but still answers `bookmarked:
        // true`.
        if (!isBookmarked(pid, item)) mine.add(obj("id", item, "type", type, "created_ts", now()));
        return obj("ok", true, "id", item, "type", type, "bookmarked", true);
    }

    /**
     * What a post's like or bookmark script answers: the footer button as it is to be shown next
     * (the feed block's AppScriptButton): liked, it counts the likes and offers the unlike.
     */
    private static ObjectNode feedButton(String post, int order, String what, Object state) {
        JsonNode s = M.valueToTree(state);
        // `state` is the reply of the like or bookmark route. A liked post with 3 likes gives
        // label `"3"` and path `feed-ui/unlike-post`; a bookmarked one gives `"Bookmarked"` and
        // `feed-ui/unbookmark-post`.
        boolean on = s.path(what.equals("like") ? "liked" : "bookmarked").asBoolean();
        String label = what.equals("like") ? String.valueOf(s.path("likesCount").asInt()) : on ? "Bookmarked" : "Bookmark";
        return obj("order", order, "label", label, "path", "feed-ui/" + (on ? "un" : "") + what + "-post", "params", obj("postId", post));
    }

    private ObjectNode decoratePost(JsonNode post, String pid) {
        // Works on a copy, so the stored post keeps its raw `likes` pid list and its plain comment
        // author ids.
        ObjectNode o = post.deepCopy();
        ObjectNode author = participant(post.path("author").asText());
        // An author who is not a participant is sent as just their id.
        o.set("author", author == null ? obj("id", post.path("author").asText()) : publicView(author));
        o.put("likesCount", post.path("likes").size()).put("liked", contains(post.path("likes"), pid))
                .put("commentsCount", post.path("comments").size()).put("bookmarked", isBookmarked(pid, post.path("_id").asText()));
        o.remove("likes");
        ArrayNode cs = o.putArray("comments");
        for (JsonNode c : post.path("comments")) {
            ObjectNode cc = c.deepCopy();
            ObjectNode ca = participant(c.path("author").asText());
            if (ca != null) cc.set("author", publicView(ca));
            cs.add(cc);
        }
        return o;
    }

    private ObjectNode createPost(String pid, String text, JsonNode media) {
        // A post needs non-blank text or media; a JSON null media counts as none.
        need((text != null && !text.isBlank()) || (media != null && !media.isNull() && !media.isMissingNode()), 400, 400, "A post needs text or media");
        ObjectNode post = obj("_id", newId("post"), "author", pid, "created_ts", now(), "text", text == null ? "" : text);
        if (media != null && !media.isMissingNode()) post.set("media", media);
        post.putArray("likes");
        post.putArray("comments");
        // New posts go first, so lists and the feed show the newest post on top.
        posts.insert(0, post);
        // Tells every socket registered for `nav/update` that the feed changed, giving the new
        // post id as the uuid.
        signal("nav/update", Map.of("id", "feed", "uuid", post.get("_id").asText()), null);
        return decoratePost(post, pid);
    }

    private Object posts(Req q, String pid, String id, String sub) {
        String m = q.method;
        if (id == null) {
            if (m.equals("POST")) return createPost(pid, q.str("text", "body"), mediaOf(q));
            ArrayNode out = M.createArrayNode();
            String term = low(q.str("q", "search"));
            // The search compares lowercased post text; without a term every post matches.
            for (JsonNode p : posts) if (low(p.path("text").asText()).contains(term)) out.add(decoratePost(p, pid));
            return out;
        }
        ObjectNode post = (ObjectNode) byId(posts, id);
        need(post != null, 404, 404, "Post not found");
        switch (sub) {
            case "":
                if (m.equals("DELETE")) {
                    // Only the author may delete, and others get 403.
                    need(post.path("author").asText().equals(pid), 403, 403, "Only the author may delete a post");
                    posts.remove(indexOf(posts, id));
                    return obj("ok", true, "id", id);
                }
                return decoratePost(post, pid);
            case "like":
            case "likes": {
                ArrayNode likes = post.withArray("likes");
                int i = -1;
                for (int k = 0; k < likes.size(); k++) if (likes.get(k).asText().equals(pid)) i = k;
                // Liking twice or unliking a post not liked changes nothing, and both answer the
                // post as it stands.
                if (m.equals("DELETE")) { if (i >= 0) likes.remove(i); } else if (i < 0) likes.add(pid);
                return decoratePost(post, pid);
            }
            case "comments":
                if (m.equals("POST")) {
                    String text = q.str("text", "body");
                    need(text != null && !text.isBlank(), 400, 400, "A comment needs text");
                    post.withArray("comments").add(obj("_id", newId("c"), "author", pid, "created_ts", now(), "text", text));
                    return decoratePost(post, pid);
                }
                // Answers the decorated comments, with each author expanded to their public view.
                return decoratePost(post, pid).get("comments");
            default:
                throw notFound("posts/" + id + "/" + sub);
        }
    }

    private static JsonNode mediaOf(Req q) {
        // The body's top-level `media` is preferred over `params.media`. When neither is present,
        // `get` gives null.
        JsonNode m = q.body.has("media") ? q.body.get("media") : q.body.path("params").get("media");
        return m == null ? null : m;
    }

    /**
     * A post sent with its photo or video (AppScriptsExecutor.postFeedImageOrVideoMultipart): the JSON part
     * is the script's params, the "media" (and a video's "thumbnail") file parts are kept as uploads and
     * become the post's media (their URLs and content types).
     */
    private void postWithMedia(Req q) {
        // Reads the boundary from the request's Content-Type, quoted or not.
        String boundary = q.header("Content-Type").replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        ObjectNode media = M.createObjectNode();
        for (Map.Entry<String, byte[]> part : multipart(q.raw, boundary)) {
            String h = part.getKey();
            if (!h.contains("filename=")) {
                try {
                    // A part with no filename is the JSON params and replaces the whole body, so
                    // later `str` calls read from it.
                    q.body = (ObjectNode) M.readTree(part.getValue());
                } catch (IOException e) {
                    need(false, 400, 400, "The params part is not JSON");
                }
                continue;
            }
            String id = newId("up");
            uploads.put(id, part.getValue());
            String field = h.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            String type = h.replaceFirst("(?s).*Content-Type: *([^\r\n;]+).*", "$1");
            // The `media` part gives `url` and `content_type`; any other file field, such as
            // `thumbnail`, gives `<field>_url`.
            media.put(field.equals("media") ? "url" : field + "_url", node + "/api/v1/eid/" + eid + "/uploads/" + id);
            if (field.equals("media")) media.put("content_type", type);
        }
        // Media is set on the body only when a `media` file part arrived, so a thumbnail alone
        // adds nothing.
        if (media.has("url")) q.body.set("media", media);
    }

    private static int indexOf(ArrayNode list, String id) {
        // Gives -1 when no item has the id.
        for (int i = 0; i < list.size(); i++) if (list.get(i).path("_id").asText().equals(id)) return i;
        return -1;
    }

    private ObjectNode conversationView(JsonNode c, String pid) {
        ObjectNode o = c.deepCopy();
        // Members who are not participants are left out of the view.
        ArrayNode people = o.putArray("participants");
        for (JsonNode x : c.path("participants")) {
            ObjectNode px = participant(x.asText());
            if (px != null) people.add(publicView(px));
        }
        JsonNode msgs = c.path("messages");
        // `lastMessage` is the newest message, or null in an empty conversation.
        o.set("lastMessage", msgs.size() == 0 ? null : msgs.get(msgs.size() - 1));
        o.put("callLive", calls.containsKey(c.path("_id").asText()));
        return o;
    }

    private Object conversations(Req q, String pid, String id, String sub) {
        if (id == null) {
            if (q.method.equals("POST")) return startConversation(pid, q);
            ArrayNode out = M.createArrayNode();
            // Only conversations the caller belongs to are listed.
            for (JsonNode c : conversations) if (contains(c.path("participants"), pid)) out.add(conversationView(c, pid));
            return out;
        }
        ObjectNode c = (ObjectNode) byId(conversations, id);
        need(c != null, 404, 404, "Conversation not found");
        // A conversation that exists but does not include the caller gets 403, not 404.
        need(contains(c.path("participants"), pid), 403, 403, "Not a member of this conversation");
        if (sub.equals("messages")) {
            if (q.method.equals("POST")) return sendMessage(c, pid, q.str("text", "message", "body"));
            return c.path("messages");
        }
        return conversationView(c, pid);
    }

    /** A member renames the conversation: its title becomes the chat_name given. */
    private ObjectNode renameConversation(Req q, String pid) {
        String conv = q.str("conversation_id", "conversationId"), name = q.str("chat_name");
        ObjectNode c = conv == null ? null : (ObjectNode) byId(conversations, conv);
        // An unknown conversation and one the caller does not belong to both answer 404.
        need(c != null && contains(c.path("participants"), pid), 404, 404, "Conversation not found");
        need(name != null && !name.isBlank(), 400, 400, "A conversation needs a name");
        c.put("title", name);
        return conversationView(c, pid);
    }

    /**
     * A conversation's thread doc, as its thread opens it: the conversations nav with the conversation's name and
     * context (its id, its members by name), its messages as data source, its admins (its starter) and its members
     * in place as its details (an enum source: ConversationDetails).
     */
    private ObjectNode conversationNav(String pid, String id) {
        // Only members get the doc. The messages are not included; they come through the relative
        // URL source set below.
        ObjectNode c = (ObjectNode) byId(conversations, id);
        need(c != null && contains(c.path("participants"), pid), 404, 404, "Conversation not found");
        ObjectNode nav = navs.get("conversations").deepCopy();
        ObjectNode names = M.createObjectNode();
        ArrayNode members = M.createArrayNode();
        for (JsonNode x : c.path("participants")) {
            ObjectNode px = participant(x.asText());
            names.put(x.asText(), px.path("fname").asText() + " " + px.path("lname").asText());
            members.add(obj("_id", x.asText(), "full_name", names.path(x.asText()).asText(), "description", px.path("company").asText()));
        }
        nav.put("chat_name", c.path("title").asText());
        nav.set("ds_context", obj("conversation_id", id, "participants", names));
        nav.set("data_source", obj("source_type", "URL", "method", "GET", "source_url", "conversations/" + id + "/messages"));
        // The admin is whoever is first in the member list, which `startConversation` makes the
        // starter.
        nav.set("admin_pid_list", M.createArrayNode().add(c.path("participants").path(0).asText()));
        nav.set("details", obj("data_source", obj("source_type", "Enum", "source", obj("participants", members))));
        return nav;
    }

    /**
     * The details screen's participant script (participant_interactions): a member adds people (add_participant, a
     * list of pids), the conversation's admin (its starter) removes members (kick_participant), a member leaves
     * (leave_conversation, their own pid); each answers the conversation as it now stands. view_profile answers the
     * person's profile.
     */
    private ObjectNode participantInteraction(Req q, String pid) {
        String conv = q.str("conversation_id", "conversationId");
        ObjectNode c = conv == null ? null : (ObjectNode) byId(conversations, conv);
        need(c != null && contains(c.path("participants"), pid), 404, 404, "Conversation not found");
        // Reads the interaction from `params` when that is an object, and from the body's top
        // level otherwise.
        JsonNode params = q.body.path("params").isObject() ? q.body.path("params") : q.body;
        ArrayNode members = c.withArray("participants");
        // `view_profile` is handled first and changes nothing.
        if (q.str("view_profile") != null) {
            need(participant(q.str("view_profile")) != null, 404, 404, "Participant not found");
            return publicView(participant(q.str("view_profile")));
        }
        // Only one change is made per call, tried in the order add, kick, leave.
        if (params.has("add_participant")) {
            for (JsonNode x : params.path("add_participant")) {
                need(participant(x.asText()) != null, 404, 404, "Participant " + x.asText() + " not found");
                // Each added pid must be a participant, and pids already in the conversation are
                // skipped.
                if (!contains(members, x.asText())) members.add(x.asText());
            }
        } else if (params.has("kick_participant")) {
            // Only the first member may remove others, and pids that are not members are ignored.
            need(members.path(0).asText().equals(pid), 403, 403, "Only the conversation's admin removes members");
            java.util.Set<String> out = new java.util.HashSet<>();
            params.path("kick_participant").forEach(x -> out.add(x.asText()));
            need(!out.contains(pid), 400, 400, "The admin leaves rather than removes themselves");
            c.set("participants", filter(members, x -> !out.contains(x.asText())));
        } else if (q.str("leave_conversation") != null) {
            need(q.str("leave_conversation").equals(pid), 403, 403, "A member only leaves for themselves");
            // `filter` keeps the order, so when the first member leaves, the next one becomes
            // admin.
            c.set("participants", filter(members, x -> !x.asText().equals(pid)));
        } else {
            need(false, 400, 400, "No participant interaction given");
        }
        return conversationView(c, pid);
    }

    private ObjectNode startConversation(String pid, Req q) {
        // The caller is always the first member, which makes them the admin.
        List<String> members = new ArrayList<>(List.of(pid));
        JsonNode given = q.body.has("participants") ? q.body.get("participants") : q.body.path("params").path("participants");
        // A single `recipientId` or `participantId` stands in for a list when no participants list
        // is sent.
        if (given.isMissingNode() && q.str("recipientId", "participantId") != null) given = M.createArrayNode().add(q.str("recipientId", "participantId"));
        for (JsonNode g : given) {
            // Entries may be plain pids or objects carrying `id`, or `pid` when `id` is absent.
            // Duplicates, including the caller's own pid, are dropped.
            String x = g.isObject() ? g.path("id").asText(g.path("pid").asText()) : g.asText();
            need(participant(x) != null, 404, 404, "Participant " + x + " not found");
            if (!members.contains(x)) members.add(x);
        }
        need(members.size() > 1, 400, 400, "A conversation needs another participant");
        // Without a title, the first names are joined with `" & "`, so members with first names A
        // and B give `"A & B"`.
        ObjectNode c = obj("_id", newId("conv"), "title", q.str("title") != null ? q.str("title") : names(members), "participants", members);
        c.putArray("messages");
        conversations.add(c);
        String text = q.str("text", "message");
        // An opening text becomes the first message and notifies the other members.
        if (text != null) sendMessage(c, pid, text);
        return conversationView(c, pid);
    }

    /** The call's token, read by the video SDK stand-in: this participant's connection data and every member's. */
    private String videoToken(String pid, JsonNode members) {
        ArrayNode all = M.createArrayNode();
        // Each current call member's data is listed, the joining caller included, because
        // `videoToken` is called after they are added.
        for (JsonNode m : members) all.add(callData(m.asText()));
        return obj("data", callData(pid), "members", all).toString();
    }

    private String callData(String pid) {
        JsonNode p = participant(pid);
        // The name is trimmed, so a participant without a last name gives no trailing space.
        return obj("id", pid, "name", (p.path("fname").asText() + " " + p.path("lname").asText()).trim()).toString();
    }

    private String names(List<String> pids) {
        List<String> n = new ArrayList<>();
        for (String p : pids) n.add(participant(p).path("fname").asText());
        return String.join(" & ", n);
    }

    /** A call's start or end as its conversation's thread shows it: a system row of that type. */
    private void callRow(ObjectNode c, String pid, String type, String text) {
        // A system row has no `author`, only `fp_owner`, and its text sits in
        // `system_notification`.
        c.withArray("messages").add(obj("_id", newId("m"), "type", type, "system_notification", text, "fp_owner", pid,
                "timestamp", now(), "conversation_id", c.path("_id").asText()));
    }

    private ObjectNode sendMessage(ObjectNode c, String pid, String text) {
        need(text != null && !text.isBlank(), 400, 400, "A message needs text");
        // The message is stored under both the older keys and the thread's keys, so readers of
        // either find it.
        ObjectNode msg = obj("_id", newId("m"), "author", pid, "created_ts", now(), "text", text, "conversationId", c.path("_id").asText());
        // The keys a thread's rows read: sender, body, time and conversation
        msg.setAll(obj("fp_owner", pid, "body", text, "timestamp", msg.path("created_ts"), "conversation_id", c.path("_id").asText()));
        c.withArray("messages").add(msg);
        // Each other member gets two signals aimed at their own pid: an in-app notification and
        // the new message.
        for (JsonNode member : c.path("participants")) {
            if (member.asText().equals(pid)) continue;
            signal("notifications/showInAppNotification/" + member.asText(), Map.of("notificationPayload",
                    Map.of("title", participant(pid).path("fname").asText(), "body", text, "conversationId", c.path("_id").asText())), member.asText());
            signal("chats/new-message", Map.of("conversationId", c.path("_id").asText(), "message", msg), member.asText());
        }
        return msg;
    }

    private Object documents(Req q, String pid, String id, String sub) throws IOException {
        if (id == null) {
            ArrayNode out = M.createArrayNode();
            for (JsonNode d : content.path("documents")) out.add(documentView(d, pid));
            return out;
        }
        // `documents/<id>.pdf` is looked up without its `.pdf` ending and answers the file itself.
        JsonNode d = byId(content.path("documents"), id.replaceFirst("\\.pdf$", ""));
        need(d != null, 404, 404, "Document not found");
        // The document's `mime` is used as the content type, or `application/pdf` when it has
        // none.
        if (sub.equals("file") || id.endsWith(".pdf")) return file(d.path("file").asText(), d.path("mime").asText("application/pdf"));
        if (sub.equals("annotations")) {
            // Annotations are kept per participant and document, so each person sees only their
            // own.
            String key = pid + "/" + id;
            if (q.method.equals("PUT") || q.method.equals("POST")) {
                // A PUT or POST replaces the stored doc whole. A GET returns it, or an empty list
                // for a document never saved.
                annotations.put(key, q.body.deepCopy().put("docId", id).put("updated_ts", now()));
            }
            return annotations.getOrDefault(key, obj("docId", id, "annotations", List.of()));
        }
        return documentView(d, pid);
    }

    private ObjectNode documentView(JsonNode d, String pid) {
        String id = d.path("_id").asText();
        // The URL points at this document's `file` route on the node.
        return ((ObjectNode) d.deepCopy()).put("url", node + "/api/v1/eid/" + eid + "/documents/" + id + "/file").put("bookmarked", isBookmarked(pid, id));
    }

    private ObjectNode upload(Req q, String pid) {
        String ctype = String.valueOf(q.header("Content-Type"));
        // A non-multipart upload stores the raw body under the name `upload.bin`.
        byte[] data = q.raw;
        String name = "upload.bin";
        ObjectNode fields = M.createObjectNode();
        if (ctype.startsWith("multipart/")) {
            data = null;
            String boundary = ctype.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (Map.Entry<String, byte[]> part : multipart(q.raw, boundary)) {
                String h = part.getKey();
                String fname = h.matches("(?s).*filename=\"[^\"]*\".*") ? h.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
                String field = h.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
                // Only the first file part is stored. Later file parts are dropped, and parts
                // without a filename become text fields.
                if (fname != null && data == null) { data = part.getValue(); name = fname; }
                else if (fname == null) fields.put(field, new String(part.getValue(), StandardCharsets.UTF_8));
            }
        }
        // An upload without a file, or with an empty one, is a 400.
        need(data != null && data.length > 0, 400, 400, "No file in the upload");
        String id = newId("up");
        uploads.put(id, data);
        return obj("id", id, "name", name, "size", data.length, "owner", pid, "fields", fields,
                "url", node + "/api/v1/eid/" + eid + "/uploads/" + id);
    }

    /** Splits a multipart body into (part headers, part bytes). */
    private static List<Map.Entry<String, byte[]>> multipart(byte[] raw, String boundary) {
        List<Map.Entry<String, byte[]>> parts = new ArrayList<>();
        // Parts are separated by `--` plus the boundary, and a boundary followed by `--` ends the
        // body.
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = find(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            int headEnd = find(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = find(raw, delim, start);
            // A part without a header end or a following delimiter stops the scan, so a cut-off
            // body yields the parts before it.
            if (headEnd < 0 || next < 0) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.ISO_8859_1);
            // A part's headers run to the first blank line (CRLF CRLF). Its bytes run to two bytes
            // before the next delimiter, dropping the CRLF that precedes the delimiter. `Math.max`
            // keeps the range from going negative.
            parts.add(Map.entry(head, Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, next - 2))));
            pos = next;
        }
        return parts;
    }

    /**
     * A plain byte search starting at `from`, giving the first index or -1.
     */
    private static int find(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private Object notes(Req q, String pid, String id) {
        if (id == null && q.method.equals("POST")) {
            String text = q.str("text", "body");
            // A note needs non-blank text or an image.
            need((text != null && !text.isBlank()) || q.str("image") != null, 400, 400, "A note needs text or an image");
            ObjectNode n = obj("_id", newId("note"), "owner", pid, "parentId", q.str("parentId", "parent"), "text", text == null ? "" : text,
                    "image", q.str("image"), "created_ts", now());
            notes.add(n);
            return n;
        }
        if (id == null) {
            String parent = q.str("parent", "parentId");
            // A caller lists only their own notes, filtered by parent when one is given.
            return filter(notes, n -> n.path("owner").asText().equals(pid) && (parent == null || n.path("parentId").asText().equals(parent)));
        }
        int i = indexOf(notes, id);
        // Another person's note answers 404 as if it did not exist.
        need(i >= 0 && notes.get(i).path("owner").asText().equals(pid), 404, 404, "Note not found");
        if (q.method.equals("DELETE")) { notes.remove(i); return obj("ok", true, "id", id); }
        ObjectNode n = (ObjectNode) notes.get(i);
        if (q.method.equals("PUT") || q.method.equals("POST")) {
            // Only the text can change, and `updated_ts` is set on every PUT or POST.
            if (q.str("text") != null) n.put("text", q.str("text"));
            n.put("updated_ts", now());
        }
        return n;
    }

    /** The note scripts of the notes nav: the note comes as "note" (a NoteDocument), owner-only like the note routes. */
    private Object noteScript(Req q, String pid, boolean delete) {
        JsonNode note = q.body.path("params").has("note") ? q.body.path("params").get("note") : q.body.path("note");
        need(note.isObject(), 400, 400, "The note is missing");
        // A note without `_id` is new and gets a `note-` id. One with `_id` must already be the
        // caller's.
        String id = note.path("_id").asText(null);
        int i = id == null ? -1 : indexOf(notes, id);
        need(id == null || (i >= 0 && notes.get(i).path("owner").asText().equals(pid)), 404, 404, "Note not found");
        if (delete) {
            // Deleting needs an existing note, so a note without an id cannot be deleted.
            need(i >= 0, 404, 404, "Note not found");
            notes.remove(i);
            return obj("ok", true, "id", id);
        }
        // A note needs non-blank `content` or a non-empty `rich_text_body`.
        need(!note.path("content").asText().isBlank() || note.path("rich_text_body").size() > 0, 400, 400, "A note needs text or an image");
        ObjectNode n = ((ObjectNode) note).deepCopy();
        n.put("_id", id == null ? newId("note") : id);
        n.put("owner", pid);
        n.put("parentId", note.path("parent_doc_id").asText(""));
        n.put("updated_ts", now());
        // An edit replaces the stored note in place, so the list keeps its order.
        if (i >= 0) notes.set(i, n); else notes.add(n);
        return n;
    }

    private boolean roomBusy(String room, long start, long end, String exceptMeeting) {
        for (JsonNode mt : meetings) {
            // Intervals count as half-open. A meeting at 100–200 blocks a request for 150–250 but
            // not one for 200–300. The meeting named by `exceptMeeting` is ignored, so it does not
            // block its own edit.
            if (mt.path("location").asText().equals(room) && !mt.path("_id").asText().equals(exceptMeeting)
                    && mt.path("start_ts").asLong() < end && start < mt.path("end_ts").asLong()) return true;
        }
        return false;
    }

    private Object meetings(Req q, String pid) {
        if (!q.method.equals("POST")) {
            // A GET lists the meetings the caller organizes or is invited to.
            return filter(meetings, mt -> mt.path("organizer").asText().equals(pid) || contains(mt.path("invitees"), pid));
        }
        long start = q.num("start_ts", "start");
        long end = q.num("end_ts", "end");
        // The app's meeting form sends a start and a duration in minutes.
        if (end == 0 && start > 0) end = start + q.num("duration") * 60;
        need(start > 0 && end > start, 400, 400, "A meeting needs a start before its end");
        ArrayNode invitees = M.createArrayNode();
        // Invitees are read from the body's `invitees`, then `params.invitees`, then
        // `params.participants`. Each may be a pid or an object carrying `id`.
        JsonNode given = q.body.has("invitees") ? q.body.get("invitees") : q.body.path("params").has("invitees")
                ? q.body.path("params").path("invitees") : q.body.path("params").path("participants");
        for (JsonNode g : given) {
            String x = g.isObject() ? g.path("id").asText() : g.asText();
            need(participant(x) != null, 404, 404, "Invitee " + x + " not found");
            invitees.add(x);
        }
        need(invitees.size() > 0, 400, 400, "A meeting needs an invitee");
        String loc = q.str("location", "locationId", "meeting_location");
        // A meeting without a location skips the room check.
        need(loc == null || !roomBusy(loc, start, end, null), 409, 409, "The location is taken at that time");
        ObjectNode mt = obj("_id", newId("meet"), "organizer", pid, "title", q.str("title") == null ? "Meeting" : q.str("title"),
                "start_ts", start, "end_ts", end, "location", loc, "invitees", invitees, "status", "requested", "created_ts", now());
        meetings.add(mt);
        // Each invitee gets a `meetings/request` signal aimed at their pid.
        for (JsonNode i : invitees) signal("meetings/request", Map.of("meeting", mt), i.asText());
        return mt;
    }

    /** The feed as the app's blocks: each post ("block_feed_topic") followed by its comments ("block_feed_comment"). */
    private ArrayNode feedBlocks(String pid) {
        ArrayNode blocks = M.createArrayNode();
        for (JsonNode p : posts) {
            // Each post is decorated for the caller, so the comments below carry their authors'
            // public views.
            JsonNode post = decoratePost(p, pid);
            blocks.add(obj("id", post.path("_id").asText(), "type", "block_feed_topic", "author_id", p.path("author").asText(),
                    "embedded_block_data", obj("content", obj("title_text", fullName(post.path("author")), "description", post.path("text").asText(),
                            "time", clock(post.path("created_ts").asLong())), "actions", obj(), "block_theme", obj())));
            JsonNode media = post.path("media");
            // A post's photo is its image; a video plays from its URL with its thumbnail as the image.
            if (media.has("url")) ((ObjectNode) blocks.get(blocks.size() - 1).path("embedded_block_data").path("content"))
                    .put(media.path("content_type").asText().startsWith("video") ? "video_url" : "image_url", media.path("url").asText())
                    .put("image_url", media.path("thumbnail_url").asText(media.path("url").asText()));
            for (JsonNode c : post.path("comments")) {
                JsonNode a = c.path("author");
                blocks.add(obj("id", c.path("_id").asText(), "type", "block_feed_comment", "author_id", a.path("pid").asText(),
                        "embedded_block_data", obj("content", obj("title_text", fullName(a), "avatar_url", "icon.nophoto/file.png",
                                "company", a.path("company").asText(), "position", a.path("title").asText(), "message", c.path("text").asText(),
                                "time", clock(c.path("created_ts").asLong())), "actions", obj(), "block_theme", obj())));
            }
        }
        // Then the event's own cards of the feed (content blocks "feed").
        for (JsonNode b : content.path("blocks").path("feed")) blocks.add(b.deepCopy());
        return blocks;
    }

    private static String fullName(JsonNode p) {
        return (p.path("fname").asText() + " " + p.path("lname").asText()).trim();
    }

    /** Seconds since 1970 as the hour and minute in UTC ("10:15"). */
    private static String clock(long ts) {
        // Works in UTC whatever the event's zone, unlike `agendaRow`. For example, 37800 gives
        // 37800/3600 = 10 and 37800/60 % 60 = 30, so `"10:30"`.
        return String.format(Locale.ROOT, "%02d:%02d", ts / 3600 % 24, ts / 60 % 60);
    }

    /** The user's meetings as the app's meeting blocks ("block_meeting"): time in seconds, the room, the invitees. */
    private ArrayNode meetingBlocks(String pid) {
        ArrayNode blocks = M.createArrayNode();
        for (JsonNode mt : filter(meetings, m -> m.path("organizer").asText().equals(pid) || contains(m.path("invitees"), pid))) {
            ArrayNode people = M.createArrayNode();
            for (JsonNode i : mt.path("invitees")) people.add(publicView(participant(i.asText())));
            JsonNode room = byId(content.path("rooms"), mt.path("location").asText());
            ObjectNode c = obj("title", mt.path("title").asText(), "status", mt.path("status").asText(), "owner", mt.path("organizer").asText(),
                    "start_time", mt.path("start_ts").asLong(), "end_time", mt.path("end_ts").asLong(), "timestamp", mt.path("created_ts").asLong(),
                    "duration", (mt.path("end_ts").asLong() - mt.path("start_ts").asLong()) / 60, "participants", people);
            // A location that is a room id is sent as the whole room; any other location goes out
            // as plain text.
            if (room != null) c.set("meeting_location", room); else c.put("location", mt.path("location").asText(""));
            blocks.add(obj("id", mt.path("_id").asText(), "type", "block_meeting", "embedded_block_data", obj("content", c)));
        }
        return blocks;
    }

    /** A walk-in is registered for the session first (while it is not full), then checked in. */
    private ObjectNode checkIn(String pid, String sessionId, String who, boolean walkIn) {
        // Only staff may check anyone in.
        need(participant(pid).path("staff").asBoolean(), 403, 403, "Only staff may check people in");
        JsonNode ses = sessionId == null ? null : byId(content.path("sessions"), sessionId);
        need(ses != null, 404, 404, "Session not found");
        need(who != null, 400, 400, "Participant or badge is missing");
        JsonNode person = participant(who);
        // `who` is tried as a participant id first and then as a badge; the last participant with
        // that badge wins.
        if (person == null) for (JsonNode n : demo.path("participants")) if (n.path("badge").asText().equals(who)) person = n;
        need(person != null, 404, 404, "Unknown participant or badge");
        String target = person.path("pid").asText();
        String status, reason = "";
        // Capacity counts only the granted check-ins of this session.
        long granted = filter(checkins, c -> c.path("sessionId").asText().equals(sessionId) && c.path("status").asText().equals("granted")).size();
        ArrayNode again = filter(checkins, c -> c.path("sessionId").asText().equals(sessionId) && c.path("participantId").asText().equals(target)
                && c.path("status").asText().equals("granted"));
        // A repeat is answered with the person's check-in as it stands; the app shows their status.
        if (again.size() > 0) return (ObjectNode) again.get(0);
        // Without a walk-in, an attendee must be registered or the session open. With 2 places and
        // 2 granted, any newcomer, walk-in or not, is denied as `"session full"`.
        if (!walkIn && !ses.path("open").asBoolean() && !contains(ses.path("registered"), target)) { status = "denied"; reason = "not registered"; }
        else if (ses.has("capacity") && granted >= ses.path("capacity").asInt()) { status = "denied"; reason = "session full"; }
        else status = "granted";
        // The walk-in flag stays true only when it actually registered the person: granted, at a
        // session that is not open, where they were not already listed.
        walkIn = walkIn && status.equals("granted") && !ses.path("open").asBoolean() && !contains(ses.path("registered"), target);
        // The walk-in is written into the loaded session's `registered` list, so `decorateSession`
        // shows them as registered from then on.
        if (walkIn) ((ObjectNode) ses).withArray("registered").add(target);
        ObjectNode c = obj("_id", newId("chk"), "sessionId", sessionId, "participantId", target, "by", pid, "status", status,
                "reason", reason, "walkIn", walkIn, "participant", publicView(person), "created_ts", now());
        checkins.add(c);
        // Only grants are signalled, to every socket registered for `session/update`.
        if (status.equals("granted")) signal("session/update", Map.of("id", sessionId, "uuid", c.get("_id").asText()), null);
        return c;
    }

    // ---------------------------------------------------------------- app scripts

    private Object script(Req q, String pid, String name) {
        // Each script name is matched exactly. Many scripts reuse the REST routes above, so both
        // paths keep the same rules.
        switch (name) {
            case "notes/save":
            case "notes/delete":
                return noteScript(q, pid, name.endsWith("delete"));
            case "chats/participants_search":
                return searchParticipants(pid, q.str("searchTerm"));
            case "chats/rename-chat-room":
                return renameConversation(q, pid);
            case "chats/participant-interactions":
                return participantInteraction(q, pid);
            case "chats/start-video-call":
            case "chats/join-video-call": {
                String conv = q.str("conversationId", "conversation_id");
                ObjectNode c = conv == null ? null : (ObjectNode) byId(conversations, conv);
                need(c != null && contains(c.path("participants"), pid), 404, 404, "Conversation not found");
                boolean live = calls.containsKey(conv);
                // `join` needs a live call; `start` makes one when there is none.
                need(live || name.endsWith("start-video-call"), 409, 409, "No call to join");
                // The `callstart` row is written only when this request opens the call.
                if (!live) callRow(c, pid, "callstart", "Call started");
                ObjectNode call = calls.computeIfAbsent(conv, k -> obj("sessionId", "vs-" + conv, "members", M.createArrayNode()));
                if (!contains(call.path("members"), pid)) call.withArray("members").add(pid);
                // `is_live` tells whether the call existed before this request, so the first start
                // answers false.
                return obj("is_live", live, "token", videoToken(pid, call.path("members")), "conversationId", conv,
                        "videoSessionConfig", obj("apiKey", "demo-video", "sessionId", call.get("sessionId").asText()),
                        "embedded_url_enabled", false, "members", call.get("members"));
            }
            case "chats/part-video-call":
            case "chats/stop-video-call": {
                String conv = q.str("conversationId", "conversation_id");
                ObjectNode call = conv == null ? null : calls.get(conv);
                need(call != null, 404, 404, "No call in this conversation");
                // The caller leaves the member list. A stop, or the last member leaving, ends the
                // call and writes a `callstop` row.
                ArrayNode members = filter(call.withArray("members"), x -> !x.asText().equals(pid));
                call.set("members", members);
                if (name.endsWith("stop-video-call") || members.isEmpty()) {
                    calls.remove(conv);
                    callRow((ObjectNode) byId(conversations, conv), pid, "callstop", "Call ended");
                }
                return obj("ok", true, "is_live", calls.containsKey(conv));
            }
            case "chats/add-session-id": {
                String conv = q.str("conversationId", "conversation_id"), sid = q.str("sessionId");
                need(conv != null && calls.containsKey(conv) && sid != null, 404, 404, "No call in this conversation");
                // Replaces the video session id that later joins are told.
                calls.get(conv).put("sessionId", sid);
                return obj("ok", true, "sessionId", sid);
            }
            case "chats/send-message": {
                JsonNode m = q.body.path("params").has("message") ? q.body.path("params").path("message") : q.body.path("message");
                // The message comes from `params.message` or `message`, and its `conversation_id`
                // names the conversation.
                String conv = m.path("conversation_id").asText(null);
                ObjectNode c = conv == null ? null : (ObjectNode) byId(conversations, conv);
                // `brand_new` in `params` wins over a top-level `brand_new`. A new conversation
                // takes the app's id, and its members are the caller plus the participant pids
                // that are keys of the message's `participants` object.
                if (c == null && conv != null && q.body.path("params").path("brand_new").asBoolean(q.body.path("brand_new").asBoolean())) {
                    // A new message starts its conversation under the id the app chose, with the people it names.
                    List<String> members = new ArrayList<>(List.of(pid));
                    m.path("participants").fieldNames().forEachRemaining(x -> { if (participant(x) != null && !members.contains(x)) members.add(x); });
                    need(members.size() > 1, 400, 400, "A conversation needs another participant");
                    c = obj("_id", conv, "title", names(members), "participants", members);
                    c.putArray("messages");
                    conversations.add(c);
                }
                need(c != null, 404, 404, "Conversation not found");
                need(contains(c.path("participants"), pid), 403, 403, "Not a member of this conversation");
                // The text is the message's `body`; a missing body fails in `sendMessage`.
                return sendMessage(c, pid, m.path("body").asText(null));
            }
            case "chats/handle-new-message-from-push": {
                String conv = q.str("conversationId", "conversation_id");
                JsonNode c = conv == null ? null : byId(conversations, conv);
                need(c != null && contains(c.path("participants"), pid), 404, 404, "Conversation not found");
                return conversationView(c, pid);
            }
            case "actions/open-document": {
                String id = q.str("id", "documentId", "docId");
                JsonNode d = id == null ? null : byId(content.path("documents"), id);
                need(d != null, 404, 404, "Document not found");
                return documentView(d, pid);
            }
            case "actions/compose-post":
            case "feed-ui/compose-post":
                return obj("nav", navs.get("compose"));
            case "feed-ui/create-post":
                // A reply (ComposePostAction's is_reply) is a comment on the post its params name.
                if (q.body.path("params").path("is_reply").asBoolean()) {
                    need(q.str("postId", "id") != null, 400, 400, "postId is missing");
                    return posts(q, pid, q.str("postId", "id"), "comments");
                }
                // Parsing the multipart body first replaces `q.body` with the JSON part and adds
                // the media, so `createPost` reads both.
                if (String.valueOf(q.header("Content-Type")).startsWith("multipart/")) postWithMedia(q);
                return createPost(pid, q.str("text", "body"), mediaOf(q));
            case "feed-ui/like-post":
            case "feed-ui/unlike-post":
            case "feed-ui/bookmark-post":
            case "feed-ui/unbookmark-post":
            case "feed-ui/comment-post":
            case "feed-ui/delete-post": {
                String post = q.str("postId", "id");
                need(post != null, 400, 400, "postId is missing");
                Req r2 = new Req();
                // Unlike, unbookmark and delete become DELETEs and the rest become POSTs, run
                // against a copy of the request carrying the same body.
                r2.method = name.endsWith("unlike-post") || name.endsWith("unbookmark-post") || name.endsWith("delete-post") ? "DELETE" : "POST";
                r2.body = q.body;
                r2.query = q.query;
                r2.headers = q.headers;
                // `"unbookmark-post"` also ends with `"bookmark-post"`, so both kinds land here
                // and differ only by method.
                if (name.endsWith("bookmark-post")) return feedButton(post, 2, "bookmark", bookmarks(r2, pid, post));
                // A comment goes to the comments route and a delete to the post itself. Like and
                // unlike both go to the like route.
                Object done = posts(r2, pid, post, name.endsWith("comment-post") ? "comments" : name.endsWith("delete-post") ? "" : "like");
                // Like and unlike answer the new button, and the other actions answer what the
                // posts route returned.
                return name.endsWith("like-post") ? feedButton(post, 0, "like", done) : done;
            }
            case "feed-ui/get-posts": {
                // Scripts arrive as POSTs; reading the posts is the list's GET.
                Req r2 = new Req();
                // Runs the post list as a GET, so the script cannot create a post.
                r2.method = "GET";
                r2.body = q.body;
                r2.query = q.query;
                r2.headers = q.headers;
                return obj("posts", posts(r2, pid, null, ""));
            }
            case "actions/scan-lead":
            case "actions/scan-bcx": {
                JsonNode data = q.body.path("params").has("data") ? q.body.path("params").get("data") : q.body.path("data");
                need(!data.isMissingNode() && !data.isNull(), 400, 400, "Scan data is missing");
                // A capture whose fields were all left empty holds nothing to store.
                need(!data.isObject() || data.size() > 0, 400, 400, "Scan data is empty");
                // `"actions/"` is 8 characters, so `kind` is `scan-lead` or `scan-bcx`.
                ObjectNode lead = obj("_id", newId("lead"), "by", pid, "kind", name.substring(8), "data", data,
                        "capture_type", q.str("capture_type"), "created_ts", now());
                // The badge is the data itself when it is text, or its `badge` field otherwise. A
                // matching participant is attached to the lead.
                String badge = data.isTextual() ? data.asText() : data.path("badge").asText();
                for (JsonNode n : demo.path("participants")) if (n.path("badge").asText().equals(badge)) lead.set("participant", publicView(n));
                leads.add(lead);
                // `count` is the number of leads the caller has scanned so far, this one included.
                return obj("ok", true, "lead", lead, "count", filter(leads, l -> l.path("by").asText().equals(pid)).size());
            }
            case "actions/open-agenda":
                return obj("nav", agendaNav());
            case "actions/open-new-meeting":
                return obj("nav", navs.get("new-meeting"));
            case "actions/create-meeting":
                return meetings(q, pid);
            case "actions/check-location-availability": {
                long start = q.num("start_ts", "start", "timestamp");
                long end = q.num("end_ts", "end");
                if (end == 0 && start > 0) end = start + q.num("duration") * 60;
                need(end > start, 400, 400, "start_ts must be before end_ts");
                String except = q.str("meetingId");
                ArrayNode rooms = M.createArrayNode();
                // Lists every room that is free for the whole interval, ignoring the meeting being
                // edited.
                for (JsonNode room : content.path("rooms")) if (!roomBusy(room.path("_id").asText(), start, end, except)) rooms.add(room);
                ArrayNode slots = M.createArrayNode();
                long len = end - start;
                // Runs only when no room is free, and then tries four later slots of the same
                // length, back to back from the end. For a request from 0 to 3600 it tries
                // 3600–7200, 7200–10800 and so on, adding each slot in which some room is free.
                for (int k = 0; k < 4 && rooms.isEmpty(); k++) {
                    long s2 = end + k * len, e2 = s2 + len;
                    for (JsonNode room : content.path("rooms")) {
                        if (!roomBusy(room.path("_id").asText(), s2, e2, except)) { slots.add(obj("start_ts", s2, "end_ts", e2)); break; }
                    }
                }
                return obj("noLocations", rooms.isEmpty(), "availableRooms", rooms, "availableTimeSlots", slots);
            }
            case "qr-scanner/scan": {
                String data = q.str("data");
                need(data != null, 400, 400, "Scan data is missing");
                // Every scan is recorded, known or not.
                scans.add(data);
                // Answered as the app's scan result: a header card or a nav, and the frame colour.
                for (JsonNode n : demo.path("participants")) {
                    // A badge or pid of a participant answers a green card with their name. A nav
                    // name that does not start with `_` answers that nav. Anything else answers a
                    // red card.
                    if (n.path("badge").asText().equals(data) || n.path("pid").asText().equals(data)) {
                        return obj("header", card(n.path("fname").asText() + " " + n.path("lname").asText()), "border_color", "green",
                                "participant", publicView(n));
                    }
                }
                if (navs.has(data) && !data.startsWith("_")) return obj("nav", navs.get(data), "border_color", "green");
                return obj("header", card("This code is not known at " + event.path("title").asText()), "border_color", "red");
            }
            case "agenda/calendar":
                return obj("timezone", event.path("time_zone_name").asText(), "days", days(),
                        "bookmarks", bookmarks.getOrDefault(pid, M.createArrayNode()).size());
            case "notifications/get-all-notifications": {
                // Only the exact text `"false"` leaves out notifications whose timestamp is still
                // in the future.
                boolean future = !"false".equals(q.str("includeFutureNotifications"));
                return filter((ArrayNode) content.path("notifications"), n -> future || n.path("timestamp").asLong() <= now());
            }
            case "legal-info/show":
                return obj("title", "Legal information", "url", base + "legal/pdf/guide.pdf",
                        "legalRequirements", event.path("legalRequirements"));
            default:
                throw notFound("App script " + name);
        }
    }

    // ---------------------------------------------------------------- live signals

    /**
     * Sends {"signal": {type, ...fields}} to sockets registered for the type (only those of pid when given).
     * Content updates (nav/update, session/update, i18n/update) carry the changed document's id and its new uuid.
     */
    void signal(String type, Map<String, Object> fields, String pid) {
        // The fields are merged into the object holding `type`, so `signal("x", {id: 1}, …)` sends
        // `{"signal":{"type":"x","id":1}}`.
        if (socket == null) return;
        ObjectNode sig = M.createObjectNode().put("type", type);
        sig.setAll((ObjectNode) M.valueToTree(fields));
        String msg = obj("signal", sig).toString().replace("@node@", node).replace("@base@", base);
        socket.topics.forEach((conn, topics) -> {
            // With a pid, only connections whose attachment equals it receive the signal, and
            // closed connections are skipped.
            if (topics.contains(type) && (pid == null || pid.equals(conn.getAttachment())) && conn.isOpen()) conn.send(msg);
        });
    }

    /**
     * The client sends {"action": "register"|"unregister", "signal": type} (also accepted:
     * {"register": type}, {"type": "register", "signalType": type}) and {"action": "send",
     * "signal": {type, ...}}, which goes on to the other sockets registered for that type.
     */
    void onSocketMessage(WebSocket conn, String message) {
        // Heartbeat text is answered or dropped before any attempt to parse JSON.
        if (message.contains("primus::pong")) return;
        if (message.contains("primus::ping")) { conn.send(message.replace("ping", "pong")); return; }
        JsonNode m;
        try {
            m = M.readTree(message);
        } catch (IOException e) {
            conn.send(obj("error", "not JSON", "error_code", 400).toString());
            return;
        }
        Set<String> topics = socket.topics.get(conn);
        // Messages from a connection that has no topic set, or that are not JSON objects, are
        // ignored.
        if (topics == null || !m.isObject()) return;
        String action = m.path("action").asText(m.path("type").asText());
        JsonNode sig = m.path("signal");
        // The topic comes from `signal` when that is text, else `signalType`, else `topic`. A
        // `register` or `unregister` key overrides both the action and the topic.
        String topic = sig.isTextual() ? sig.asText() : m.path("signalType").asText(m.path("topic").asText());
        if (m.has("register")) { action = "register"; topic = m.get("register").asText(); }
        if (m.has("unregister")) { action = "unregister"; topic = m.get("unregister").asText(); }
        switch (action) {
            case "register":
            case "subscribe":
                if (!topic.isEmpty()) topics.add(topic);
                // The acknowledgement is sent even when the topic is empty and so was not added.
                conn.send(obj("ok", true, "registered", topic).toString());
                break;
            case "unregister":
            case "unsubscribe":
                topics.remove(topic);
                break;
            default:
                // An object under `signal` is relayed; otherwise the whole message is. A missing
                // type, or the type `send`, relays nothing.
                ObjectNode s = sig.isObject() ? (ObjectNode) sig : (ObjectNode) m;
                String type = s.path("type").asText();
                if (type.isEmpty() || type.equals("send")) return;
                String out = obj("signal", s).toString();
                // The sender never gets its own signal back, only other open sockets registered
                // for the type.
                socket.topics.forEach((other, t) -> { if (other != conn && t.contains(type) && other.isOpen()) other.send(out); });
        }
    }
}
