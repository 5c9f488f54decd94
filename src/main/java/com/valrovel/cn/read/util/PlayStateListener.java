/*
 * Callbacks from MusicService: player ready, position in milliseconds, and playing state.
 */
package com.valrovel.cn.read.util;

public interface PlayStateListener {
    //准备好了播放
    void onPlayStart();
    //音频播放位置
    void onPlayPositionCallback(int position);
    //是否正在播放
    void isPlayerPlaying(boolean playing);

}
