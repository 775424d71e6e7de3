/*
 * Plays a single video either from a direct URL or from a vod id that the presenter turns into
 * playback auth, with auto-hiding controls, a seek bar and a like toggle. initData reads the
 * intent extras and creates the AliPlayer. It then either prepares the URL at once or waits for
 * onVidAuthInfo to prepare the auth source, and the prepared listener starts playback. Player info
 * events move the seek bar while the user is not dragging it. Completion resets the player so the
 * play button can prepare it again. isPlaying, isCompleted and pausedOnStop share the play state
 * between the button, the lifecycle methods and the player callbacks.
 */
package com.veldalix.joyofo.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.VidAuthInfo;
import com.veldalix.joyofo.utils.DateUtils;
import com.veldalix.joyofo.utils.LogUtils;
import com.veldalix.joyofo.utils.ScreenUtils;

import app.callback.VidAuthCallback;

import app.presenter.VideoPresenter;

public class VideoPlayerActivity extends BaseMvpActivity<VideoPresenter> implements VidAuthCallback {


    @BindView(R.id.sfv)
    public SurfaceView surfaceView;

    @BindView(R.id.rl_mc_top)
    public RelativeLayout rlTop;//上部
    @BindView(R.id.rl_mc_bottom)
    public RelativeLayout rlBottom;//下部
    @BindView(R.id.view)
    public View viewClick;//点击屏幕view
    @BindView(R.id.ic_start_or_pause)
    public ImageView imgPlay;//播放or暂停按钮

    @BindView(R.id.tv_process)
    public TextView tvProgress;

    @BindView(R.id.tv_total_time)
    public TextView tvTotalTime;

    @BindView(R.id.seekBar)
    public SeekBar seekBar;


    @BindView(R.id.tv_praise_num)
    public ImageView imgPraiseNum;
    @BindView(R.id.tv_video_look_num)
    public TextView tvLookNum;
    @BindView(R.id.tv_video_name)
    public TextView tvVideoName;
    @BindView(R.id.img_back)
    public ImageView imgBack;

    public boolean isPlaying = false;//是否正在播放
    /**
     * Tracks whether the top bar, bottom bar and play button are shown. Both toggleControls and
     * the hide timer change it only through setControlsVisible.
     */
    public boolean controlsVisible = true;
    /**
     * True while the user drags the seek bar, so position updates don't move the thumb under the
     * finger.
     */
    public boolean isSeeking;
    /**
     * Set when playback finishes; the play button then prepares the player again instead of
     * resuming.
     */
    public boolean isCompleted;
    /**
     * Set only when onStop paused a video that was playing, so onResume never starts a video the
     * user had paused.
     */
    private boolean pausedOnStop;


    /**
     * Delay before the controls hide. It is used both as the message delay and in the handler's
     * staleness check.
     */
    public int hideDelayMillis = 3000;
    /**
     * Time of the latest resetHideTimer call; -1 until the first one.
     */
    public long lastTouchTime = -1L;
    /**
     * Each resetHideTimer queues another message with what 100 and leaves earlier ones queued, so
     * this check drops any message older than the latest reset. Example: resets at 0 s and at 2 s.
     * The first message arrives at 3 s: 3000 - 2000 + 300 = 1300 < 3000, so it returns. The second
     * arrives at 5 s, gives 3300, and hides the controls. The added 300 ms lets a message count
     * when it arrives up to 300 ms short of the full delay.
     */
    public Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 100) {
                long timeNow = System.currentTimeMillis();
                if ((timeNow - lastTouchTime + 300L) < hideDelayMillis) {
                    return;
                }
                //自动隐藏topToolbar和bottomToolbar
                if (controlsVisible) {
                    setControlsVisible(false);
                }
            }

        }
    };

    public AliPlayer player;

    public String videoPath;//视频路径
    public String videoVodId;//阿里云id
    public int videoType;//视频类型 0：舞台精选（阿里云视频）  1 ：学员风采 （自有视频）
    public int videoId;//视频id
    public String videoName;//视频名称
    /**
     * zan sends this value as it stands, and onSubmitResult flips it between 0 and 1 only on
     * success.
     */
    public int praiseState;//点赞状态 0未点赞/1 已点赞


    @Override
    public void initLayout() {
        //跟随传感器旋转
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        //隐藏顶部信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activtiy_videoplayer);
        ButterKnife.bind(this);
    }


    @Override
    public void initViews() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {

        // Releasing the player and dropping queued hide messages keeps player and timer callbacks
        // from reaching views after the activity is gone.
        releasePlayer();
        hideHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pausedOnStop) {
            pausedOnStop = false;
            resumePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses only while playing. onResume calls resumePlayer only if this pause happened.
        pauseOnStop();
    }

    @Override
    public VideoPresenter createPresenter() {
        return new VideoPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusColor(R.color.black);
        // The player must exist before the surface callbacks and initListeners use it;
        // initListeners skips every player listener while it is null.
        player = AliPlayerFactory.createAliPlayer(this);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Redraws after the surface changes size, for example when the sensor-driven
                // orientation rotates the screen.
                player.redraw();
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Keeps the screen on while the surface exists and attaches it as the player's
                // output.
                holder.setKeepScreenOn(true);
                if (player != null) {
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Detaches the destroyed surface; surfaceCreated attaches the next one.
                player.setDisplay(null);
            }
        });


        videoVodId = getIntent().getStringExtra("video_vod_id");
        videoType = getIntent().getIntExtra("type", 0);
        videoId = getIntent().getIntExtra("id", 0);
        // The is_zan extra sets the starting like state that updatePraiseIcon shows below.
        praiseState = getIntent().getIntExtra("is_zan", 0);
        //上报
        presenter.reportVideoView(videoType, videoId);

        videoName = getIntent().getStringExtra("name");
        tvVideoName.setText(videoName);

        // A missing or empty vod id means a direct URL. It is prepared at once and the view count
        // and name are hidden. Otherwise playback waits for the auth request's result.
        if (TextUtils.isEmpty(videoVodId)) {
            videoPath = getIntent().getStringExtra("video_path");
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(videoPath);
            player.setDataSource(urlSource);
            player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
            player.prepare();
            tvLookNum.setVisibility(View.GONE);
            tvVideoName.setText("");
        } else {
            //获取播放信息
            presenter.loadVideoAuth(videoVodId);
        }

        updatePraiseIcon();

        // mutate gives this seek bar its own thumb drawable, so resizing it to 14 dp leaves other
        // users of the same drawable unchanged.
        Drawable drawable = seekBar.getThumb().mutate();
        //设置大小
        int size = ScreenUtils.dip2px(14.0F);
        drawable.setBounds(0, 0, size, size);
        seekBar.setThumb(drawable);

    }


    @Override
    public void initListeners() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If the player has not been created yet, only the back button gets a listener.
        if (player == null) {
            return;
        }

        //播放结束
        player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                onPlayCompleted();
            }
        });

        //播放错误
        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                LogUtils.e("视频播放", "mas=" + errorInfo.getMsg() + "--code=" + errorInfo.getCode());
            }
        });

        //准备完成
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // The duration sets both the total time text and the seek bar's max, so the
                // position values from onPlayerInfo map straight onto the bar.
                long duration = player.getDuration();
                tvTotalTime.setText(DateUtils.generateTime(duration));
                seekBar.setMax((int) duration);
                start();
                imgPlay.setVisibility(View.GONE);
                // Starts the auto-hide countdown. The play button is hidden here, while the bars
                // stay until the timer fires.
                resetHideTimer();
            }
        });


        player.setOnInfoListener(bean -> onPlayerInfo(bean));
        //操作屏幕
        viewClick.setOnClickListener(v -> toggleControls(v));

        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases: while playing it pauses. After completion it prepares again, and
                // the prepared listener then starts playback; isPlaying and the icon change before
                // that finishes. Otherwise it resumes from a pause.
                if (isPlaying) {
                    pausePlayer();
                } else if (isCompleted) {
                    player.prepare();
                    isCompleted = false;
                    isPlaying = true;
                    imgPlay.setImageResource(R.mipmap.icon_zt);
                } else {
                    resumePlayer();
                }
            }
        });

        //拖动seekBar到指定的位置
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
                if (player != null) {
                    // Seeks only when the drag ends, using the bar's progress, which is in the
                    // same units as the duration set as its max.
                    player.seekTo(seekBar.getProgress(), IPlayer.SeekMode.Accurate);
                }
            }
        });


    }

    @OnClick({R.id.tv_praise_num})
    public void zan() {
        // Sends the current state, 0 when not liked and 1 when liked. videoType 1 uses the status
        // call and other types the option call. The icon changes only after onSubmitResult reports
        // success.
        if (praiseState == 0) {
            if (videoType == 1) {
                //自有视频
                presenter.updateVideoStatus(videoId, 0);
            } else {
                presenter.updateVideoOption(videoId, 0);
            }
        } else {
            if (videoType == 1) {
                //自有视频
                presenter.updateVideoStatus(videoId, 1);
            } else {
                presenter.updateVideoOption(videoId, 1);
            }

        }
    }

    /**
     * 播放
     */
    public final void start() {
        if (player != null) {
            player.start();
            isPlaying = true;
            imgPlay.setImageResource(R.mipmap.icon_zt);
        }
    }

    /**
     * 停止
     */
    public final void stopPlayer() {
        if (player != null) {
            player.stop();
            isPlaying = false;
        }
    }

    /**
     * 暂停
     */
    public final void pausePlayer() {
        if (player != null) {
            player.pause();
            isPlaying = false;
            imgPlay.setImageResource(R.mipmap.icon_bf);
        }
    }

    /**
     * 继续
     */
    public final void resumePlayer() {
        if (player != null) {
            player.start();
            isPlaying = true;
            imgPlay.setImageResource(R.mipmap.icon_zt);
        }
    }

    /**
     * stop暂停
     */
    public final void pauseOnStop() {
        // Does nothing unless playing, so pausedOnStop marks only pauses made here.
        if (isPlaying) {
            pausePlayer();
            pausedOnStop = true;
        }
    }

    public final void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    private void onPlayerInfo(InfoBean bean) {
        // Only CurrentPosition events update the bar and the time text, and only outside a drag,
        // so the user's thumb stays put until release seeks.
        if (bean.getCode() == InfoCode.CurrentPosition && !isSeeking) {
            //当前进度
            LogUtils.i(tag, "--" + bean.getExtraValue());
            seekBar.setProgress((int) bean.getExtraValue());
            tvProgress.setText(DateUtils.generateTime((int) bean.getExtraValue()));
        }
    }

    public void onPlayCompleted() {
        // Resets the player and rewinds the UI to zero. isCompleted then makes the next play press
        // call prepare instead of start.
        player.reset();
        seekBar.setProgress(0);
        imgPlay.setImageResource(R.mipmap.icon_bf);
        tvProgress.setText("00:00");
        isPlaying = false;
        isCompleted = true;
    }

    /**
     * 切换控制栏和底栏的显示
     */
    private void toggleControls(View v) {
        if (controlsVisible) {
            setControlsVisible(false);
        } else {
            setControlsVisible(true);
        }
    }

    /**
     * Each call stamps lastTouchTime and queues another hide message; hideHandler's time check
     * skips the older ones.
     */
    public final void resetHideTimer() {
        lastTouchTime = System.currentTimeMillis();
        Message message = Message.obtain();
        message.what = 100;
        hideHandler.sendMessageDelayed(message, hideDelayMillis);
    }

    public void setControlsVisible(boolean controlsVisible) {
        rlBottom.setVisibility(controlsVisible ? View.VISIBLE : View.GONE);
        rlTop.setVisibility(controlsVisible ? View.VISIBLE : View.GONE);
        imgPlay.setVisibility(controlsVisible ? View.VISIBLE : View.GONE);
        this.controlsVisible = controlsVisible;
        // The timer restarts even when hiding. Its message later finds controlsVisible false and
        // does nothing.
        resetHideTimer();
    }

    @Override
    public void onVidAuthInfo(boolean success, String msg, VidAuthInfo result) {
        // Builds a VidAuth from the returned video id and play auth. Preparing it fires the
        // prepared listener, which starts playback. On failure only a toast shows and nothing
        // plays.
        if (success) {
            VidAuthInfo.PlayInfoBean playInfo = result.getPlay_info();
            VidAuth vidAuth = new VidAuth();
            vidAuth.setVid(playInfo.getVideoMeta().getVideoId());
            vidAuth.setPlayAuth(playInfo.getPlayAuth());
            prepareVideo(vidAuth);
        } else {
            showToast(msg);
        }
    }

    public final void prepareVideo(VidAuth vidAuth) {
        player.setDataSource(vidAuth);
        player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        player.prepare();
    }

    public final void updatePraiseIcon() {
        if (praiseState == 0) {
            imgPraiseNum.setImageResource(R.mipmap.ic_zan_new_pad);
        } else {
            imgPraiseNum.setImageResource(R.mipmap.ic_have_zan);
        }
    }

    @Override
    public void onSubmitResult(boolean success, String msg, NormalResult result) {
        // Flips the local like state only after the request succeeds, then redraws the icon to
        // match.
        if (success) {
            if (praiseState == 0) {
                praiseState = 1;
            } else {
                praiseState = 0;
            }
            updatePraiseIcon();
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onUpdateResult(boolean success, String msg, NormalResult result) {

    }
}
