// Stand-in for tinyhttpd's SimpleWebServer (not served here): serves one folder over HTTP,
// handing the serving on to org.nanohttpd's own SimpleWebServer.
package io.github.dkbai.tinyhttpd.nanohttpd.webserver;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class SimpleWebServer {
    private static fi.iki.elonen.SimpleWebServer server;

    /** Set-up once per app start; the server itself starts when a folder is served. */
    public static void init(Context context, boolean quiet) {
    }

    /** Serves root on host:port, replacing the folder that was served before. */
    public static synchronized void serve(String host, int port, File root) throws IOException {
        stop();
        server = new fi.iki.elonen.SimpleWebServer(host, port, root, true);
        server.start();
    }

    /** Stops the running server. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
