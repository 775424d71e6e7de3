/*
 * A lazily created singleton that owns one MediaPlayer for background music and holds display
 * fields for the current track. playBackgroundMusic and resetPath set the data source, prepare
 * synchronously and start from position zero. pauseBackgroundMusic and resumeBackgroundMusic pair
 * through mIsPaused. end() releases the player and restores the initial state, so the next
 * playBackgroundMusic builds a fresh player.
 */
package com.veldalix.joyofo.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.veldalix.joyofo.base.JYFApplication;

public class BackgroundMusic {
    private static final String TAG="Bg_Music";
    public String arranger;
    public String composer;
    private Context mContext;
    /**
     * MediaPlayer
     */
    private MediaPlayer mBackgroundMediaPlayer;
    private String mCurrentPath;
    /**
     * True only after a pause of a playing track. stop, play and rewind set it back to false, and
     * that controls whether resume does anything.
     */
    public boolean mIsPaused;
    private float mLeftVolume;
    public String name;
    public String posterPath;
    private float mRightVolume;
    private int index = -1;
    private static BackgroundMusic backgroundMusic;


    private BackgroundMusic(Context context) {
        this.mContext = context;
        initData();
    }

    private void initData() {
        this.mLeftVolume = 0.5f;
        this.mRightVolume = 0.5f;
        this.mBackgroundMediaPlayer = null;
        this.mIsPaused = false;
        this.mCurrentPath = null;
    }

    public static  BackgroundMusic getInstance() {
        if (backgroundMusic == null) {
            // The application context is used, so the singleton does not hold an activity.
            backgroundMusic = new BackgroundMusic(JYFApplication.getAppContext());
        }
        return backgroundMusic;
    }


    public void end() {
        if (this.mBackgroundMediaPlayer != null) {
            this.mBackgroundMediaPlayer.release();
        }
       // Clearing mCurrentPath here is what makes the next playBackgroundMusic take the
       // create-new-player branch instead of resetting the released one.
       this.initData();
    }

    public  String getArranger() {
        return this.arranger;
    }

    public  String getComposer() {
        return this.composer;
    }

    public String getCurrentPath() {
        return this.mCurrentPath;
    }

    public String getName() {
        return this.name;
    }

    public MediaPlayer getPlayer() {
        return this.mBackgroundMediaPlayer != null ? this.mBackgroundMediaPlayer : null;
    }

    public String getPosterPath() {
        return this.posterPath;
    }



    public boolean isBackgroundMusicPlaying() {
        return this.mBackgroundMediaPlayer == null ? false : this.mBackgroundMediaPlayer.isPlaying();
    }

    public void pauseBackgroundMusic() {
        if (this.mBackgroundMediaPlayer != null && this.mBackgroundMediaPlayer.isPlaying()) {
            this.mBackgroundMediaPlayer.pause();
            this.mIsPaused = true;
        }
    }

    public void playBackgroundMusic(String path, boolean isLoop) {

        // A null path means no player has existed since construction or end(). Otherwise the
        // existing player is reset to the idle state so that setDataSource may be called again.
        if (this.mCurrentPath == null) {
            this.mBackgroundMediaPlayer = new MediaPlayer();
            this.mCurrentPath = path;
        } else {
            if (this.mBackgroundMediaPlayer != null) {
                this.mBackgroundMediaPlayer.reset();
            } else {
                this.mBackgroundMediaPlayer = new MediaPlayer();
            }
            this.mCurrentPath = path;
        }
        if (this.mBackgroundMediaPlayer == null) {
            LogUtils.e(TAG, "playBackgroundMusic: background media player is null");
            return;
        }
        this.mBackgroundMediaPlayer.setLooping(isLoop);
        try {
            this.mBackgroundMediaPlayer.setDataSource(this.mCurrentPath);
            // prepare() blocks until the source is ready. A bad path or a state error is caught
            // and logged, leaving mIsPaused as it was.
            this.mBackgroundMediaPlayer.prepare();
            this.mBackgroundMediaPlayer.seekTo(0);
            this.mBackgroundMediaPlayer.start();
            this.mIsPaused = false;
        } catch (Exception e) {
            LogUtils.e(TAG, "playBackgroundMusic: error state");
        }
    }

    /**
     * This works like playBackgroundMusic but does not set looping, so the player keeps whatever
     * looping value it currently has.
     */
    public void resetPath(String path){
        if (this.mBackgroundMediaPlayer != null) {
            this.mBackgroundMediaPlayer.reset();
        } else {
            this.mBackgroundMediaPlayer = new MediaPlayer();
        }
        this.mCurrentPath = path;
        try {
            this.mBackgroundMediaPlayer.setDataSource(this.mCurrentPath);
            this.mBackgroundMediaPlayer.prepare();
            this.mBackgroundMediaPlayer.seekTo(0);
            this.mBackgroundMediaPlayer.start();
            this.mIsPaused = false;
        } catch (Exception e) {
            LogUtils.e(TAG, "playBackgroundMusic: error state");
        }
    }

    public void resumeBackgroundMusic() {
        // Resuming after stopBackgroundMusic does nothing, because stop clears mIsPaused. Use
        // rewindBackgroundMusic to restart a stopped track.
        if (this.mBackgroundMediaPlayer != null && this.mIsPaused) {
            this.mBackgroundMediaPlayer.start();
            this.mIsPaused = false;
        }
    }

    public void rewindBackgroundMusic() {
        if (this.mBackgroundMediaPlayer != null) {
            // A stopped MediaPlayer must be prepared again before it can start. That is why stop,
            // prepare, seekTo(0) and start run in this order.
            this.mBackgroundMediaPlayer.stop();
            try {
                this.mBackgroundMediaPlayer.prepare();
                this.mBackgroundMediaPlayer.seekTo(0);
                this.mBackgroundMediaPlayer.start();
                this.mIsPaused = false;
            } catch (Exception e) {
                LogUtils.e(TAG, "rewindBackgroundMusic: error state");
            }
        }
    }

    public void setInfo(String name, String arranger, String composer, String posterPath) {
        this.name = name;
        this.arranger = arranger;
        this.composer = composer;
        this.posterPath = posterPath;
    }

    public void stopBackgroundMusic() {
        if (this.mBackgroundMediaPlayer != null) {
            // The data source stays set after stop, which lets rewindBackgroundMusic restart the
            // same path.
            this.mBackgroundMediaPlayer.stop();
            this.mIsPaused = false;
        }
    }
}
