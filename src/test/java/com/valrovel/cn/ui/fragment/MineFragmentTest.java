/*
 * Tests the "mine" tab of the main screen. setUp starts the server as a visitor, sets first_open
 * and turns the sign-in notice off. openMine builds MainActivity, taps the tab, idles the looper
 * and keeps the MineFragment's view. The tests cover the visitor layout with its update dialog and
 * ad banner, an account's user centre and invite-code copy, and the sign-in reminder switch. That
 * switch writes to and deletes from an in-memory calendar provider registered under the
 * CalendarContract authority, and reminders reads back the start times of events titled 闲看签到提醒.
 */
package com.valrovel.cn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrovel.baseutils.ApiUrls;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.ApiCalls;
import com.valrovel.cn.MainActivity;
import com.valrovel.cn.R;
import com.valrovel.cn.StandInClient;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.read.NovelDetailActivity;
import com.valrovel.cn.util.UserManager;
import com.valrovel.cn.widget.UpdateDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private ActivityController<MainActivity> controller;
    private View mine;

    @Before
    public void setUp() {
        TestSupport.startServer();
        UserManager.saveToken("");
        StandInClient.visitor();
        // first_open set to true is the state in which the visitor test expects the update dialog.
        SpUtils.putBoolean("first_open", true);
        // The sign-in notice starts off, so turning the switch on in the calendar test is a real
        // change.
        SpUtils.putBoolean(AppConstants.DAY_SIGN_NOTICE_KEY, false);
    }

    @After
    public void tearDown() {
        controller.destroy();
        // The token is cleared again because the account test switches to an account during its
        // run.
        UserManager.saveToken("");
    }

    private void openMine() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.ll4).performClick();
        // Idling commits the tab switch's fragment transaction before MineFragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        mine = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
    }

    private static boolean updateOffered() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing UpdateDialog counts. Any other latest dialog, a dismissed one or none
        // gives false.
        return dialog instanceof UpdateDialog && dialog.isShowing();
    }

    @Test
    public void aVisitorIsAskedToSignInAndIsOfferedTheNewerVersion() {
        openMine();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_info_unload).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_info_load).getVisibility());

        // First open: the stand-in's 1.0.1 is newer than the app's 1.0.0.
        assertTrue(TestSupport.waitFor(MineFragmentTest::updateOffered));
        Dialog update = ShadowDialog.getLatestDialog();
        // The dialog text must equal the remark the server returns for its version query.
        assertEquals(StandInClient.get(ApiUrls.VERSION_QUERY_URL).get("remark").getAsString(),
                ((TextView) update.findViewById(R.id.tv_content)).getText().toString());
        update.findViewById(R.id.iv_cancel).performClick();
        assertTrue(!update.isShowing());

        // The banner of the areaUserCenterTop placement opens its book.
        View ad = mine.findViewById(R.id.iv_ad);
        assertTrue(TestSupport.waitFor(() -> ad.getVisibility() == View.VISIBLE));
        ad.performClick();
        // The ad banner opens the detail screen for article 1007.
        assertEquals(1007, shadowOf(controller.get()).getNextStartedActivity().getIntExtra(NovelDetailActivity.EXTRA_ARTICLE_ID, 0));
    }

    @Test
    public void anAccountSeesItsUserCentre() {
        StandInClient.account();
        // The user centre is read through StandInClient before the screen opens, so the expected
        // nickname and invitation code come from the same account.
        JsonObject centre = StandInClient.get(ApiUrls.USER_CENTER_URL);
        String code = centre.getAsJsonObject("userInfo").get("invitationCode").getAsString();
        openMine();
        TextView name = mine.findViewById(R.id.tv_name);
        assertTrue(TestSupport.waitFor(() -> name.length() > 0));
        assertEquals(centre.getAsJsonObject("userInfo").get("nickname").getAsString(), name.getText().toString());
        assertEquals("邀请码 " + code, ((TextView) mine.findViewById(R.id.tv_yqm)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_info_load).getVisibility());

        mine.findViewById(R.id.ll_info_load).performClick();
        // Clicking the info block copies the bare invitation code, without the label the screen
        // shows.
        ClipboardManager clipboard = (ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ApiCalls.toasted("复制邀请码成功"));
    }

    @Test
    public void theSignInReminderIsACalendarEventUntilSwitchedOff() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // The provider is registered before openMine, so the fragment's calendar reads and writes
        // land in this in-memory table.
        Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        openMine();
        Switch sign = mine.findViewById(R.id.sw_sign);

        // The time is taken before the switch flips. The event start must fall in the one-minute
        // window a day later; for example, with before = 0 the start must lie in [86400000,
        // 86460000).
        long before = System.currentTimeMillis();
        sign.setChecked(true);
        assertTrue(TestSupport.waitFor(() -> reminders().size() == 1));
        assertTrue(SpUtils.getBoolean2(AppConstants.DAY_SIGN_NOTICE_KEY, false));
        long start = reminders().get(0);
        assertTrue(start >= before + DateUtils.DAY_IN_MILLIS && start < before + DateUtils.DAY_IN_MILLIS + 60000);

        sign.setChecked(false);
        assertTrue(TestSupport.waitFor(() -> reminders().isEmpty()));
        // The default is true, so this passes only when false was actually stored.
        assertTrue(!SpUtils.getBoolean2(AppConstants.DAY_SIGN_NOTICE_KEY, true));
    }

    /** Start times of the calendar's sign-in events. */
    private static List<Long> reminders() {
        List<Long> starts = new ArrayList<>();
        // The query can return null, which the loop condition handles by returning an empty list.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events.DTSTART}, CalendarContract.Events.TITLE + " = ?", new String[]{"闲看签到提醒"}, null)) {
            while (c != null && c.moveToNext()) {
                starts.add(c.getLong(0));
            }
        }
        return starts;
    }

    /** The device's calendar for this test: one SQLite table per path (calendars, events, reminders). */
    public static class Calendar extends ContentProvider {
        /**
         * SQLiteDatabase.create(null) makes an in-memory database, so each provider instance
         * starts empty.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            for (String table : new String[]{"calendars", "events", "reminders"}) {
                // Each table starts with only _id and title; addColumns adds any other column the
                // first time a query or insert names it.
                db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title)");
            }
            return true;
        }

        private static String table(Uri uri) {
            return uri.getPathSegments().get(0);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Adding every projected column first keeps the SELECT from failing on columns never
            // inserted; a null projection adds none.
            addColumns(table(uri), projection == null ? new String[0] : projection);
            return db.query(table(uri), projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            addColumns(table(uri), values.keySet().toArray(new String[0]));
            // The returned URI ends in the new row id, or in -1 if the insert failed.
            return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
        }

        private void addColumns(String table, String[] columns) {
            for (String column : columns) {
                try (Cursor c = db.rawQuery("SELECT 1 FROM pragma_table_info(?) WHERE name = ?", new String[]{table, column})) {
                    if (!c.moveToFirst()) {
                        db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column);
                    }
                }
            }
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes the rows the selection matches, which is how the switch removes its event
            // when turned off.
            return db.delete(table(uri), selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
