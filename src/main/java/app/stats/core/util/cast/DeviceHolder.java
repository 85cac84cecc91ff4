/*
 * Tracks the TVs that Connect SDK discovery finds, through one shared instance that listens to the
 * DiscoveryManager. register must run before unregister, because unregister only acts when a
 * manager exists. The public list and the chosen device are read and written by callers directly.
 */
package app.stats.core.util.cast;

import android.app.Activity;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;

import java.util.ArrayList;
import java.util.List;

import app.stats.EventBus;
import app.stats.PrefKeys;

/** The TVs found on the Wi-Fi and the one the user chose. */
public class DeviceHolder implements DiscoveryManagerListener {
    private static final DeviceHolder instance = new DeviceHolder();

    public final List<ConnectableDevice> deviceList = new ArrayList<>();
    public ConnectableDevice connectedDevice;

    public static DeviceHolder getInstance() {
        return instance;
    }

    public void register(Activity activity) {
        // It initializes with the application context, so the manager does not hold the Activity.
        DiscoveryManager.init(activity.getApplicationContext());
        DiscoveryManager.getInstance().addListener(this);
        DiscoveryManager.getInstance().start();
    }

    public void unregister() {
        DiscoveryManager manager = DiscoveryManager.getInstance();
        if (manager != null) {
            manager.removeListener(this);
            manager.stop();
        }
    }

    @Override
    public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
        // contains checks with equals, so a device reported again is not added twice, and the bus
        // event fires only when the list actually grows.
        if (!deviceList.contains(device)) {
            deviceList.add(device);
            EventBus.getInstance().post(PrefKeys.EVENT_CAST_DEVICES_CHANGED);
        }
    }
}
