/*
 * Shows a draggable overlay window with the book cover, a play/pause button and a close button.
 * The service is started, not bound. Each start reads the book id, chapter id and play state from
 * the intent; the first start adds the view, and the next start after the view is shown stops the
 * service, whose onDestroy removes the view. The buttons send "ACTION_TYPE_LISTEN" local
 * broadcasts with message_type 0 for play/pause and 1 for close, and leave playback to whoever
 * receives them. Tapping the window body stops the service and reopens ListenBookActivity at the
 * stored chapter.
 */
package com.valrovel.cn.read.util;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.valrovel.cn.R;
import com.valrovel.cn.read.ListenBookActivity;
import com.valrovel.cn.read.model.NovelBean;

public class FloatingWindowService extends Service implements View.OnClickListener {

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View floatView;
    /**
     * Stays true until the view has been added. showFloatingView clears it only when overlay
     * permission is granted, so a start without permission leaves it true and the next start tries
     * again.
     */
    private boolean viewPending = true;
    /**
     * Local copy of the play state: it is set from each start intent, flipped on every play tap,
     * and only drives the button's selected look.
     */
    private boolean playing;
    private ImageView playButton;

    //广播，播放或暂停
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Both ids are kept from the last start intent and used to load the cover and to reopen the
     * listening screen.
     */
    private int bookId;
    private int captureId;

    @SuppressLint("NewApi")
    private void showFloatingView() {
        // Without the overlay permission nothing is added, and the service keeps running with no
        // view.
        if (Settings.canDrawOverlays(this)) {
            floatView = LayoutInflater.from(this).inflate(R.layout.float_view_listen, null);
            // Uses the layoutParams built in onCreate, which the service lifecycle always runs
            // before onStartCommand.
            windowManager.addView(floatView, layoutParams);
            floatView.setOnTouchListener(new DragTouchListener());

            playButton = floatView.findViewById(R.id.iv_play);
            if (playing) {
                playButton.setSelected(true);
            } else {
                playButton.setSelected(false);
            }
            ImageView destroy = floatView.findViewById(R.id.iv_destroy);
            ImageView imageCover = floatView.findViewById(R.id.iv_cover);
            // The cover comes from the book detail saved by ReadUtils.saveDetail under this book
            // id.
            NovelBean.DataBean datas = ReadUtils.getDetail(FloatingWindowService.this, bookId);
            Glide.with(FloatingWindowService.this).load(datas.getCover()).into(imageCover);
            playButton.setOnClickListener(new ControlClickListener());
            destroy.setOnClickListener(new ControlClickListener());
            floatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stopping first removes the overlay through onDestroy before the activity
                    // opens.
                    FloatingWindowService.this.stopSelf();
                    ListenBookActivity.open(FloatingWindowService.this, bookId, captureId, false);
                }
            });
            viewPending = false;
        }
    }

    /**
     * Shared with the drag listener. dragging is the value onTouch returns, so it decides whether
     * a touch event is consumed.
     */
    private boolean dragging = false;
    private long touchDownTime = 0;
    private long touchUpTime = 0;

    private class DragTouchListener implements View.OnTouchListener {

        private int lastX;
        private int lastY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int rawX = 0;
            int rawY = 0;
            int movedX = 0;
            int movedY = 0;

            // DOWN records the start point and time. Each MOVE shifts the window by the distance
            // since the previous event. UP decides between a drag and a tap by how long the press
            // lasted.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    dragging = false;
                    touchDownTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    dragging = true;
                    rawX = (int) event.getRawX();
                    rawY = (int) event.getRawY();
                    // lastX and lastY are reset after each move, so every delta is measured from
                    // the previous event, not from the first touch.
                    movedX = rawX - lastX;
                    movedY = rawY - lastY;
                    Log.d("悬浮窗", "movedX = " + movedX + ", movedY =" + movedY);
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    layoutParams.x += movedX;
                    // With LEFT|BOTTOM gravity, y counts up from the bottom edge. A finger moving
                    // down 30 px gives movedY 30 and takes y from 200 to 170, so the window moves
                    // down too. x grows to the right, so it is added.
                    layoutParams.y -= movedY;
                    windowManager.updateViewLayout(v, layoutParams);

                    break;
                case MotionEvent.ACTION_UP:
                    touchUpTime = System.currentTimeMillis();
                    // A press over 100 ms counts as a drag and returns true, which consumes the UP
                    // so the view's click listener does not fire. A shorter press returns false
                    // and the click goes through. Only time is checked here, so even a quick drag
                    // under 100 ms counts as a tap.
                    if (touchUpTime - touchDownTime > 100) {
                        dragging = true;
                        Log.e("tag", "拖动");
                    } else {
                        dragging = false;
                        Log.e("tag", "点击");
                    }
                    System.out.println("执行顺序up");
                    break;
            }
            // Returning false on DOWN still lets the clickable view handle the touch, so the view
            // keeps receiving the rest of the gesture.
            return dragging;
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        //设置图片格式
        layoutParams.format = PixelFormat.RGB_565;
        Log.i("悬浮窗", "Build.VERSION.SDK_INT" + Build.VERSION.SDK_INT);

        // From API 26 on, an app may only add its overlay as TYPE_APPLICATION_OVERLAY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        //设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //设置窗口初始停靠位置
        layoutParams.x = 50;
        // Measured from the bottom-left corner because of the gravity set above.
        layoutParams.y = 200;
        //设置悬浮窗的长得宽
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients drive the service with start intents only.
        return null;
    }

    @Override
    public void onDestroy() {
        // the view may never have been added, or may already be removed
        if (windowManager != null && floatView != null && floatView.isAttachedToWindow()) {
            windowManager.removeView(floatView);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts the service after killing it. It has no
        // extras, so the service stops rather than show a window for a default book.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Missing extras default to book 1, chapter 1 and paused.
        bookId = intent.getIntExtra("BOOK_ID", 1);
        captureId = intent.getIntExtra("CAPTURE_ID", 1);
        playing = intent.getBooleanExtra("PLAY_STATUS", false);
        Log.d("nms", "bookId = " + bookId);
        Log.d("nms", "playStatus = " + playing);
        if (viewPending) {
            showFloatingView();
        } else {
            // Once the view is shown, a second start stops the service, which removes the view.
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    //悬浮的点击监听类
    private class ControlClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Sent through LocalBroadcastManager, so only receivers registered in this app's
            // process see it.
            Intent intent1 = new Intent("ACTION_TYPE_LISTEN");
            switch (v.getId()) {
                case R.id.iv_play:
                    intent1.putExtra("message_type", 0);
                    localBroadcastManager.sendBroadcast(intent1);
                    // The button's look flips right after sending; no reply from the player is
                    // awaited.
                    playing = !playing;
                    if (playing) {
                        playButton.setSelected(true);
                    } else {
                        playButton.setSelected(false);
                    }
                    break;
                case R.id.iv_destroy:
                    intent1.putExtra("message_type", 1);
                    // Close only sends the message. The window stays until the service is stopped,
                    // whether by another start, a body tap or stopService.
                    localBroadcastManager.sendBroadcast(intent1);

                    break;
            }
        }
    }
}
