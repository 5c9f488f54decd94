package com.valrovel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.valrovel.cn.bean.AdTabClickEvent;
import com.valrovel.cn.read.NovelDetailActivity;
import com.valrovel.cn.read.ReadingActivity;
import com.valrovel.cn.read.util.ReadUtils;
import com.valrovel.cn.ui.activity.BridgeActivity;
import com.valrovel.cn.ui.activity.login.SplashActivity;
import com.valrovel.cn.ui.fragment.BookStoreFragment;
import com.valrovel.cn.ui.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        TestSupport.startServer();
        StandInClient.visitor();
    }

    @After
    public void tearDown() {
        // controller stays null when a test fails before calling main().
        if (controller != null) {
            controller.destroy();
        }
    }

    private MainActivity main() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** A link opens the splash, which leads to the main screen; the link's data waits there. */
    private static void link(String link) {
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(bridge).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bridge.isFinishing());
    }

    @Test
    public void theBottomBarSwitchesBetweenShelfStoreAndMine() {
        MainActivity main = main();
        ViewPager vp = main.findViewById(R.id.vp);
        assertEquals(View.GONE, main.findViewById(R.id.ll3).getVisibility());
        assertEquals(0, vp.getCurrentItem());

        main.findViewById(R.id.ll4).performClick();
        // Idling the main looper runs the page switch and fragment creation posted by the click
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, vp.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment));

        // The mine page's banner switches a store channel: the store comes to the front.
        AdTabClickEvent event = new AdTabClickEvent();
        event.setType("maleChannel");
        EventBus.getDefault().post(event);
        // No looper idle comes between the post and this assert, so the switch to page 1 has to
        // happen during the post.
        assertEquals(1, vp.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BookStoreFragment));
    }

    @Test
    public void aDetailLinkOpensTheBookAndASecondChapterLinkOpensTheReaderThere() {
        // The link is stored before MainActivity exists, so main() acts on it at creation and
        // opens the detail screen for article 1003.
        link("https://novel-api.example/detail?articleId=1003");
        MainActivity main = main();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NovelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1003, detail.getIntExtra(NovelDetailActivity.EXTRA_ARTICLE_ID, 0));

        // The main screen is already open: the next link reaches it as a new intent.
        link("https://novel-api.example/open-second-chapter?articleId=1002");
        // A new intent to the running controller makes the activity act on the second waiting
        // link.
        controller.newIntent(new Intent(main, MainActivity.class));
        Intent[] reader = new Intent[1];
        // waitFor polls because the reader is started asynchronously; the one-element array lets
        // the lambda hand out the started intent.
        assertTrue(TestSupport.waitFor(() -> (reader[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(ReadingActivity.class.getName(), reader[0].getComponent().getClassName());
        assertEquals(1002, reader[0].getIntExtra(ReadingActivity.EXTRA_BOOK_ID, 0));
        // The default of -1 makes a missing extra fail instead of matching.
        assertEquals(1, reader[0].getIntExtra(ReadingActivity.EXTRA_CAPTURE_POSITION, -1));
        // The reader finds the book and its chapter list stored.
        assertNotNull(ReadUtils.getDetail(main, 1002));
        assertTrue(ReadUtils.getKeyList(main, 1002).size() > 1);
    }
}
