package com.zalvodor.zalvodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.VolumeControl;
import com.zalvodor.zalvodor.ui.cast.dialog.CastDeviceDialog;
import com.zalvodor.zalvodor.ui.main.activity.CastPlayerActivity;
import com.zalvodor.zalvodor.ui.widget.dialog.StartPlayerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.stats.core.util.cast.AppConfigHolder;
import app.stats.core.util.cast.DeviceHolder;
import backend.BackendStandIn;

/** Casting from the Cast tab to the stand-in TVs that discovery finds. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {
    /**
     * Fails with the whole visible tree in the message, so a missing view shows what the screen
     * held instead.
     */
    private static String text(AppDriver app, String id) {
        TextView view = (TextView) app.find(id);
        if (view == null) {
            throw new AssertionError("no " + id + " in\n" + app.tree());
        }
        return view.getText().toString();
    }

    /**
     * Returns the first discovered device with this friendly name, or fails with the name when
     * discovery has not found it.
     */
    private static ConnectableDevice tv(String name) {
        for (ConnectableDevice device : DeviceHolder.getInstance().deviceList) {
            if (device.getFriendlyName().equals(name)) {
                return device;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Opens the home screen, then taps dCAl and dBMM; each tap must find a view or the test fails
     * here.
     */
    private static AppDriver castTab() throws Exception {
        AppDriver app = new AppDriver();
        app.openHome();
        assertTrue(app.click("dCAl"));
        assertTrue(app.click("dBMM"));
        return app;
    }

    @Test
    public void wifiStateFollowsNetworkEvents() throws Exception {
        AppDriver app = castTab();
        // The label starts at "Wi-Fi off" because nothing has called app.wifi yet.
        assertEquals("Wi-Fi off", text(app, "dbcI"));
        app.wifi(true);
        assertEquals("Wi-Fi on", text(app, "dbcI"));
        app.wifi(false);
        assertEquals("Wi-Fi off", text(app, "dbcI"));

        // After a recreate the number of registered network callbacks must be the same as before.
        // Whatever the activity registers when it is created must therefore be removed when it is
        // destroyed.
        ConnectivityManager cm = (ConnectivityManager) app.current().getSystemService(Context.CONNECTIVITY_SERVICE);
        int callbacks = shadowOf(cm).getNetworkCallbacks().size();
        app.recreate();
        assertEquals(callbacks, shadowOf(cm).getNetworkCallbacks().size());
    }

    @Test
    public void choosingATvConnectsItAndDisconnectForgetsIt() throws Exception {
        AppDriver app = castTab();
        assertTrue(app.click("dbxj"));
        app.back();
        // The count is 2 because DEFAULT_TVS lists two TVs, separated by ';'.
        assertEquals("Available devices (2)", text(app, "dBOD"));
        assertTrue(app.click("Bedroom TV"));
        // Picking a TV must set both the DeviceHolder device and the native-cast flag; tapping
        // dcrH later must clear both.
        assertEquals("Bedroom TV", DeviceHolder.getInstance().connectedDevice.getFriendlyName());
        assertTrue(AppConfigHolder.getInstance().nativeCastConnected);
        assertEquals(R.drawable.x1current_referable, icon(app, "daCe"));

        assertTrue(app.click("dbxj"));

        assertEquals("Bedroom TV", text(app, "dAPP"));
        assertTrue(app.click("dcrH"));
        assertNull(DeviceHolder.getInstance().connectedDevice);
        assertFalse(AppConfigHolder.getInstance().nativeCastConnected);
    }

    @Test
    public void aTvFoundTwiceIsListedOnce() {
        // a and a2 differ only in their second argument and must count as one entry; a is the one
        // kept. A, B and C differ in their first argument and all three stay.
        ConnectableDevice a = new ConnectableDevice("A", "m", "127.0.0.1", "DLNA", 1);
        ConnectableDevice b = new ConnectableDevice("B", "m", "127.0.0.1", "DLNA", 1);
        ConnectableDevice a2 = new ConnectableDevice("A", "m2", "127.0.0.1", "DLNA", 1);
        List<ConnectableDevice> unique = CastDeviceDialog.filterUniqueDevices(Arrays.asList(a, b, a2));
        assertEquals(2, unique.size());
        assertTrue(unique.contains(a) && unique.contains(b));
        assertEquals(3, CastDeviceDialog.filterUniqueDevices(Arrays.asList(a, b,
                new ConnectableDevice("C", "m", "127.0.0.1", "DLNA", 1))).size());
    }

    @Test
    public void aWebLinkIsCheckedThenCastToTheChosenTvAndTheRemoteControlsIt() throws Exception {
        AppDriver app = castTab();
        assertTrue(app.click("dADw"));
        assertTrue(app.click("dcMm"));
        // Submitting the empty field must turn its hint to R.color.aAr; the match is checked by
        // colour value.
        assertEquals(app.current().getColor(R.color.aAr), ((TextView) app.find("dBnb")).getCurrentHintTextColor());

        app.type("dBnb", BackendStandIn.launch() + "/missing.html");
        assertTrue(app.click("dcMm"));
        // The address check runs off the main thread, so the error text is polled for up to 5 s.
        assertTrue(app.waitFor(() -> "This web address cannot be reached".equals(text(app, "dABm")), 5000));

        String page = BackendStandIn.launch() + "/privacy.html";
        app.type("dBnb", page);
        assertTrue(app.click("dcMm"));
        assertTrue(app.waitFor(() -> app.find("dBOD") != null, 5000));
        assertTrue(app.click("Bedroom TV"));
        assertTrue(app.waitFor(() -> app.current() instanceof CastPlayerActivity, 5000));
        ConnectableDevice tv = tv("Bedroom TV");
        // The assertion runs inside the callback, so it checks something only if the TV answers.
        tv.getMediaInfo(new com.connectsdk.service.capability.MediaPlayer.MediaInfoListener() {
            public void onSuccess(com.connectsdk.core.MediaInfo info) {
                assertEquals(page, info.getUrl());
            }

            public void onError(com.connectsdk.service.command.ServiceCommandError error) {
                throw new AssertionError(error);
            }
        });
        assertEquals(MediaControl.PlayStateStatus.Playing, state(tv));

        // Each tap on dAVB flips play and pause, and the button's drawable changes to match; two
        // taps return to Playing.
        assertTrue(app.click("daVB"));
        assertEquals(MediaControl.PlayStateStatus.Paused, state(tv));
        assertEquals(R.drawable.i24serial_number, icon(app, "daVB"));
        assertTrue(app.click("daVB"));
        assertEquals(MediaControl.PlayStateStatus.Playing, state(tv));
        assertEquals(R.drawable.c15consent_setting, icon(app, "daVB"));

        float before = volume(tv);
        assertTrue(app.click("daOH"));
        // One volume-up tap must raise the level without going past 1. Fifteen volume-down taps
        // must then reach exactly 0, so the level has to stop at 0.
        assertTrue(volume(tv) > before && volume(tv) <= 1f);
        for (int i = 0; i < 15; i++) {
            assertTrue(app.click("dcBH"));
        }
        assertEquals(0f, volume(tv), 0f);

        // One second of real time passes, with the main thread settling, before dcnR is tapped.
        app.waitFor(() -> false, 1000);
        assertTrue(app.click("dcnR"));
        long[] position = new long[1];
        tv.getPosition(new MediaControl.PositionListener() {
            public void onSuccess(Long p) {
                position[0] = p;
            }

            public void onError(com.connectsdk.service.command.ServiceCommandError error) {
            }
        });
        // After the tap the TV's position must be at least 10000.
        assertTrue("position " + position[0], position[0] >= 10000);

        assertTrue(app.click("dAGS"));
        assertEquals(MediaControl.PlayStateStatus.Finished, state(tv));
        // Stopping must finish the player, or leave some other activity on top.
        assertTrue(app.current().isFinishing() || !(app.current() instanceof CastPlayerActivity));
    }

    @Test
    public void aRokuTvAsksForTheChannelFirst() throws Exception {
        AppDriver app = castTab();
        assertTrue(app.click("dBxk"));
        app.type("dBnb", BackendStandIn.launch() + "/teams.html");
        assertTrue(app.click("dcMm"));
        assertTrue(app.waitFor(() -> app.find("dBOD") != null, 5000));
        // Living Room TV is the "Roku" entry in DEFAULT_TVS, so choosing it brings up the "Choose
        // how to cast" question before playback.
        assertTrue(app.click("Living Room TV"));
        assertEquals("Choose how to cast", text(app, "dCGF"));
        assertEquals("Browser", text(app, "dBwP"));
        assertTrue(app.click("dbnL"));
        assertTrue(app.waitFor(() -> app.current() instanceof CastPlayerActivity, 5000));
        assertEquals(MediaControl.PlayStateStatus.Playing, state(tv("Living Room TV")));
    }

    @Test
    public void theStartPlayerQuestionStaysUntilAnswered() throws Exception {
        AppDriver app = castTab();
        List<String> calls = new ArrayList<>();
        new StartPlayerDialog(app.current(), new StartPlayerDialog.StartPlayerListener() {
            public void onStart() {
                calls.add("start");
            }

            public void onCancelled() {
                calls.add("cancel");
            }
        }).show();
        app.settle();
        // Back must not close this dialog; only the dBoW tap answers it, and that calls
        // onCancelled exactly once and onStart never.
        app.back();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(app.click("dBoW"));
        assertEquals(Arrays.asList("cancel"), calls);
    }

    @Test
    public void quickControlsShowWhileCastingAndOpenTheRemote() throws Exception {
        AppDriver app = castTab();
        assertTrue(app.click("dADw"));
        app.type("dBnb", BackendStandIn.launch() + "/introduce.html");
        assertTrue(app.click("dcMm"));
        assertTrue(app.waitFor(() -> app.find("dBOD") != null, 5000));
        assertTrue(app.click("Bedroom TV"));
        assertTrue(app.waitFor(() -> app.current() instanceof CastPlayerActivity, 5000));
        // Leaving the player by back while still casting must leave the dbDk status, naming the
        // TV, on the screen below.
        app.back();
        assertEquals("Connected to  Bedroom TV", text(app, "dbDk"));
        assertTrue(app.click("dARN"));
        assertTrue(app.current() instanceof CastPlayerActivity);
        assertTrue(app.click("dAGS"));
        // Stopping from the reopened player must hide that status.
        assertTrue(app.find("dbDk") == null);
    }

    private static int icon(AppDriver app, String id) {
        // Gives the resource id Robolectric recorded for the ImageView's drawable, so tests
        // compare against R.drawable ids.
        return shadowOf(((ImageView) app.find(id)).getDrawable()).getCreatedFromResId();
    }

    private static MediaControl.PlayStateStatus state(ConnectableDevice tv) {
        // Stays null if the listener has not run by the time getPlayState returns.
        MediaControl.PlayStateStatus[] state = new MediaControl.PlayStateStatus[1];
        tv.getPlayState(new MediaControl.PlayStateListener() {
            public void onSuccess(MediaControl.PlayStateStatus s) {
                state[0] = s;
            }

            public void onError(com.connectsdk.service.command.ServiceCommandError error) {
            }
        });
        return state[0];
    }

    private static float volume(ConnectableDevice tv) {
        // Stays 0 if the listener has not run by the time getVolume returns, so a TV that does not
        // answer reads as silent.
        float[] volume = new float[1];
        tv.getVolume(new VolumeControl.VolumeListener() {
            public void onSuccess(Float v) {
                volume[0] = v;
            }

            public void onError(com.connectsdk.service.command.ServiceCommandError error) {
            }
        });
        return volume[0];
    }
}
