// Stand-in for the Aliyun player SDK's IPlayer (com.aliyun.player), written from the app's callers.
package com.aliyun.player;

import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;

/**
 * A player: prepare, then start/pause/seek/stop; it reports to its listeners on the main thread.
 */
public interface IPlayer {

    void redraw();

    void setDisplay(SurfaceHolder holder);

    void setScaleMode(ScaleMode scaleMode);

    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    void reset();

    void seekTo(long position, SeekMode seekMode);

    /** In ms; 0 until prepared. */
    long getDuration();

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnInfoListener(OnInfoListener listener);

    enum ScaleMode {
        SCALE_ASPECT_FIT
    }

    enum SeekMode {
        Accurate
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }
}
