// Stand-in for Connect SDK's discovery (not served). It finds the TVs that the setting lists: the system property
// "connectsdk.tvs", entries "friendly name|model|ip|service names|media length in s" separated by ";".
// Nothing is found when none is listed.
package com.connectsdk.discovery;

import android.content.Context;
import android.text.TextUtils;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryManager {
    private static DiscoveryManager instance;
    private final List<DiscoveryManagerListener> listeners = new ArrayList<>();
    private final List<ConnectableDevice> devices = new ArrayList<>();

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DiscoveryManager();
        }
    }

    public static synchronized DiscoveryManager getInstance() {
        return instance;
    }

    public void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (devices.isEmpty()) {
            String setting = System.getProperty("connectsdk.tvs", "");
            for (String entry : setting.split(";")) {
                String[] f = entry.split("\\|");
                if (f.length == 5 && !TextUtils.isEmpty(f[0])) {
                    devices.add(new ConnectableDevice(f[0], f[1], f[2], f[3], Long.parseLong(f[4].trim()) * 1000));
                }
            }
        }
        for (ConnectableDevice device : devices) {
            for (DiscoveryManagerListener listener : new ArrayList<>(listeners)) {
                listener.onDeviceAdded(this, device);
            }
        }
    }

    public void stop() {
    }
}
