package com.valrovel.cn;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import com.valrovel.cn.widget.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start on this host: `mvn test -Dtest=StartApp`. Starts the API stand-in, launches the
 * manifest's launcher activity and lets the app run its own flow (consent, visitor login, reading
 * taste, main screen), tapping as a person would, and writes a PNG of each screen it reaches into
 * target/screens/. Named so that the default `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    private final File screens = new File("target/screens");
    private int shots;

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        screens.mkdirs();
        for (File old : screens.listFiles()) {
            old.delete();
        }
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launcher);
        Activity splash = launch(launcher);

        // Privacy consent
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()));
        shot("consent", splash);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();

        // Visitor login, then the reading-taste screen for a new device
        Activity preferences = follow(splash);
        RecyclerView chips = preferences.findViewById(R.id.rv_flex);
        assertTrue(TestSupport.waitFor(() -> chips.getChildCount() > 1));
        chips.getChildAt(0).performClick();
        chips.getChildAt(1).performClick();
        settle();
        shot("preferences", preferences);
        preferences.findViewById(R.id.tv_confirm).performClick();

        // Main screen: bookshelf, book store, mine
        Activity main = follow(preferences);
        TextView readTime = main.findViewById(R.id.tv_read_time);
        RecyclerView block = main.findViewById(R.id.recycle_view_block);
        assertTrue(TestSupport.waitFor(() -> readTime.length() > 0 && block.getChildCount() > 0));
        settle();
        shot("main-bookshelf", main);
        main.findViewById(R.id.ll2).performClick();
        RecyclerView storeTabs = main.findViewById(R.id.rv_tab);
        assertTrue(TestSupport.waitFor(() -> storeTabs.getChildCount() > 0));
        // The mine page, made beside the store, checks the version on first open.
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        settle();
        shot("update-offer", main);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel).performClick();
        settle();
        shot("main-bookstore", main);
        main.findViewById(R.id.ll4).performClick();
        settle();
        shot("main-mine", main);
    }

    private Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the screen opens its next screen, then runs that one. */
    private Activity follow(Activity from) throws ClassNotFoundException {
        Intent[] next = new Intent[1];
        assertTrue("nothing opened after " + from.getClass().getSimpleName(),
                TestSupport.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null));
        System.out.println("screen: opened " + next[0].getComponent().getShortClassName());
        return launch(next[0]);
    }

    /** Lets pending answers and image loads arrive for a moment. */
    private void settle() {
        long end = System.currentTimeMillis() + 1500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Draws the activity's window, and any dialog shown over it, into a PNG. */
    private void shot(String name, Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && unwrap(dialog.getContext()) == activity) {
                View window = dialog.getWindow().getDecorView();
                canvas.drawColor(0x99000000);
                int gravity = dialog.getWindow().getAttributes().gravity;
                float y = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                        ? decor.getHeight() - window.getHeight() : (decor.getHeight() - window.getHeight()) / 2f;
                canvas.save();
                canvas.translate((decor.getWidth() - window.getWidth()) / 2f, y);
                window.draw(canvas);
                canvas.restore();
            }
        }
        File file = new File(screens, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getPath());
    }

    private static Object unwrap(Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
