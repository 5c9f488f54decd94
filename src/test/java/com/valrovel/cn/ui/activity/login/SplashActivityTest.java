/*
 * Covers the splash screen's launch branches: a first launch with the consent dialog, where
 * disagreeing closes the app and agreeing registers the device and picks the next screen by
 * whether the server already knows it; a later launch that counts down and opens the main screen;
 * and a later launch without network that opens the downloaded books. Each test begins as a first
 * launch on a device id never seen before, and next() waits for the follow-up activity the splash
 * screen starts.
 */
package com.valrovel.cn.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.valrovel.baseutils.ApiUrls;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.baseutils.device.UniqueIdHolder;
import com.valrovel.cn.MainActivity;
import com.valrovel.cn.R;
import com.valrovel.cn.StandInClient;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.ui.activity.DownloadActivity;
import com.valrovel.cn.ui.activity.settings.PreferenceActivity;

import java.lang.reflect.Field;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Application context, used for settings, the content resolver and the connectivity service.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // A device the stand-in has not seen yet (the id is kept in a static once read).
        Field id = UniqueIdHolder.class.getDeclaredField("uniqueId");
        id.setAccessible(true);
        id.set(null, null);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        // The app's settings outlive a test in this JVM: start as a first launch.
        SpUtils.putBoolean(AppConstants.IS_FIRST_KEY, true);
        // Clearing the visitor token means a token present after agreeing must have been stored by
        // this launch.
        SpUtils.putString(AppConstants.VISITOR_TOKEN_KEY, "");
    }

    /**
     * Waits until the splash screen starts an activity, holding it in a one-element array because
     * the lambda cannot assign a local.
     */
    private Intent next(SplashActivity splash) {
        Intent[] next = new Intent[1];
        assertTrue(TestSupport.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
        return next[0];
    }

    /**
     * Builds a first-launch splash, taps agree on the consent dialog and checks that the dialog
     * closed.
     */
    private SplashActivity agree() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tv_agree).performClick();
        assertFalse(consent.isShowing());
        return splash;
    }

    @Test
    public void disagreeingClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(splash.isFinishing());
        // Disagreeing leaves the first-launch flag set, so the next launch still counts as a first
        // one.
        assertTrue(SpUtils.getBoolean2(AppConstants.IS_FIRST_KEY, false));
    }

    @Test
    public void agreeingOnANewDeviceStoresTheVisitorAndAsksForReadingTaste() {
        SplashActivity splash = agree();
        Intent next = next(splash);
        assertEquals(PreferenceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        assertTrue(splash.isFinishing());

        assertFalse(SpUtils.getBoolean2(AppConstants.IS_FIRST_KEY, true));
        assertTrue(SpUtils.getBoolean2(AppConstants.IS_NEW_DEVICE_KEY, false));
        // Agreeing stores the chosen host and a host list of three comma-separated entries.
        assertTrue(SpUtils.getString2(AppConstants.HOST_KEY, "").startsWith("https://api"));
        assertEquals(3, SpUtils.getString2(AppConstants.HOST_LIST_KEY, "").split(",").length);
        // The stored token is one the stand-in knows.
        assertFalse(SpUtils.getString2(AppConstants.VISITOR_TOKEN_KEY, "").isEmpty());
        StandInClient.get(ApiUrls.HOBBY_QUERY_URL);
    }

    @Test
    public void aKnownDeviceGoesStraightToTheMainScreen() {
        // Registering this device id first makes the server treat the launch as a known device, so
        // agreeing leads to the main screen and the new-device flag stays false.
        StandInClient.post(ApiUrls.DEVICE_REGISTER_URL, "{\"device\":\"" + UniqueIdHolder.getUniqueId(app) + "\"}");
        Intent next = next(agree());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SpUtils.getBoolean2(AppConstants.IS_NEW_DEVICE_KEY, true));
    }

    @Test
    public void aLaterLaunchCountsDownTheLaunchPlacementThenOpensTheMainScreen() {
        // Not a first launch and a visitor already set up, so no consent dialog shows and the
        // launch placement's countdown runs instead.
        SpUtils.putBoolean(AppConstants.IS_FIRST_KEY, false);
        StandInClient.visitor();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertTrue(TestSupport.waitFor(() -> splash.<android.widget.TextView>findViewById(R.id.tv_time).getText().toString().endsWith("秒")));
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        // A version string is stored on the way to the main screen.
        assertFalse(SpUtils.getString2(AppConstants.VERSION_KEY, "").isEmpty());
    }

    @Test
    public void aLaterLaunchWithoutNetworkOpensTheDownloadedBooks() {
        SpUtils.putBoolean(AppConstants.IS_FIRST_KEY, false);
        StandInClient.visitor();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network sends the launch offline; the intent is read without waiting
        // because this branch starts the saved-books list during setup.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        assertTrue(splash.isFinishing());
    }
}
