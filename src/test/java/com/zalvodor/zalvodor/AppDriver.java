package com.zalvodor.zalvodor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Deque;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.stats.ClickGuard;
import app.stats.StoragePaths;
import app.stats.core.util.cast.AppConfigHolder;
import app.stats.core.util.cast.DeviceHolder;
import backend.BackendStandIn;
import phone.PhoneMediaStore;

/**
 * Runs the app as its user would, under Robolectric: starts the backend stand-in, launches the manifest's
 * launcher activity, follows the activities it starts, and taps, types and reads the screen.
 */
public class AppDriver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The intents the app started for other apps (store, mail, browser), oldest first. */
    public final List<Intent> external = new ArrayList<>();
    /** The texts of the toasts the app showed, oldest first. */
    public final List<String> toasts = new ArrayList<>();
    private ShadowActivity.PermissionsRequest answered;

    /** The stand-in TVs that discovery finds, unless the setting "connectsdk.tvs" lists others. */
    public static final String DEFAULT_TVS = "Living Room TV|Roku Ultra|127.0.0.1|Roku|300;Bedroom TV|UE43|127.0.0.1|DLNA|300";

    public static void startBackend() throws Exception {
        BackendStandIn.launch();
        if (System.getProperty("connectsdk.tvs") == null) {
            System.setProperty("connectsdk.tvs", DEFAULT_TVS);
        }
    }

    /** Launches the app's launcher activity. */
    public Activity launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        start(intent);
        return current();
    }

    /** Launches the app and waits, in real time, until Splash has handed over to the next screen. */
    public Activity openHome() throws Exception {
        startBackend();
        Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
        // a new process: no TV chosen or connected yet, and no recent tap (each test restarts the clock)
        Field lastTap = ClickGuard.class.getDeclaredField("lastClick");
        lastTap.setAccessible(true);
        lastTap.setLong(null, Long.MIN_VALUE / 2);
        AppConfigHolder.getInstance().setNativeCastConnected(false);
        DeviceHolder.getInstance().connectedDevice = null;
        StoragePaths.device = null;
        launch();
        waitFor(() -> !current().getClass().getSimpleName().equals("SplashActivity"), 15000);
        return current();
    }

    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The activity on top is destroyed and made again from its saved state, as on a rotation. */
    public void recreate() throws Exception {
        stack.peek().recreate();
        settle();
    }

    /** Lets 50 ms pass on the main thread (drawing frames too), then follows started and finished activities. */
    public void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            while (toasts.size() < ShadowToast.shownToastCount()) {
                toasts.add(ShadowToast.getTextOfLatestToast());
            }
            boolean changed = false;
            Activity top = current();
            Intent next = top == null ? null : shadowOf(top).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                start(next);
                changed = true;
            } else if (next != null) {
                external.add(next);
                changed = true;
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.peek().resume();
                }
                changed = true;
            }
            if (!changed) {
                return;
            }
        }
    }

    /** Waits, in real time, for work on other threads (network, server) until the condition holds. */
    public boolean waitFor(BooleanSupplier condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            settle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** The root of what shows on top: the showing dialog, else the activity. */
    public View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return current().getWindow().getDecorView();
    }

    /** The visible view with this id name or this text, on top. */
    public View find(String idOrText) {
        return find(top(), idOrText);
    }

    /** Shown and on screen: a pager's pages beside the current one are not (Robolectric's WebView has no size). */
    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE && (view instanceof WebView || view.getGlobalVisibleRect(new Rect()));
    }

    private View find(View view, String key) {
        if (!shown(view)) {
            return null;
        }
        if (key.equals(idName(view)) || (view instanceof TextView && key.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with this id name or text, or its nearest ancestor that takes the gesture; null when none matches. */
    private View target(String idOrText, Predicate<View> takes) {
        View view = find(idOrText);
        while (view != null && !takes.test(view) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the view, or its nearest clickable ancestor; false when nothing matches. */
    public boolean click(String idOrText) throws Exception {
        // a person's pause between taps, longer than the app's guard against double taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View view = target(idOrText, View::isClickable);
        if (view == null) {
            return false;
        }
        view.performClick();
        settle();
        return true;
    }

    /** Long-presses the view, or its nearest long-clickable ancestor; false when nothing matches. */
    public boolean press(String idOrText) throws Exception {
        View view = target(idOrText, View::isLongClickable);
        if (view == null) {
            return false;
        }
        view.performLongClick();
        settle();
        return true;
    }

    /** Answers the pending permission request of the activity on top as the system dialog would. */
    public boolean answerPermissions(boolean allow) throws Exception {
        ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
        if (request == null || request == answered) {
            return false;
        }
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
        return true;
    }

    /** The phone joins (address 127.0.0.1) or leaves Wi-Fi, and the app's network callbacks hear of it. */
    public void wifi(boolean on) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (on) {
            shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        }
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            if (on) {
                callback.onAvailable(ShadowNetwork.newInstance(1));
            } else {
                callback.onLost(ShadowNetwork.newInstance(1));
            }
        }
        settle();
    }

    public boolean type(String id, String text) throws Exception {
        View view = find(id);
        if (!(view instanceof EditText)) {
            return false;
        }
        ((EditText) view).setText(text);
        settle();
        return true;
    }

    /** Chooses the n-th entry (from 0) of a spinner. */
    public boolean select(String id, int n) throws Exception {
        View view = find(id);
        if (!(view instanceof AdapterView) || n >= ((AdapterView<?>) view).getCount()) {
            return false;
        }
        ((AdapterView<?>) view).setSelection(n);
        settle();
        return true;
    }

    /**
     * The back key as the phone presses it: a key down and a key up to the window on top, whose decor view hands
     * them to the showing dialog (its key listener first), else to the activity.
     */
    public void back() throws Exception {
        View root = top();
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    static String idName(View view) {
        if (view.getId() <= 0) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The visible views on top, one a line: class, id name, text. */
    public String tree() {
        StringBuilder out = new StringBuilder(current().getClass().getSimpleName()).append('\n');
        tree(top(), 0, out);
        return out.toString();
    }

    private void tree(View view, int depth, StringBuilder out) {
        if (!shown(view)) {
            return;
        }
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof WebView ? ((WebView) view).getUrl() : view.getContentDescription();
        if (!id.isEmpty() || (text != null && text.length() > 0)) {
            out.append(new String(new char[depth]).replace('\0', ' ')).append(view.getClass().getSimpleName());
            if (!id.isEmpty()) {
                out.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tree(((ViewGroup) view).getChildAt(i), depth + 1, out);
            }
        }
    }
}
