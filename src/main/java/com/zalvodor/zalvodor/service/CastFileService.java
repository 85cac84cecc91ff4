/*
 * Starts an HTTP file server when the service is started with both an IP and a path extra, and
 * stops that server when the service is destroyed. The caller supplies the address and the file
 * through EXTRA_IP and EXTRA_PATH, and the server listens on PORT at that address.
 */
package com.zalvodor.zalvodor.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import io.github.dkbai.tinyhttpd.nanohttpd.webserver.SimpleWebServer;

/** Serves the folder of the chosen file over HTTP on the phone's Wi-Fi address, for the TV to fetch. */
public class CastFileService extends Service {
    /**
     * Kept as a String and parsed with Integer.parseInt on each start.
     */
    public static final String PORT = "8081";
    public static final String EXTRA_IP = "extra_ip";
    public static final String EXTRA_PATH = "extra_path";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts the service, so both extras fall back to
        // null.
        String ip = intent == null ? null : intent.getStringExtra(EXTRA_IP);
        String path = intent == null ? null : intent.getStringExtra(EXTRA_PATH);
        // If either extra is missing or empty, nothing is served, but the service stays started.
        if (!TextUtils.isEmpty(ip) && !TextUtils.isEmpty(path)) {
            try {
                SimpleWebServer.serve(ip, Integer.parseInt(PORT), new File(path));
            } catch (IOException e) {
                // A failure to serve is only logged, and the service keeps running.
                Log.e("CastFileService", "cannot serve " + path, e);
            }
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service to
        // serve again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stops the server first so that it does not outlive the service.
        SimpleWebServer.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service can only be started.
        return null;
    }
}
