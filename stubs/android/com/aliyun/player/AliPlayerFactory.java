// Stand-in for the Aliyun player SDK's AliPlayerFactory (com.aliyun.player), written from the app's callers.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

/**
 * Makes players that render nothing: each plays a 60 s clock on the main looper, reporting
 * onPrepared, the position every 500 ms through onInfo(CurrentPosition), and onCompletion.
 */
public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new ClockPlayer();
    }

    static final class ClockPlayer implements AliPlayer {
        /**
         * In this stub, every player reports a fixed 60 000 ms duration whatever its source, and
         * setDisplay, setScaleMode and redraw do nothing, so no frame is ever drawn. The Aliyun
         * SDK's player instead decodes the given URL or VOD source onto the display and reports
         * the media's real length.
         */
        static final long DURATION_MS = 60_000;
        static final long TICK_MS = 500;

        private enum State { IDLE, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, COMPLETED, ERROR, RELEASED }

        private final Handler handler = new Handler(Looper.getMainLooper());
        private Object source;
        private State state = State.IDLE;
        private long position;
        private long startedAt;
        private long positionAtStart;
        private OnCompletionListener completionListener;
        private OnErrorListener errorListener;
        private OnPreparedListener preparedListener;
        private OnInfoListener infoListener;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (state != State.STARTED) {
                    return;
                }
                position = currentPosition();
                InfoBean info = new InfoBean();
                info.setCode(InfoCode.CurrentPosition);
                info.setExtraValue(position);
                if (infoListener != null) {
                    infoListener.onInfo(info);
                }
                if (position >= DURATION_MS) {
                    state = State.COMPLETED;
                    if (completionListener != null) {
                        completionListener.onCompletion();
                    }
                } else if (state == State.STARTED) {
                    handler.postDelayed(this, TICK_MS);
                }
            }
        };

        private long currentPosition() {
            if (state != State.STARTED) {
                return position;
            }
            return Math.min(DURATION_MS, positionAtStart + SystemClock.uptimeMillis() - startedAt);
        }

        private boolean hasPlayableSource() {
            if (source instanceof UrlSource) {
                return !TextUtils.isEmpty(((UrlSource) source).getUri());
            }
            if (source instanceof VidAuth) {
                VidAuth auth = (VidAuth) source;
                return !TextUtils.isEmpty(auth.getVid()) && !TextUtils.isEmpty(auth.getPlayAuth());
            }
            return false;
        }

        @Override
        public void setDataSource(UrlSource source) {
            this.source = source;
        }

        @Override
        public void setDataSource(VidAuth source) {
            this.source = source;
        }

        @Override
        public Object getDataSource() {
            return source;
        }

        @Override
        public void redraw() {
        }

        @Override
        public void setDisplay(SurfaceHolder holder) {
        }

        @Override
        public void setScaleMode(ScaleMode scaleMode) {
        }

        @Override
        public void prepare() {
            if (state == State.RELEASED) {
                return;
            }
            handler.removeCallbacksAndMessages(null);
            state = State.PREPARING;
            position = 0;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (state != State.PREPARING) {
                        return;
                    }
                    // Preparing here only checks that the URI, or both the vid and the play auth,
                    // are non-empty, and it makes no network request. The SDK's player fetches the
                    // media and reports onError when it cannot load it.
                    if (hasPlayableSource()) {
                        state = State.PREPARED;
                        if (preparedListener != null) {
                            preparedListener.onPrepared();
                        }
                    } else {
                        state = State.ERROR;
                        ErrorInfo error = new ErrorInfo();
                        error.setCode(-1);
                        error.setMsg("no playable data source");
                        if (errorListener != null) {
                            errorListener.onError(error);
                        }
                    }
                }
            });
        }

        @Override
        public void start() {
            if (state == State.COMPLETED) {
                position = 0;
            } else if (state != State.PREPARED && state != State.PAUSED) {
                return;
            }
            state = State.STARTED;
            positionAtStart = position;
            startedAt = SystemClock.uptimeMillis();
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, TICK_MS);
        }

        @Override
        public void pause() {
            if (state != State.STARTED) {
                return;
            }
            position = currentPosition();
            state = State.PAUSED;
            handler.removeCallbacks(tick);
        }

        @Override
        public void stop() {
            if (state == State.RELEASED) {
                return;
            }
            handler.removeCallbacksAndMessages(null);
            state = State.STOPPED;
            position = 0;
        }

        @Override
        public void release() {
            handler.removeCallbacksAndMessages(null);
            state = State.RELEASED;
            completionListener = null;
            errorListener = null;
            preparedListener = null;
            infoListener = null;
        }

        @Override
        public void reset() {
            if (state == State.RELEASED) {
                return;
            }
            handler.removeCallbacksAndMessages(null);
            state = State.IDLE;
            position = 0;
        }

        @Override
        public void seekTo(long to, SeekMode seekMode) {
            position = Math.max(0, Math.min(DURATION_MS, to));
            if (state == State.STARTED) {
                positionAtStart = position;
                startedAt = SystemClock.uptimeMillis();
            }
        }

        @Override
        public long getDuration() {
            switch (state) {
                case PREPARED:
                case STARTED:
                case PAUSED:
                case COMPLETED:
                    return DURATION_MS;
                default:
                    return 0;
            }
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
            completionListener = listener;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            errorListener = listener;
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            preparedListener = listener;
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            infoListener = listener;
        }
    }
}
