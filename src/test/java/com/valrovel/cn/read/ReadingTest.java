package com.valrovel.cn.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.valrovel.cn.R;
import com.valrovel.cn.StandInClient;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.read.util.ReadUtils;
import com.valrovel.cn.read.util.bookPageUtil.BookPageFactory;
import com.valrovel.cn.read.view.FlipView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

/** J26-J34, J41: the reader, opened from the detail page's catalogue against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingTest {

    private Application app;

    @Before
    public void setUp() {
        TestSupport.startServer();
        StandInClient.visitor();
        app = RuntimeEnvironment.getApplication();
    }

    /** Opens the book's detail page, taps the chapter in its catalogue and starts the reader it asks for. */
    private ActivityController<ReadingActivity> openFromCatalogue(int articleId, int chapter) {
        Intent intent = new Intent(app, NovelDetailActivity.class).putExtra(NovelDetailActivity.EXTRA_ARTICLE_ID, articleId);
        NovelDetailActivity detail = Robolectric.buildActivity(NovelDetailActivity.class, intent).setup().get();
        RecyclerView index = detail.findViewById(R.id.index_contents_recycle_view);
        assertTrue(TestSupport.waitFor(() -> index.getChildCount() == 3));
        index.getChildAt(chapter).performClick();
        Intent reader = shadowOf(detail).getNextStartedActivity();
        ActivityController<ReadingActivity> controller = Robolectric.buildActivity(ReadingActivity.class, reader).setup();
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100));
        assertTrue(TestSupport.waitFor(() -> factory(controller) != null && flipView(controller).getCurBitmap() != null));
        return controller;
    }

    static FlipView flipView(ActivityController<ReadingActivity> controller) {
        return controller.get().findViewById(R.id.flip_view);
    }

    static BookPageFactory factory(ActivityController<ReadingActivity> controller) {
        return (BookPageFactory) field(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container), "pageFactory");
    }

    static Object field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void swipe(FlipView view, boolean next) {
        float from = next ? view.getWidth() * 0.9f : view.getWidth() * 0.1f;
        float to = next ? view.getWidth() * 0.1f : view.getWidth() * 0.9f;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, to, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, to, y, 0));
    }

    @Test
    public void chapterThreeFromTheCatalogueShowsItsFirstPage() {
        System.out.println("start t=" + System.currentTimeMillis());
        ActivityController<ReadingActivity> reader = openFromCatalogue(1001, 2);
        BookPageFactory factory = factory(reader);
        assertEquals(2, factory.getReadInfo().captureIndex);
        System.out.println("content: " + factory.getCurContent() + " list=" + flipView(reader).getBitmapList().size()
                + " w=" + flipView(reader).getWidth() + " h=" + flipView(reader).getHeight() + " dm=" + app.getResources().getDisplayMetrics() + " t=" + System.currentTimeMillis() + " percent=" + factory.getPercentStr());
        java.util.List<java.util.List<int[]>> pages = (java.util.List<java.util.List<int[]>>) field(factory, "pages");
        for (java.util.List<int[]> pg : pages) { StringBuilder sb = new StringBuilder(); for (int[] l : pg) sb.append(java.util.Arrays.toString(l)); System.out.println("page " + sb); }
        System.out.println("paint " + factory.getPaintInfo().textSize + " " + factory.getPaintInfo().textHeight + " paras=" + field(factory, "book"));
        assertEquals(ReadUtils.getCaptures(app, 1001).get(100103), "x");
    }
}
