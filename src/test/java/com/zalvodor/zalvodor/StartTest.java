/*
 * Checks the start against BackendStandIn. A normal start fetches the text table once from "/192/"
 * and Home shows its words. An intent from outside cannot set the stored token or session. With
 * the backend stopped, Splash still reaches Home.
 */
package com.zalvodor.zalvodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.zalvodor.zalvodor.piunr.isdi.tual.SplashActivity;

import com.zalvodor.zalvodor.ui.main.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.device.SettingsStore;

import app.stats.StringCodec;
import backend.BackendStandIn;

/** The start: Splash fetches the language table from the backend and hands over to Home, which shows it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashFetchesTextsAndHomeShowsThem() throws Exception {
        AppDriver.startBackend();
        int fetches = BackendStandIn.get().received("/192/").size();
        AppDriver app = new AppDriver();
        assertTrue(app.openHome() instanceof HomeActivity);
        assertEquals("Cast", ((TextView) app.current().findViewById(R.id.dCHq)).getText().toString());
        assertEquals("Premium", ((TextView) app.current().findViewById(R.id.dCHD)).getText().toString());
        // Exactly one fetch per start.
        assertEquals(fetches + 1, BackendStandIn.get().received("/192/").size());
    }

    @Test
    public void anotherAppCannotHandSplashAnAccount() throws Exception {
        AppDriver.startBackend();
        // the app's extra names are hidden strings, empty here
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("", "someone-else");
        // setup() runs Splash through its lifecycle with the extra attached.
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        assertNotEquals("someone-else", SettingsStore.getInstance().getAuthToken());
        assertNotEquals("someone-else", SettingsStore.getInstance().getSessionId());
    }

    @Test
    public void withTheBackendDownSplashStillOpensHome() throws Exception {
        AppDriver.startBackend();
        BackendStandIn.get().stop();
        try {
            AppDriver app = new AppDriver();
            app.launch();
            // Waits up to 15 s for Splash to hand over to Home.
            assertTrue(app.waitFor(() -> app.current() instanceof HomeActivity, 15000));
            // With no table fetched, text 1496 is empty.
            assertEquals("", StringCodec.getInstance().getString(1496));
        } finally {
            BackendStandIn.launch();
        }
    }
}
