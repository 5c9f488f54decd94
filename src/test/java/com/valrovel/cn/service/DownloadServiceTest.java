/*
 * Runs the update offered on the Mine tab end to end. A click in MainActivity brings up an
 * UpdateDialog, and its update button switches to an UpdateProgressDialog while DownloadService
 * fetches the APK. The service then starts an ACTION_VIEW install intent for a content URI with
 * read permission granted. The test opens the downloaded file as a zip and checks its version
 * entry, then waits for the main screen to finish. Binding works only because setUp registers the
 * service's binder with the application shadow.
 */
package com.valrovel.cn.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.valrovel.baseutils.FileUtils2;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.MainActivity;
import com.valrovel.cn.R;
import com.valrovel.cn.StandInClient;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.widget.UpdateDialog;
import com.valrovel.cn.widget.UpdateProgressDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.zip.ZipFile;

/** The newer version offered on Mine is downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    /**
     * The Robolectric application, used to register the binder and to read started activities.
     */
    private Application app;

    @Before
    public void setUp() {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        // app settings outlive a test: a visitor opening Mine for the first time
        StandInClient.visitor();
        // Mine behaves as on its first opening, since app settings persist across tests.
        SpUtils.putBoolean("first_open", true);
        // The host binds DownloadService: its binder is handed to whoever binds.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // Robolectric does not start a service for bindService on its own. Registering this binder
        // makes any bind to DownloadService connect to the instance created here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));
    }

    @Test
    public void updateDownloadsTheApkAndOpensTheInstaller() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click on ll4 must end, asynchronously, in an UpdateDialog.
        main.findViewById(R.id.ll4).performClick();
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateProgressDialog);

        // A one-element array, so the polling lambda can keep the intent it found.
        Intent[] install = new Intent[1];
        // Each poll takes the next started activity, so intents other than ACTION_VIEW are
        // consumed and passed over until the installer's arrives.
        assertTrue(TestSupport.waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction())));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK is offered through the app's content provider authority. The read-grant flag
        // lets the installer open the URI.
        assertEquals("com.valrovel.cn.provider", install[0].getData().getAuthority());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(FileUtils2.getFilesFile("download"), "newApp.apk");
        // The downloaded file must open as a zip, and its version.txt must contain
        // versionName=1.0.1 followed by a newline.
        try (ZipFile zip = new ZipFile(apk)) {
            assertEquals("versionName=1.0.1\n", new String(zip.getInputStream(zip.getEntry("version.txt")).readAllBytes(), "UTF-8"));
        }
        // Once the installer is started, the main screen finishes.
        assertTrue(TestSupport.waitFor(main::isFinishing));
    }
}
