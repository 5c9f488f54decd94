/*
 * Plays one audio source through a MediaPlayer and exposes control through the binder returned
 * from onBind. A client binds, then calls setDataSource with a path and a PlayStateListener; after
 * that, play toggles between start and pause. While the player is playing, a helper thread reports
 * the position every second. The listener is told when the player is prepared and, after each play
 * call, whether it is playing. onDestroy stops the position thread and releases the player.
 */
package com.valrovel.cn.read.util;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.IOException;

public class MusicService extends Service {
    private MediaPlayer mediaPlayer;

    private String musicPath = Environment.getExternalStorageDirectory() + "/园游会.flac";

    private PlayStateListener playStateListener;
    private Thread positionThread;
    private static final String TAG = "ListenBookActivityss";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The player is created here, not in onCreate, and every binder method assumes it already
        // exists.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (playStateListener != null) {
                    playStateListener.onPlayStart();
                }
            }
        });


        return new MyBinder();
    }

    @Override
    public void onCreate() {
        Log.e(TAG, "onCreate");
        super.onCreate();

    }

    public class MyBinder extends Binder {

        /**
         * reset lets the player take a new source whatever state it is in, and prepare then runs
         * synchronously on the caller's thread. An IOException is only logged and leaves the
         * player unprepared, but the listener is stored even then.
         */
        public void setDataSource(String musicPath, PlayStateListener playStateListener) {
            try {
                Log.e(TAG, "path = " + musicPath);
                MusicService.this.playStateListener = playStateListener;
                mediaPlayer.reset();
                mediaPlayer.setDataSource(musicPath);
                mediaPlayer.prepare();
                Log.e(TAG, "prepare");
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "IOException" + e.getMessage());
            }
            Log.e(TAG, "准备播放音乐");
        }

        public void seekTo(int pos) {

            mediaPlayer.seekTo(pos);

        }

        /**
         * Each call toggles. A playing player is paused and its position thread interrupted;
         * otherwise the player starts, and if a listener is set it gets a fresh position thread.
         */
        public void play() {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                if (positionThread != null) {
                    positionThread.interrupt();
                }
            } else {
                mediaPlayer.start();
                if (playStateListener != null) {
                    // A new thread is started on every resume; it reports the position once a
                    // second and ends when playback stops or it is interrupted, so callbacks come
                    // from a background thread.
                    if (positionThread != null) {
                        positionThread.interrupt();
                    }
                    positionThread = new Thread() {
                        @Override
                        public void run() {
                            // The loop ends as soon as isPlaying turns false, for example at the
                            // end of the track, without a final position callback.
                            while (mediaPlayer.isPlaying()) {
                                try {
                                    playStateListener.onPlayPositionCallback(mediaPlayer.getCurrentPosition());
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    return;
                                }
                            }
                        }
                    };
                    positionThread.start();

                }

            }

            // Reports the state after the toggle, on the caller's thread.
            if (playStateListener!=null){
                playStateListener.isPlayerPlaying(mediaPlayer.isPlaying());
            }

            Log.e(TAG, "播放音乐");
        }

        public void stop() {
            // After stop the player must be prepared again before it can play; setDataSource does
            // that through reset.
            mediaPlayer.stop();
        }

        /**
         * Position and duration are in milliseconds.
         */
        public int getCurrenPostion() {
            return mediaPlayer.getCurrentPosition();
        }

        public boolean isPlaying() {
            return mediaPlayer.isPlaying();
        }

        public int getDuration() {
            return mediaPlayer.getDuration();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Interrupting ends the thread's sleep so its loop returns; this happens before the player
        // is released.
        if (positionThread != null) {
            positionThread.interrupt();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
