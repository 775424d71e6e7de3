/*
 * Plays one video with AliPlayer on a SurfaceView, showing a cover image until play() and a bottom
 * bar with a seek bar and time labels. initListener reads the arguments written by newInstance,
 * creates the player, attaches the surface and asks VideoPresenter for play authorization. The
 * answer comes back in onVidAuthInfo, which passes it to startPlayback to prepare the player.
 * initData registers the player and seek bar listeners, so the player must already exist. The
 * bottom bar hides itself through delayed handler messages. A finished video is reset and prepared
 * again on the next play().
 */
package com.veldalix.joyofo.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidAuth;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpFragment;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.VidAuthInfo;
import com.veldalix.joyofo.utils.DateUtils;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.LogUtils;

import app.callback.VidAuthCallback;

import app.presenter.VideoPresenter;

public class VideoPlayerFragment extends BaseMvpFragment<VideoPresenter> implements VidAuthCallback {

    @BindView(R.id.sfv)
    public SurfaceView surfaceView;
    @BindView(R.id.img_cover)
    public ImageView imgCover;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.tv_process)
    public TextView tvProgress;
    @BindView(R.id.tv_total_time)
    public TextView tvTotalTime;
    @BindView(R.id.rl_mc_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.view)
    public View viewClick;

    public AliPlayer player;
    public boolean playing = false;
    public boolean controlsVisible = true;
    /**
     * Delay in milliseconds after scheduleHide before the bottom bar is hidden.
     */
    public int hideDelayMs = 3000;
    /**
     * Time of the latest scheduleHide call; the handler compares against it so that stale hide
     * messages are ignored.
     */
    public long lastTouchTime = -1;
    public String vodId;
    /**
     * Makes onHalfPlayed fire once per fragment; resetPlayer never clears it, so a replay does not
     * fire it again.
     */
    public boolean reachedHalf = false;
    public long duration;
    public boolean seeking;
    public String path;
    /**
     * Set by resetPlayer when playback ends and cleared once the replay is prepared, so only the
     * first play() after completion prepares again.
     */
    public boolean completed;
    /**
     * Records whether onStop interrupted active playback, so that onResume restarts only in that
     * case.
     */
    private boolean pausedOnStop;
    /**
     * A value of 1 hides the bottom control bar for good.
     */
    public int flag;
    public PlayListener playListener;
    /**
     * Every scheduleHide posts a new message without removing older ones. A message is therefore
     * ignored unless at least hideDelayMs minus 300 ms has passed since the latest call. With the
     * default of 3000, a message arriving 1500 ms after a newer call gives 1500 + 300 < 3000 and
     * returns.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 100) {
                long currentTime = System.currentTimeMillis();
                long haveMsTime = currentTime - lastTouchTime;
                if (haveMsTime + 300 < hideDelayMs) {
                    return;
                }
                if (controlsVisible) {
                    // setControlsVisible calls scheduleHide itself, so hiding posts one more
                    // message, which finds controlsVisible false and does nothing.
                    setControlsVisible(false);
                }
            }
        }
    };

    /**
     * Host callbacks: onPrepared on the first preparation only (not on replays), onHalfPlayed once
     * when the position reaches half the duration, and onFinish on each completion after the
     * player has been reset.
     */
    public interface PlayListener {

        void onHalfPlayed();

        void onFinish();

        void onPrepared();
    }

    @Override
    public void onVidAuthInfo(boolean status, String msg, VidAuthInfo data) {
        // On success, builds a VidAuth from the video id and play auth in the response and
        // prepares playback; on failure, it only shows the message.
        if (status) {
            VidAuthInfo.PlayInfoBean playInfoBean = data.getPlay_info();
            VidAuth vidAuth = new VidAuth();
            vidAuth.setVid(playInfoBean.getVideoMeta().getVideoId());
            vidAuth.setPlayAuth(playInfoBean.getPlayAuth());
            startPlayback(vidAuth);
        } else {
            showToast(msg);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_videoplayer, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onSubmitResult(boolean status, String msg, NormalResult data) {

    }

    @Override
    public void onUpdateResult(boolean status, String msg, NormalResult data) {

    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void initListener() {
        // Reads the three values written by newInstance; if no arguments were set, getArguments()
        // is null and this line throws.
        vodId = getArguments().getString("video_vod_id");
        path = getArguments().getString("path");
        flag = getArguments().getInt("flag");
        if (flag == 1) {
            rlBottom.setVisibility(View.GONE);
        }
        GlideUtil.loadImageNoZW(activity, path, imgCover);
        player = AliPlayerFactory.createAliPlayer(activity);
        // The player is created just above, so surfaceCreated can attach the display;
        // surfaceDestroyed detaches it so that the player stops drawing to a surface that is gone.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                holder.setKeepScreenOn(true);
                if (player != null) {
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                player.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setDisplay(null);
            }
        });
        // The presenter reports back through onVidAuthInfo, because createPresenter passes this
        // fragment as its VidAuthCallback.
        presenter.loadVideoAuth(vodId);
    }

    @Override
    public VideoPresenter createPresenter() {
        return new VideoPresenter(VideoPlayerFragment.this);
    }

    @Override
    public void initData() {
        player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // The cover is shown again first. resetPlayer runs before the listener is told, so
                // a listener that calls play() at once gets a prepared replay.
                imgCover.setVisibility(View.VISIBLE);
                resetPlayer();
                if (playListener != null) {
                    playListener.onFinish();
                }
            }
        });
        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                LogUtils.e("视频播放", "mas=" + errorInfo.getMsg() + "--code=" + errorInfo.getCode());
            }
        });
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                duration = player.getDuration();
                tvTotalTime.setText(DateUtils.generateTime(duration));
                // The seek bar max is the duration, so CurrentPosition values and seekTo positions
                // share the seek bar's scale.
                seekBar.setMax((int) duration);
                // On the first prepare, the listener is told and playback waits for play(); on a
                // replay (completed true), the listener is skipped and playback starts right away.
                if (playListener != null && !completed) {
                    playListener.onPrepared();
                }
                if (completed) {
                    completed = false;
                    player.start();
                    playing = true;
                    scheduleHide();
                }
            }
        });
        player.setOnInfoListener(this::onPlayerInfo);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the user drags, this flag stops onPlayerInfo from moving the thumb under
                // their finger.
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                if (player != null) {
                    // Seeks only when the thumb is released, using the released position.
                    player.seekTo(seekBar.getProgress(), IPlayer.SeekMode.Accurate);
                }

            }
        });
    }

    private void onPlayerInfo(InfoBean infoBean) {
        if (infoBean.getCode() == InfoCode.CurrentPosition) {
            if (!seeking) {
                LogUtils.i(fragmentName, "--" + infoBean.getExtraValue());
                int progress = (int) infoBean.getExtraValue();
                seekBar.setProgress(progress);
                tvProgress.setText(DateUtils.generateTime((int) infoBean.getExtraValue()));
                // Fires at most once, when progress * 2 reaches duration, i.e. at half:
                // with duration 90000 it fires at progress 45000.
                if (!reachedHalf && duration <= progress * 2L) {
                    reachedHalf = true;
                    if (playListener != null) {
                        playListener.onHalfPlayed();
                    }
                }
            }
        }
    }

    public static VideoPlayerFragment newInstance(String videoId,String path, int flag) {
        VideoPlayerFragment videoPlayerFragment = new VideoPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("video_vod_id", videoId);
        bundle.putString("path", path);
        bundle.putInt("flag", flag);
        videoPlayerFragment.setArguments(bundle);
        return videoPlayerFragment;
    }


    /**
     * Reached from onVidAuthInfo; prepare leads to the prepared listener set in initData, which
     * does not start playback on this first pass.
     */
    public final void startPlayback(VidAuth vidAuth) {
        player.setDataSource(vidAuth);
        player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        player.prepare();
    }

    /**
     * 暂停播放
     */
    public void pausePlayback() {
        if (player != null) {
            player.pause();
            playing = false;
        }
    }

    /**
     * 重置播放器
     */
    public void resetPlayer() {
        // Setting completed makes the next play() call prepare rather than start; the prepared
        // listener then starts playback and schedules the hide.
        player.reset();
        seekBar.setProgress(0);
        tvProgress.setText("00:00");
        playing = false;
        completed = true;
    }

    /**
     * 播放视频
     */
    public void play() {
        imgCover.setVisibility(View.GONE);
        // After completion, play() only prepares; start, the playing flag and scheduleHide all
        // happen later in the prepared listener.
        if (completed) {
            if (player != null) {
                player.prepare();
            }
        } else {
            if (player != null) {
                player.start();
                playing = true;
            }
            scheduleHide();
        }
    }

    /**
     * 开始播放
     */
    public final void startPlayer() {
        if (player != null) {
            player.start();
            playing = true;
        }
    }

    public void release() {
        // Stops and frees the player; called from onDestroy.
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    public PlayListener getPlayListener() {
        return playListener;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * 停止播放
     */
    public final void stopPlayer() {
        if (player != null) {
            player.stop();
            playing = false;
        }
    }

    /**
     * 正在播放时暂停
     */
    public final void pauseIfPlaying() {
        // Pauses only when the playing flag is set, so calling this while paused or stopped does
        // nothing.
        if (playing) {
            pausePlayback();
        }
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the player again only if onStop paused it.
        if (pausedOnStop) {
            pausedOnStop = false;
            startPlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reads playing before pauseIfPlaying clears it.
        pausedOnStop = playing;
        pauseIfPlaying();
    }

    /**
     * 记录时间并延时发送隐藏控制栏的消息
     */
    public final void scheduleHide() {
        // Updating the timestamp makes any hide message posted earlier stale.
        lastTouchTime = System.currentTimeMillis();
        Message mes = Message.obtain();
        mes.what = 100;
        handler.sendMessageDelayed(mes, hideDelayMs);
    }

    /**
     * 显示/隐藏控制栏
     *
     * @param show 是否显示
     */
    public void setControlsVisible(boolean show) {
        // Showing the bar also starts the countdown, so the bar hides again after hideDelayMs
        // unless scheduleHide is called again in the meantime.
        rlBottom.setVisibility(show ? View.VISIBLE : View.GONE);
        controlsVisible = show;
        scheduleHide();

    }
}
