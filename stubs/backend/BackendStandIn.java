// Stand-in for the app's own backend (not to be had here): a small HTTP server on 127.0.0.1 that answers
// ApiClient and EventReporter in the shape HttpHelper reads, from the data file backend.json beside it.
// It keeps what the posts bring (feedback, purchase syncs, data points) so a run or a test can see it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class BackendStandIn extends NanoHTTPD {
    private static BackendStandIn running;
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, List<List<String>>> received = new HashMap<>();

    private BackendStandIn(JsonObject data, int port) {
        super("127.0.0.1", port);
        this.data = data;
    }

    /**
     * Starts the stand-in unless it runs, and points the app's setting "zalvodor.backend" at it; returns its
     * address. Once set, the address stays: a stand-in started again after stop() takes the same port.
     */
    public static synchronized String launch() throws IOException {
        if (running == null || !running.isAlive()) {
            String url = System.getProperty("zalvodor.backend", "");
            int port = url.isEmpty() ? 0 : Integer.parseInt(url.substring(url.lastIndexOf(':') + 1));
            try (InputStreamReader in = new InputStreamReader(
                    BackendStandIn.class.getResourceAsStream("backend.json"), StandardCharsets.UTF_8)) {
                running = new BackendStandIn(new Gson().fromJson(in, JsonObject.class), port);
            }
            running.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
            System.setProperty("zalvodor.backend", "http://127.0.0.1:" + running.getListeningPort());
        }
        return System.getProperty("zalvodor.backend");
    }

    public static BackendStandIn get() {
        return running;
    }

    /** The parameter values of each request that reached path, in order. */
    public synchronized List<List<String>> received(String path) {
        List<List<String>> requests = received.get(path);
        return requests == null ? new ArrayList<>() : new ArrayList<>(requests);
    }

    /** The backend's data; a test may change it, e.g. to offer an update. */
    public JsonObject data() {
        return data;
    }

    @Override
    public Response serve(IHTTPSession session) {
        Map<String, String> files = new HashMap<>();
        try {
            session.parseBody(files);
        } catch (IOException | ResponseException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.getMessage());
        }
        List<String> values = new ArrayList<>();
        if (files.containsKey("postData")) {
            values.add(files.get("postData"));
        }
        for (List<String> v : session.getParameters().values()) {
            values.addAll(v);
        }
        String path = session.getUri();
        synchronized (this) {
            received.computeIfAbsent(path, k -> new ArrayList<>()).add(values);
        }
        System.out.println("[backend] " + session.getMethod() + " " + path + " " + values);
        String page = path.replaceAll("^/(.*)\\.html$", "$1");
        for (JsonElement known : data.getAsJsonArray("pages")) {
            if (known.getAsString().equals(page)) {
                return newFixedLengthResponse(Response.Status.OK, "text/html", "<html><body><h1>" + page + "</h1></body></html>");
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("msg", "ok");
        switch (path) {
            case "/192/":
                reply.add("data", data.get("texts"));
                break;
            case "/115/":
                JsonObject users = data.getAsJsonObject("users");
                for (String value : values) {
                    if (users.has(value)) {
                        reply.add("data", users.get(value));
                    }
                }
                if (!reply.has("data")) {
                    reply.addProperty("status", 404);
                    reply.addProperty("msg", "no such user");
                }
                break;
            case "/300/":
                JsonObject upgrade = new JsonObject();
                upgrade.add("upgrade", data.get("upgrade"));
                reply.add("data", upgrade);
                break;
            case "/5/":
            case "/78/":
            case "/322/":
            case "/323/":
            case "/383/":
            case "/datapoint/":
                break;
            default:
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
        }
        return newFixedLengthResponse(Response.Status.OK, "application/json", gson.toJson(reply));
    }
}
