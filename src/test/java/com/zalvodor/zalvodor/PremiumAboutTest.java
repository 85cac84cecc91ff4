/*
 * Drives the app from Home through Robolectric to check the privacy notice, the Premium and About
 * tabs, the update, subscribe and countdown dialogs, feedback and the banner. Tests that need the
 * backend start BackendStandIn, which keeps every request it has received, so each reads a request
 * count first and compares against that baseline rather than an absolute number. Clicking "dCAl"
 * right after openHome dismisses the privacy notice without consent, which is how most tests get
 * past it. Stored consent and the enabled flag of SettingsStore are read back to check state.
 */
package com.zalvodor.zalvodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.zalvodor.zalvodor.ui.activity.about.FeedbackActivity;
import com.zalvodor.zalvodor.ui.common.dialog.CountdownDialog;
import com.zalvodor.zalvodor.ui.common.dialog.PrivacyDialog;
import com.zalvodor.zalvodor.ui.main.activity.HomeActivity;
import com.zalvodor.zalvodor.ui.main.activity.WebViewActivity;
import com.zalvodor.zalvodor.ui.view.dialog.SubscribeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.device.Constants;
import app.device.SettingsStore;
import app.stats.PrefKeys;
import app.stats.PreferenceHelper;
import backend.BackendStandIn;

/** The first-run notice, the Premium and About tabs, and the ads. */
@RunWith(RobolectricTestRunner.class)
public class PremiumAboutTest {
    private static String text(AppDriver app, String id) {
        TextView view = (TextView) app.find(id);
        if (view == null) {
            throw new AssertionError("no " + id + " in\n" + app.tree());
        }
        return view.getText().toString();
    }

    @Test
    public void agreeingToThePrivacyNoticeStoresConsentAndItIsNotShownAgain() throws Exception {
        AppDriver app = new AppDriver();
        app.openHome();
        // On a start with no stored consent, Home opens with the privacy dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        assertTrue(app.click("daRS"));
        // Consent is stored as a preference, read here with a null context.
        assertTrue(PreferenceHelper.getBoolean(null, PrefKeys.PRIVACY_ACCEPTED, false));

        // Clearing Robolectric's dialog record makes the next check see only dialogs from the
        // second start.
        ShadowDialog.reset();
        AppDriver again = new AppDriver();
        again.openHome();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void declineLeavesConsentUnset() throws Exception {
        AppDriver app = new AppDriver();
        app.openHome();
        assertTrue(app.click("dCAl"));
        // Declining closes the dialog without writing consent.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(PreferenceHelper.getBoolean(null, PrefKeys.PRIVACY_ACCEPTED, false));
    }

    @Test
    public void premiumStaysUnpaidWithoutAStore() throws Exception {
        AppDriver.startBackend();
        // Baseline of posts to "/323/", compared after opening the Premium tab.
        int syncs = BackendStandIn.get().received("/323/").size();
        AppDriver app = new AppDriver();
        app.openHome();
        assertTrue(app.click("dCAl"));
        assertTrue(app.click("dBLQ"));
        // Polls for up to 5000 ms until a new post to "/323/" arrives.
        assertTrue(app.waitFor(() -> BackendStandIn.get().received("/323/").size() > syncs, 5000));
        assertEquals("Guest", text(app, "dCeT"));
        assertTrue(app.click("davO"));
        assertTrue(app.click("daij"));
        // A condition that never holds just lets 300 ms pass so late work can finish before the
        // check.
        app.waitFor(() -> false, 300);
        // Without a store the enabled flag stays off and the app remains on Home.
        assertFalse(SettingsStore.getInstance().isEnabled());
        assertTrue(app.current() instanceof HomeActivity);
    }

    @Test
    public void theUpdateDialogShowsWhenTheBackendOffersAVersion() throws Exception {
        AppDriver.startBackend();
        // Changes the shared backend data so the "/300/" reply offers an update; the finally block
        // sets it back to 0 so later tests see no offer.
        BackendStandIn.get().data().getAsJsonObject("upgrade").addProperty("status", 1);
        try {
            AppDriver app = new AppDriver();
            app.openHome();
            assertTrue(app.waitFor(() -> app.find("daXH") != null, 5000));
            assertEquals("New version available", text(app, "dcVo"));
            assertEquals("Version 4.2 casts faster.", text(app, "dbps"));
            // The dialog must stay showing after both Back and a click on "daXH".
            app.back();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(app.click("daXH"));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            BackendStandIn.get().data().getAsJsonObject("upgrade").addProperty("status", 0);
        }
    }

    @Test
    public void theDeepLinkAndPurchaseDialogsWorkWhenShown() throws Exception {
        AppDriver app = new AppDriver();
        app.openHome();
        assertTrue(app.click("dCAl"));
        // Built directly rather than reached through the UI, with the deep-link source.
        new SubscribeDialog(app.current(), Constants.SOURCE_DEEP_LINK, "ad").show();
        app.settle();
        assertEquals("Subscribe to cast without limits", text(app, "damv"));
        assertTrue(app.click("daXU"));
        // No price has loaded without a store, so the click only shows a toast and leaves the flag
        // off.
        assertEquals("Price not loaded yet", ShadowToast.getTextOfLatestToast());
        assertFalse(SettingsStore.getInstance().isEnabled());
        assertTrue(app.click("dBoW"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        List<String> calls = new ArrayList<>();
        new CountdownDialog(app.current(), new CountdownDialog.CountdownDialogListener() {
            public void onCancel() {
                calls.add("cancel");
            }

            public void onFinish() {
                calls.add("finish");
            }
        }).show();
        // Advancing the main looper clock by 4.5 s lets the countdown run out and call onFinish
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals(Arrays.asList("finish"), calls);
        assertTrue(app.click("dbqG"));
        // Clicking "dbqG" after the countdown still reports a cancel, recorded after the finish.
        assertEquals(Arrays.asList("finish", "cancel"), calls);
    }

    @Test
    public void aboutOpensTheBackendPagesAndTheStore() throws Exception {
        AppDriver app = new AppDriver();
        app.openHome();
        assertTrue(app.click("dCAl"));
        assertTrue(app.click("damV"));
        assertTrue(app.click("dbdP"));
        assertTrue(app.current() instanceof WebViewActivity);
        // The web view must have loaded the privacy policy address.
        WebView web = app.current().findViewById(R.id.damX);
        assertEquals(Constants.PRIVACY_POLICY_URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(app.click("dcoY"));
        assertTrue(app.current() instanceof HomeActivity);

        assertTrue(app.click("dBbx"));
        // The last intent handed to another app is the store page, whose data ends with this app's
        // package name.
        Intent store = app.external.get(app.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith(app.current().getPackageName()));
    }

    @Test
    public void feedbackChecksItsFieldsAndReachesTheBackend() throws Exception {
        AppDriver.startBackend();
        int posts = BackendStandIn.get().received("/5/").size();
        AppDriver app = new AppDriver();
        app.openHome();
        assertTrue(app.click("dCAl"));
        assertTrue(app.click("damV"));
        assertTrue(app.click("dcLT"));
        assertTrue(app.current() instanceof FeedbackActivity);
        assertEquals("Feedback", text(app, "dczO"));

        // On the feedback screen "dCAl" submits; the description is checked before the email.
        assertTrue(app.click("dCAl"));
        assertEquals("Please enter a description", ShadowToast.getTextOfLatestToast());
        assertTrue(app.type("dADl", "The TV shows no picture"));
        assertTrue(app.click("dCAl"));
        assertEquals("Please enter your email", ShadowToast.getTextOfLatestToast());
        assertTrue(app.type("dCFI", "user@example.org"));
        assertTrue(app.click("dCAl"));
        // Exactly one post reaches "/5/", then the success toast appears.
        assertTrue(app.waitFor(() -> BackendStandIn.get().received("/5/").size() == posts + 1, 5000));
        assertTrue(app.waitFor(() -> "Submitted, thank you".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // Clearing toasts proves the next toast comes from the second submit, which must post
        // nothing more.
        ShadowToast.reset();
        assertTrue(app.click("dCAl"));
        assertEquals("Submitted, thank you", ShadowToast.getTextOfLatestToast());
        app.waitFor(() -> false, 300);
        assertEquals(posts + 1, BackendStandIn.get().received("/5/").size());
    }

    @Test
    public void homeShowsTheBannerAndReportsDataPointsUnlessSubscribed() throws Exception {
        AppDriver.startBackend();
        int points = BackendStandIn.get().received("/datapoint/").size();
        AppDriver app = new AppDriver();
        app.openHome();
        // The banner container's first child is the ad view, and a data point is posted.
        assertTrue(((ViewGroup) app.current().findViewById(R.id.dcnW)).getChildAt(0) instanceof MaxAdView);
        assertTrue(app.waitFor(() -> BackendStandIn.get().received("/datapoint/").size() > points, 5000));

        // Once the enabled flag is on, a new start leaves the banner container empty.
        SettingsStore.getInstance().setEnabled(true);
        AppDriver subscribed = new AppDriver();
        subscribed.openHome();
        assertEquals(0, ((ViewGroup) subscribed.current().findViewById(R.id.dcnW)).getChildCount());
    }
}
