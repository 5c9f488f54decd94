/*
 * Lists the books saved in the LitePal table of BookDataBaseBean and opens a book's detail page on
 * click. With type 0 it also shows a panel for one book. That mode starts MyIntentService with the
 * book id, chapter index and preFifty flag, and listens on a local broadcast for that book's
 * progress. The panel's icon toggles between a paused state and restarting the service. The
 * panel's book is removed from the list below it. Any other type, including the default 1, shows
 * only the list.
 */
package com.valrovel.cn.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrovel.cn.R;
import com.valrovel.cn.adapter.DownloadAdapter;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.bean.BookDataBaseBean;
import com.valrovel.cn.read.NovelDetailActivity;
import com.valrovel.cn.read.util.MyIntentService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DownloadActivity extends BaseTitleActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.cl_download)
    ConstraintLayout clDownload;
    private DownloadAdapter adapter;
    /**
     * 0 selects the download panel; any other value hides it.
     */
    private int type;
    private List<BookDataBaseBean> books = new ArrayList<>();
    private int bookId;
    /**
     * The chapter to request from the service. Each accepted progress broadcast overwrites it, so
     * a restart from the icon sends the last reported chapter.
     */
    private int chapterIndex;
    private boolean preFifty = true;
    private LocalBroadcastManager broadcastManager;
    private MyBroadcastReceiver receiver;
    /**
     * Starts true. The receiver updates the panel only while this is true, and each icon click
     * flips it.
     */
    private boolean paused = true;
    private int captureId = 0;

    public static void open(Activity activity, int type) {
        Intent intent = new Intent(activity, DownloadActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Supplies everything type 0 reads: the panel's name, the book id, the starting chapter and
     * preFifty.
     */
    public static void openDownload(Activity activity, String name, int type, int bookId, int chapterIndex, boolean preFifty) {
        Intent intent = new Intent(activity, DownloadActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        intent.putExtra("bookId", bookId);
        intent.putExtra("currentChapterIndex", chapterIndex);
        intent.putExtra("preFifty", preFifty);
        activity.startActivity(intent);
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_download;
    }

    @Override
    protected String getTitleName() {
        return "下载列表";
    }

    @Override
    protected void initBodyView(View rootView) {
        // A missing "type" extra defaults to 1, the list-only mode.
        type = getIntent().getIntExtra("type", 1);
        books = DataSupport.findAll(BookDataBaseBean.class);
        if (type == 0) {
            clDownload.setVisibility(View.VISIBLE);
            tvName.setText(getIntent().getStringExtra("name"));
            broadcastManager = LocalBroadcastManager.getInstance(this);
            receiver = new MyBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            // This action string, trailing space included, must equal the one senders broadcast
            // and the case label in onReceive, or no progress arrives.
            intentFilter.addAction("ACTION_TYPE_DOWNLOAD ");
            broadcastManager.registerReceiver(receiver, intentFilter);

            bookId = getIntent().getIntExtra("bookId", 0);
            // An iterator is used because removing inside a for-each would throw
            // ConcurrentModificationException. Every row with this book id is removed, not just
            // the first.
            Iterator<BookDataBaseBean> iterator = books.iterator();
            while (iterator.hasNext()) {
                BookDataBaseBean item = iterator.next();
                if (bookId == item.getBookId()) {
                    iterator.remove();
                }
            }
            chapterIndex = getIntent().getIntExtra("currentChapterIndex", 0);
            preFifty = getIntent().getBooleanExtra("preFifty", true);


            // A negative index such as -1 is clamped to 0 before it is sent as CAPTURE_ID.
            Intent intent = new Intent(this, MyIntentService.class);
            intent.putExtra("BOOK_ID", bookId);
            //如果是负数
            if (chapterIndex < 0) chapterIndex = 0;
            // The first request sends the incoming chapter index as CAPTURE_ID.
            intent.putExtra("CAPTURE_ID", chapterIndex);
            intent.putExtra("preFifty", preFifty);
            startService(intent);

            clDownload.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    NovelDetailActivity.open(DownloadActivity.this, bookId);
                }
            });

            iv.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // When paused is true, the click only switches the icon to start and shows the
                    // paused text. When it is false, the click restarts the service from the
                    // stored chapterIndex. Either way the flag flips afterwards.
                    if (paused) {
                        iv.setBackgroundResource(R.mipmap.icon_download_start);
                        tvState.setText("已暂停");
                    } else {
                        iv.setBackgroundResource(R.mipmap.icon_download_pause);
                        Intent intent = new Intent(DownloadActivity.this, MyIntentService.class);
                        intent.putExtra("BOOK_ID", bookId);
                        //如果是负数
                        if (chapterIndex < 0) chapterIndex = 0;
                        intent.putExtra("CAPTURE_ID", chapterIndex);
                        intent.putExtra("preFifty", preFifty);
                        startService(intent);
                    }
                    paused = !paused;
                }
            });
        } else {
            clDownload.setVisibility(View.GONE);
        }

        adapter = new DownloadAdapter();
        // This layout manager disables the list's own vertical scrolling.
        rv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv.setAdapter(adapter);

        adapter.setNewData(books);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                NovelDetailActivity.open(DownloadActivity.this, adapter.getItem(i).getBookId());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only type 0 creates the manager and receiver, so this check skips unregistering in
        // list-only mode.
        if (broadcastManager != null)
            broadcastManager.unregisterReceiver(receiver);
        if (receiver != null)
            receiver.clearAbortBroadcast();
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        @SuppressLint("SetTextI18n")
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "ACTION_TYPE_DOWNLOAD ":
                    if (!paused) return;
                    int bookId = intent.getIntExtra("bookId", 0);
                    // Broadcasts for other books are ignored.
                    if (bookId != DownloadActivity.this.bookId) return;
                    int chaptureId = intent.getIntExtra("chaptureId", 0);
                    chapterIndex = chaptureId;
                    int type = intent.getIntExtra("type", 0);
                    int chaptureSize = intent.getIntExtra("chaptureSize", 0);
                    // Type 1 means the download is still running; any other value is treated as
                    // finished and hides the toggle icon.
                    if (type == 1) {
                        iv.setBackgroundResource(R.mipmap.icon_download_pause);
                        tvState.setText("正在下载");
                    } else {
                        iv.setVisibility(View.GONE);
                        tvState.setText("下载完成");
                    }
                    // Multiplying before dividing keeps the percentage from truncating to 0. For
                    // example, chaptureId 30 of chaptureSize 120 gives 3000 / 120 = 25 and shows
                    // "30/120", whereas 30 / 120 alone would be 0.
                    int progress = (chaptureId * 100) / chaptureSize;
                    pb.setProgress(progress);
                    tvProgress.setText(chaptureId + "/" + chaptureSize);

                    break;
            }
        }
    }
}
