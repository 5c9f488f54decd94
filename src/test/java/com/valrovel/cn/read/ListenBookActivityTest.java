/*
 * Tests the audio-book flow for book 1025 under Robolectric. setUp starts the local ApiServer,
 * clears the toast throttle, initialises the ad SDK holder and maps any bind to MusicService onto
 * one real MusicService binder, which the tests query to see whether audio plays. openDetail saves
 * a reading position and opens NovelDetailActivity so the 60-chapter index is cached; audioFile
 * registers a ten-minute ShadowMediaPlayer entry for a chapter's download path. Players are then
 * launched per chapter. Bubble tests pull FloatingWindowService intents off the application
 * shadow, run the service themselves and find its overlay through the window manager shadow.
 */
package com.valrovel.cn.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valrovel.baseutils.FileUtils2;
import com.valrovel.cn.R;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.read.util.FloatingWindowService;
import com.valrovel.cn.read.util.MusicService;
import com.valrovel.cn.read.util.ReadUtils;
import com.valrovel.cn.read.util.SaveHelper;
import com.valrovel.cn.read.util.bookPageUtil.ReadInfo;
import com.valrovel.cn.util.TTAdManagerHolder;
import com.valrovel.cn.widget.AdTipsDialog;
import com.valrovel.statistics.Reporter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Collections;

import stubserver.ApiServer;

/** The listen gate, the player and the floating mini player, on the 60-chapter book. */
@RunWith(RobolectricTestRunner.class)
public class ListenBookActivityTest {

    /**
     * The server lists 60 chapters for this book, with ids 102501 for the first through 102560 for
     * the last, as the chapter-walk test uses.
     */
    private static final int BOOK = 1025;
    private Application app;
    /**
     * One binder for the whole test; every player and bubble that binds gets it, so isPlaying()
     * here reflects what they did.
     */
    private MusicService.MyBinder music;

    @Before
    public void setUp() {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        TestSupport.allowNextToast();
        // the splash starts the ad SDKs on every launch
        TTAdManagerHolder.init(app);
        // The host binds MusicService: its binder is handed to whoever binds.
        music = (MusicService.MyBinder) Robolectric.buildService(MusicService.class).create().get().onBind(null);
        // The shadow application answers a bind for this component with the binder above, rather
        // than creating another MusicService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), music);
    }

    @After
    public void stopPlayer() {
        // ends MusicService's position thread, which runs while the player plays
        if (music.isPlaying()) {
            music.stop();
        }
    }

    /** The detail page caches the book's detail and chapter index, as before any listening. */
    private NovelDetailActivity openDetail(int readIndex) {
        ReadInfo info = new ReadInfo();
        info.captureIndex = readIndex;
        // The key is the book id followed by a fixed suffix, e.g. 1025BookPageFactory_draw_info;
        // captureIndex is zero-based, so openDetail(2) points at the third chapter, 102503.
        SaveHelper.saveObject(app, BOOK + "BookPageFactory_draw_info", info);
        Intent intent = new Intent(app, NovelDetailActivity.class).putExtra(NovelDetailActivity.EXTRA_ARTICLE_ID, BOOK);
        NovelDetailActivity detail = Robolectric.buildActivity(NovelDetailActivity.class, intent).setup().get();
        // The index arrives asynchronously; 60 keys means the whole chapter list has been cached.
        assertTrue(TestSupport.waitFor(() -> ReadUtils.getKeyList(app, BOOK).size() == 60));
        return detail;
    }

    /** The host knows each chapter's audio: each lasts ten minutes, so none ends during a test. */
    private static File audioFile(int chapterId) {
        // Path under the app's download files, e.g. novel/1025/102503captureAudio.mp3; the player
        // writes the file there, as the tests check with exists() and length().
        File file = new File(FileUtils2.getFilesFile("download"), "novel/" + BOOK + "/" + chapterId + "captureAudio.mp3");
        // 600000 ms is ten minutes, which is also the maximum the seek bar must reach; the second
        // argument is a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(600000, 0));
        return file;
    }

    private ListenBookActivity openPlayer(int chapterId) {
        return playerController(chapterId).get();
    }

    /**
     * setup() runs create through resume; the controller is returned so a test can later pause,
     * stop and destroy the activity itself.
     */
    private ActivityController<ListenBookActivity> playerController(int chapterId) {
        Intent intent = new Intent(app, ListenBookActivity.class)
                .putExtra(ListenBookActivity.BOOK_ID, BOOK).putExtra(ListenBookActivity.CAPTURE_ID, chapterId);
        return Robolectric.buildActivity(ListenBookActivity.class, intent).setup();
    }

    private static String title(ListenBookActivity player) {
        return ((TextView) player.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void listenGateLeadsToThePlayerWhichPlaysTheChapterAudio() {
        NovelDetailActivity detail = openDetail(2);
        shadowOf(detail).clickMenuItem(R.id.action_listen);
        // The gate dialog appears after the menu click is handled, so the latest dialog is polled
        // rather than read at once.
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AdTipsDialog));
        AdTipsDialog gate = (AdTipsDialog) ShadowDialog.getLatestDialog();
        assertEquals("客官，听书需要观看完一段完整小视频", ((TextView) gate.findViewById(R.id.tv_content)).getText().toString());
        // The reward video stand-in has no ad, so its error opens the player at the reading position.
        gate.findViewById(R.id.tv_btn).performClick();
        // A one-element array lets the lambda store the intent it found; each poll consumes one
        // started activity, skipping any that are not ListenBookActivity.
        Intent[] opened = new Intent[1];
        assertTrue(TestSupport.waitFor(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null
                && opened[0].getComponent().getClassName().equals(ListenBookActivity.class.getName())));
        assertEquals(102503, opened[0].getIntExtra(ListenBookActivity.CAPTURE_ID, 0));

        // Registered before the player is built so that its MediaPlayer finds the ten-minute
        // duration for this path.
        File audio = audioFile(102503);
        ListenBookActivity player = Robolectric.buildActivity(ListenBookActivity.class, opened[0]).setup().get();
        SeekBar seekBar = player.findViewById(R.id.listen_seekbar);
        assertTrue(TestSupport.waitFor(() -> music.isPlaying() && seekBar.getMax() == 600000));
        assertTrue(audio.length() > 44);
        assertEquals("第三章 旧日志", title(player));
        // The play button's selected state mirrors playback; the click below pauses at once, so
        // isPlaying is asserted without waiting.
        assertTrue(player.findViewById(R.id.iv_play).isSelected());

        player.findViewById(R.id.iv_play).performClick();
        assertFalse(music.isPlaying());
    }

    @Test
    public void nextChapterPlaysItAndMovesTheReadingPosition() {
        openDetail(2);
        audioFile(102503);
        File next = audioFile(102504);
        ListenBookActivity player = openPlayer(102503);
        assertTrue(TestSupport.waitFor(music::isPlaying));

        player.findViewById(R.id.iv_next).performClick();
        // Three things must hold together: the next chapter's audio was written, the title moved
        // to chapter four and playback resumed.
        assertTrue(TestSupport.waitFor(() -> next.exists() && "第四章 海鸥".equals(title(player)) && music.isPlaying()));
        // captureIndex 3 is the zero-based index of 102504, so walking chapters also moves the
        // saved reading position.
        assertEquals(3, ((ReadInfo) SaveHelper.getObject(app, BOOK + "BookPageFactory_draw_info")).captureIndex);
    }

    @Test
    public void chapterWalkStopsAtBothEnds() {
        openDetail(0);
        audioFile(102501);
        ListenBookActivity first = openPlayer(102501);
        assertTrue(TestSupport.waitFor(music::isPlaying));
        first.findViewById(R.id.iv_pre).performClick();
        // 102501 is index 0, so the previous button only shows a toast and the title stays on
        // chapter one.
        assertEquals("已经是第一章", ShadowToast.getTextOfLatestToast());
        assertEquals("第一章 初到岛上", title(first));
        // Cleared again because the last-chapter toast follows the first-chapter one closely.
        TestSupport.allowNextToast();
        audioFile(102560);
        ListenBookActivity last = openPlayer(102560);
        assertTrue(TestSupport.waitFor(() -> "第六十章 灯还亮着".equals(title(last)) && music.isPlaying()));
        last.findViewById(R.id.iv_next).performClick();
        assertEquals("已经是最后一章", ShadowToast.getTextOfLatestToast());
        // The position saved by openDetail(0) is unchanged: opening the last chapter and the
        // refused next did not move it.
        assertEquals(0, ((ReadInfo) SaveHelper.getObject(app, BOOK + "BookPageFactory_draw_info")).captureIndex);
    }

    /** Shrinks the playing player into the bubble and runs the service the player started. */
    private ServiceController<FloatingWindowService> shrinkToBubble(ListenBookActivity player) {
        Intent started;
        do {
            // Started services are consumed in order until FloatingWindowService appears; any
            // others are discarded, and null ends the search.
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !started.getComponent().getClassName().equals(FloatingWindowService.class.getName()));
        assertNotNull(started);
        assertEquals(BOOK, started.getIntExtra("BOOK_ID", 0));
        assertTrue(started.getBooleanExtra("PLAY_STATUS", false));
        // The player finishes itself when shrinking, so the bubble takes its place.
        assertTrue(player.isFinishing());
        // The service is built from the captured intent; startCommand passes flags 0 and start id
        // 1, as a startService call would.
        return Robolectric.buildService(FloatingWindowService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void floatingPlayerTogglesPlaybackAndItsCloseStopsTheService() {
        openDetail(4);
        audioFile(102505);
        ActivityController<ListenBookActivity> player = playerController(102505);
        assertTrue(TestSupport.waitFor(music::isPlaying));
        // With overlay permission granted the shrink goes straight to the bubble; the back-key
        // test covers the denied path.
        ShadowSettings.setCanDrawOverlays(true);
        player.get().findViewById(R.id.iv_min_mode).performClick();
        ServiceController<FloatingWindowService> bubble = shrinkToBubble(player.get());
        // the host destroys the finished player; the bubble still reaches the music
        player.pause().stop().destroy();
        View root = bubbleView(bubble.get());
        root.findViewById(R.id.iv_play).performClick();
        // Bubble taps reach the same binder, and the bubble's play icon tracks playback through
        // its selected state.
        assertTrue(TestSupport.waitFor(() -> !music.isPlaying()));
        assertFalse(root.findViewById(R.id.iv_play).isSelected());
        root.findViewById(R.id.iv_play).performClick();
        assertTrue(TestSupport.waitFor(music::isPlaying));

        // a player reopened from the bubble finds the music running and keeps it; shrunk again, one
        // tap toggles playback once
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, MusicService.class);
        // Lists MusicService among the services the ActivityManager shadow reports as running.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        // A tap on the bubble's root starts the full player; the test then destroys the bubble
        // itself.
        root.performClick();
        bubble.destroy();
        ActivityController<ListenBookActivity> again = Robolectric.buildActivity(ListenBookActivity.class, reopenedPlayer()).setup();
        // Checked right after setup: the reopened player did not restart or stop the music.
        assertTrue(music.isPlaying());
        again.get().findViewById(R.id.iv_min_mode).performClick();
        bubble = shrinkToBubble(again.get());
        again.pause().stop().destroy();
        root = bubbleView(bubble.get());
        root.findViewById(R.id.iv_play).performClick();
        assertTrue(TestSupport.waitFor(() -> !music.isPlaying()));

        // The bubble's close control stops MusicService; isStopped drains stopped-service intents
        // until it meets it.
        root.findViewById(R.id.iv_destroy).performClick();
        assertTrue(TestSupport.waitFor(() -> isStopped(MusicService.class)));
        assertFalse(music.isPlaying());
    }

    /** The player that a tap on the bubble opened. */
    private Intent reopenedPlayer() {
        Intent started;
        do {
            // Consumes started activities in order until the first ListenBookActivity intent.
            started = shadowOf(app).getNextStartedActivity();
        } while (!started.getComponent().getClassName().equals(ListenBookActivity.class.getName()));
        return started;
    }

    private static View bubbleView(FloatingWindowService bubble) {
        // Shadow.extract exposes the views added to the service's WindowManager; the bubble is the
        // one holding iv_destroy, and null means none is shown.
        ShadowWindowManagerImpl windows = Shadow.extract(bubble.getSystemService(WindowManager.class));
        for (View view : windows.getViews()) {
            if (view.findViewById(R.id.iv_destroy) != null) {
                return view;
            }
        }
        return null;
    }

    private boolean isStopped(Class<?> service) {
        Intent stopped;
        // Each call removes one intent from the stopped-services queue, so a second check for the
        // same service does not see it again.
        while ((stopped = shadowOf(app).getNextStoppedService()) != null) {
            if (stopped.getComponent().getClassName().equals(service.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void backWhilePlayingAsksForOverlayPermissionThenShowsTheBubble() {
        openDetail(1);
        audioFile(102502);
        ListenBookActivity player = openPlayer(102502);
        assertTrue(TestSupport.waitFor(music::isPlaying));
        ShadowSettings.setCanDrawOverlays(false);
        // Back while playing, with overlays denied, keeps the player open and requests the
        // permission instead of finishing.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("当前无权限，请授权", ShadowToast.getTextOfLatestToast());
        Intent request = shadowOf(player).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());
        assertFalse(player.isFinishing());

        ShadowSettings.setCanDrawOverlays(true);
        // receiveResult delivers the settings screen's reply to the player's onActivityResult;
        // with overlays now allowed, the player shrinks to the bubble.
        shadowOf(player).receiveResult(request, android.app.Activity.RESULT_OK, null);
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        FloatingWindowService bubble = shrinkToBubble(player).get();

        // a tap on the bubble brings the full player back, without loading the chapter again
        bubbleView(bubble).performClick();
        Intent reopened = reopenedPlayer();
        assertEquals(102502, reopened.getIntExtra(ListenBookActivity.CAPTURE_ID, 0));
        // NEED_LOAD is read with a default of true, so false proves the extra was set to false.
        assertFalse(reopened.getBooleanExtra(ListenBookActivity.NEED_LOAD, true));
    }

    @Test
    public void closingThePlayerStopsTheMusicAndReportsTheListening() {
        // the splash registers the install that reports carry
        Reporter.Companion.init(app);
        // Polled because the install registration completes on OkHttp's threads.
        assertTrue(TestSupport.waitFor(() -> Reporter.Companion.getInstallId() != null));
        openDetail(6);
        audioFile(102507);
        ListenBookActivity player = openPlayer(102507);
        assertTrue(TestSupport.waitFor(music::isPlaying));
        player.findViewById(R.id.tv_finish).performClick();
        assertFalse(music.isPlaying());
        // Not polled: the stop happens while the click is handled.
        assertTrue(isStopped(MusicService.class));
        assertTrue(player.isFinishing());
        // Searches every stats event the server received for one whose numeric id is 100026;
        // events whose id is absent or not a number are skipped.
        assertTrue(TestSupport.waitFor(() -> ApiServer.statsEvents().stream().anyMatch(e -> e.get("id") instanceof Number && ((Number) e.get("id")).intValue() == 100026)));
    }
}
