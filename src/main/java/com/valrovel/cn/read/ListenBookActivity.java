/*
 * Plays one book chapter's audio through a started and bound music service, with previous and next
 * chapter buttons, a seek bar, and a hand-off to a floating window. onCreate stops any floating
 * window, starts and binds the service, and registers the broadcast receiver. initView reads the
 * book and chapter, then requests the chapter's audio list unless the service is already running
 * for the same book. A successful 87001 response stores the bean, downloads its first audio URL,
 * sets the file as the binder's data source and plays it. The last listened book id is kept under
 * "LISTEN_BOOK_ID", so a connection for a different book stops the old playback first.
 */
package com.valrovel.cn.read;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.ToastUtils;
import com.valrovel.baseutils.ToastUtils2;
import com.valrovel.cn.R;
import com.valrovel.cn.base.activity.BaseActivity;
import com.valrovel.cn.presenter.NovelPresenter;
import com.valrovel.cn.read.model.BookAudioBean;
import com.valrovel.cn.read.model.NovelBean;
import com.valrovel.cn.read.util.DownLoadUtils;
import com.valrovel.cn.read.util.FloatingWindowService;
import com.valrovel.cn.read.util.MusicService;
import com.valrovel.cn.read.util.PlayStateListener;
import com.valrovel.cn.read.util.ReadUtils;
import com.valrovel.cn.read.util.SaveHelper;
import com.valrovel.cn.read.util.bookPageUtil.ReadInfo;
import com.valrovel.myokhttp.HttpResponse;
import com.valrovel.statistics.Reporter;
import com.valrovel.statistics.entity.ReportData;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Registered as the PlayStateListener in setDataSource, so the service reports play state,
 * position and start through the callbacks below.
 */
public class ListenBookActivity extends BaseActivity implements View.OnClickListener, PlayStateListener {

    private static final String LOG_TAG = "ListenBookActivityss";
    /**
     * Assigned only in onServiceConnected; every control, the seek bar and the download callback
     * call through it, so it must be connected before they run.
     */
    private MusicService.MyBinder musicBinder;
    private ImageView preButton;
    private ImageView playButton;
    private ImageView nextButton;
    private ImageView minModeButton;
    /**
     * Kept in step by isPlayerPlaying; onKeyUp reads it to decide whether back hands playback to
     * the floating window.
     */
    private boolean playing = false;
    private SeekBar seekBar;
    private String audioPath;
    private BookAudioBean audioBean;
    public static final String BOOK_ID = "BOOK_ID";
    public static final String ACTION_TYPE_LISTEN = "ACTION_TYPE_LISTEN";
    public static final String CAPTURE_ID = "CAPTURE_ID";
    public static final String NEED_LOAD = "NEED_LOAD";
    private NovelBean.DataBean bookDetail;
    private NovelPresenter presenter;
    /**
     * Request code that onActivityResult matches after the overlay permission screen returns.
     */
    private static final int REQUEST_OVERLAY_PERMISSION = 0;
    /**
     * The one receiver that the floating window's broadcasts reach. It outlives its player, which
     * is destroyed once playback is handed to the floating window, and the next player replaces it.
     */
    private static MyBroadcastReceiver broadcastReceiver;
    private LocalBroadcastManager localBroadcastManager;
    private int bookId;
    /**
     * Book id saved by the previous visit, compared with bookId both here in initView and in
     * onServiceConnected.
     */
    private int preBookId;
    private int captureId;
    private ImageView coverView;
    private TextView finishView;
    private boolean needLoad;
    private TextView titleView;
    private Map<Integer, String> captureTitles;
    private boolean serviceRunning;
    /**
     * Ordered chapter ids of the book; the previous and next buttons move by position in this
     * list.
     */
    private List<Integer> captureIds;
    private MusicServiceConnection serviceConnection;
    /**
     * Set in onPlayStart and used for the listening-time report; it stays 0 if playback never
     * started.
     */
    private long startTimeMillis;

    private class MusicServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(LOG_TAG, "onServiceConnected");

            musicBinder = (MusicService.MyBinder) service;
            // A running service may still hold the previous book's audio, so it is stopped; the
            // new book's chapter is then loaded through the request made in initView.
            if (preBookId != bookId) {
                musicBinder.stop();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    public ListenBookActivity() {
    }

    /**
     * Needs audioBean with at least one list entry and a connected musicBinder. The downloaded
     * file is played from onFinish, and UI work in both callbacks is posted with runOnUiThread.
     */
    private void downloadAndPlayAudio() {
        new DownLoadUtils(new DownLoadUtils.DownloadCaptureListener() {

            @Override
            public void onStart(int progress) {

            }

            @Override
            public void onError() {
                // As after a failed chapter request, nothing here can be played.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showSuccessful();
                        // A failed download shows the network error toast and closes the screen,
                        // the same as a failed 87001 request.
                        ToastUtils2.showShort("网络异常");
                        finish();
                    }
                });
            }

            @Override
            public void onFinish(File audioFile, String audioUrl) {
                audioPath = audioFile.getPath();
                // Passing this activity as the listener routes the service's callbacks, such as
                // onPlayStart, back here.
                musicBinder.setDataSource(audioPath, ListenBookActivity.this);
                musicBinder.play();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(LOG_TAG, "runOnUiThread");
                        showSuccessful();
                        // The maximum is the track duration, so seek bar progress uses the same
                        // units as seekTo and the position callback.
                        seekBar.setMax(musicBinder.getDuration());
                        seekBar.setProgress(musicBinder.getCurrenPostion());
                        titleView.setText(captureTitles.get(captureId));
                    }
                });
            }

        }).downloadChapterAudio(audioBean.getData().getList().get(0).getAudioUrl(), bookId, captureId);
    }

    /**
     * 更新阅读记录中的章节索引
     */
    private void updateReadInfo(int index) {
        // Reading progress is stored under bookId + "BookPageFactory_draw_info". It is rewritten
        // only when a record exists and its index differs, so the reader reopens at the chapter
        // being listened to. The index is the position in captureIds, not the chapter id.
        ReadInfo readInfo = (ReadInfo) SaveHelper.getObject(ListenBookActivity.this, bookId + "BookPageFactory_draw_info");
        if (readInfo != null && readInfo.captureIndex != index) {
            Log.d(LOG_TAG, "updateReadInfo -> before: " + readInfo);
            readInfo.captureIndex = index;
            SaveHelper.saveObject(ListenBookActivity.this, bookId + "BookPageFactory_draw_info", readInfo);
            Log.d(LOG_TAG, "updateReadInfo -> after: " + readInfo);
        }
    }

    public static void open(Context context, int bookId, int captureId, boolean needLoad) {
        Intent intent = new Intent(context, ListenBookActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(BOOK_ID, bookId);
        intent.putExtra(CAPTURE_ID, captureId);
        intent.putExtra(NEED_LOAD, needLoad);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Missing extras default to book 1 and chapter 1.
        bookId = getIntent().getIntExtra(BOOK_ID, 1);
        // Read before the current bookId overwrites the key, so it holds the book from the
        // previous listen.
        preBookId = SaveHelper.getInt(this, "LISTEN_BOOK_ID");
        captureId = getIntent().getIntExtra(CAPTURE_ID, 1);
        SaveHelper.save(this, "LISTEN_BOOK_ID", bookId);
        needLoad = getIntent().getBooleanExtra(NEED_LOAD, true);
        Log.d(LOG_TAG, "captureId = " + captureId);
        Log.d(LOG_TAG, "bookId = " + bookId);
        Log.d(LOG_TAG, "preBookId = " + preBookId);

        presenter = new NovelPresenter(this);
        serviceRunning = ReadUtils.isServiceRunning(this, "com.valrovel.cn.read.util.MusicService");
        // Reopening for the same book while the service runs makes no request, so the current
        // playback continues. A new book, or no service, loads the chapter afresh.
        if (!serviceRunning || preBookId != bookId) {
            // 87001 is the code matched in onRequestDataSuccess and onRequestDataFaild; the
            // chapter id is sent as a string.
            presenter.queryChapterAudioList(BookAudioBean.class, 87001, captureId + "");
            showLoading();
        }
        captureIds = ReadUtils.getKeyList(this, bookId);
        coverView = (ImageView) findViewById(R.id.iv_cover);
        bookDetail = ReadUtils.getDetail(this, bookId);
        Glide.with(this).load(bookDetail.getCover()).into(coverView);

        minModeButton = (ImageView) findViewById(R.id.iv_min_mode);
        preButton = (ImageView) findViewById(R.id.iv_pre);
        playButton = (ImageView) findViewById(R.id.iv_play);
        nextButton = (ImageView) findViewById(R.id.iv_next);
        finishView = (TextView) findViewById(R.id.tv_finish);

        titleView = (TextView) findViewById(R.id.tv_title);
        captureTitles = ReadUtils.getCaptures(this, bookId);
        titleView.setText(captureTitles.get(captureId));

        finishView.setOnClickListener(this);
        minModeButton.setOnClickListener(this);
        preButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // dragging the seek bar seeks the player
        seekBar = findViewById(R.id.listen_seekbar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress from onPlayPositionCallback also fires this listener. Only user
                // drags seek; otherwise each position update would seek the player again.
                if (fromUser) {
                    musicBinder.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void isPlayerPlaying(boolean playState) {
        this.playing = playState;
        // This callback may arrive off the main thread, so the button's selected state is set on
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playButton.setSelected(playState);
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rechecks the permission after the settings screen. When it is granted, this makes the
        // same hand-off as startFloatingService, passing the book, chapter and current playing
        // state.
        if (requestCode == REQUEST_OVERLAY_PERMISSION) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(ListenBookActivity.this, FloatingWindowService.class);
                intent.putExtra(BOOK_ID, bookId);
                intent.putExtra("PLAY_STATUS", musicBinder.isPlaying());
                intent.putExtra(CAPTURE_ID, captureId);
                startService(intent);
                onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_min_mode:
                startFloatingService();
                break;
            case R.id.iv_pre:
                Log.d(LOG_TAG, "captureId = " + captureId);
                // indexOf gives -1 when the chapter is not in the list, and that case also shows
                // the first-chapter toast. For example, with [11, 12, 13] and captureId 12, index
                // 1 becomes 0, so chapter 11 is requested and 0 is saved as the reading index.
                int indexPre = captureIds.indexOf(captureId);
                if (indexPre > 0) {
                    indexPre = indexPre - 1;
                } else {
                    ToastUtils.s(this, "已经是第一章");
                    return;
                }
                captureId = captureIds.get(indexPre);
                Log.d(LOG_TAG, "captureId = " + captureId);
                updateReadInfo(indexPre);
                presenter.queryChapterAudioList(BookAudioBean.class, 87001, captureId + "");
                showLoading();
                break;
            case R.id.iv_play:
                play();
                break;
            case R.id.iv_next:
                Log.d(LOG_TAG, "captureId = " + captureId);
                int indexNext = captureIds.indexOf(captureId);
                // With three chapters the last index is 2, so index 2 shows the last-chapter
                // toast. An index of -1 moves to position 0.
                if (indexNext < captureIds.size() - 1) {
                    indexNext = indexNext + 1;
                } else {
                    ToastUtils.s(this, "已经是最后一章");
                    return;
                }
                captureId = captureIds.get(indexNext);
                Log.d(LOG_TAG, "captureId = " + captureId);
                updateReadInfo(indexNext);
                presenter.queryChapterAudioList(BookAudioBean.class, 87001, captureId + "");
                showLoading();
                break;
            case R.id.tv_finish:
                // Exceptions from stopping, unbinding or stopping the service are ignored so the
                // report and finish below still run. Nulling the connection keeps onDestroy from
                // unbinding a second time.
                try {
                    musicBinder.stop();
                    unbindService(serviceConnection);
                    serviceConnection = null;
                    stopService(new Intent(this, MusicService.class));
                } catch (Exception e) {
                }
                // If playback never started, the start time becomes now, so the reported duration
                // is 0 rather than the time since the epoch.
                if (startTimeMillis ==0) {
                    startTimeMillis = System.currentTimeMillis();
                }
                long durationInSeconds = (System.currentTimeMillis() - startTimeMillis) / 1000;
                Reporter.Companion.report(new ReportData.Builder().id(100026).value((int) durationInSeconds).build());
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full player takes over the controls, so a floating window left from an earlier
        // hand-off is closed.
        stopService(new Intent(ListenBookActivity.this, FloatingWindowService.class));
        Intent musicIntent = new Intent(this, MusicService.class);
        serviceConnection = new MusicServiceConnection();
        // The service is started as well as bound, so it outlives the unbind in onDestroy and
        // keeps playing after the floating-window hand-off.
        startService(musicIntent);
        bindService(musicIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // The previous screen's receiver is unregistered first, so at most one registered receiver
        // handles ACTION_TYPE_LISTEN.
        if (broadcastReceiver != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
        broadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_TYPE_LISTEN);
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        Log.d(LOG_TAG, "onDestroy");
        // Null when the finish button or the receiver's stop message has already unbound.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only while audio is playing does back or home move playback to the floating window.
        // Otherwise the key is handled normally.
        if (playing && event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)) {
            startFloatingService();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPlayPositionCallback(int position) {
        seekBar.setProgress(position);
    }

    @Override
    public void onPlayStart() {
        playButton.setSelected(true);
        // Reset on every start, so the report counts from the most recent start.
        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable error) throws Exception {
        super.onRequestDataFaild(requestCode, error);
        switch (requestCode) {
            // A failed chapter request dismisses the loading view, shows the network error and
            // closes the screen.
            case 87001:
                showSuccessful();
                ToastUtils2.showShort("网络异常");
                finish();
                break;

        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, HttpResponse publicBean) throws Exception {
        super.onRequestDataSuccess(requestCode, publicBean);
        Log.d(LOG_TAG, "onRequestDataSuccess" + requestCode);
        switch (requestCode) {
            case 87001:
                Log.d(LOG_TAG, "publicBean.success = " + publicBean.success);
                Log.d(LOG_TAG, "publicBean.data = " + publicBean.data);
                // Only a successful response stores the audio bean and starts the download.
                if (publicBean.success) {
                    audioBean = (BookAudioBean) publicBean.result;
                    downloadAndPlayAudio();
                }
                break;
        }
    }

    public void play() {
        Log.d(LOG_TAG, "play");
        musicBinder.play();
    }

    /**
     * Without overlay permission, opens the system settings page for this package and continues in
     * onActivityResult. With permission, it starts the floating service with the book, chapter and
     * playing state, then leaves this screen.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void startFloatingService() {
        if (!Settings.canDrawOverlays(this)) {
            Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), REQUEST_OVERLAY_PERMISSION);
            return;
        } else {
            Intent intent = new Intent(ListenBookActivity.this, FloatingWindowService.class);
            intent.putExtra(BOOK_ID, bookId);
            intent.putExtra("PLAY_STATUS", musicBinder.isPlaying());
            intent.putExtra(CAPTURE_ID, captureId);
            startService(intent);
            onBackPressed();
        }
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case ACTION_TYPE_LISTEN:
                    // A missing extra counts as 0 and plays. 1 stops everything and closes the
                    // screen. Other values do nothing.
                    int messageType = intent.getIntExtra("message_type", 0);
                    if (messageType == 0) {
                        play();
                    } else if (messageType == 1) {
                        Log.d(LOG_TAG, "finish");
                        try {
                            // The floating window is closed first, then playback stops, and the
                            // connection is unbound before the service is stopped.
                            stopService(new Intent(ListenBookActivity.this, FloatingWindowService.class));
                            musicBinder.stop();
                            if (serviceConnection != null) {
                                unbindService(serviceConnection);
                                serviceConnection = null;
                            }
                            stopService(new Intent(ListenBookActivity.this, MusicService.class));
                        } catch (Exception e) {
                        }
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_listen_book;
    }
}
