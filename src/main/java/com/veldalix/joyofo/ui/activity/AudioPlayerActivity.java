/*
 * Shows a full-screen player for the track held by the BackgroundMusic singleton and drives that
 * track from the UI. updateUi runs on every resume. It copies the singleton's title, credits,
 * poster and duration into the views, picks the playing, paused or idle state, and starts a
 * Handler loop. Every 500 ms the loop copies the player's position into the seek bar, the round
 * progress bar and the time text, for as long as music plays. The seek bar, the play button and
 * the completion listeners pause or resume the singleton and keep the status icon and the rotating
 * cover animation in step with it, and FlowWindowUtils' animator is started and stopped alongside
 * the cover.
 */
package com.veldalix.joyofo.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.eventbusmsg.AddTryListenScore;
import com.veldalix.joyofo.model.eventbusmsg.FinishAudioMsg;
import com.veldalix.joyofo.ui.view.RoundProgressBar;
import com.veldalix.joyofo.utils.BackgroundMusic;
import com.veldalix.joyofo.utils.CheckUtils;
import com.veldalix.joyofo.utils.DateUtils;
import com.veldalix.joyofo.utils.FlowWindowUtils;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.StatusBarUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;

import app.presenter.AuditionPresenter;

import contract.IMvpView;

public class AudioPlayerActivity extends BaseMvpActivity<AuditionPresenter> implements IMvpView {
    //是否正在拖动进度条
    public boolean seeking = false;
    /**
     * Assigned only in updateUi, from the singleton, and may be null there; the null checks in
     * initListeners and updateUi depend on it.
     */
    public MediaPlayer player;

    @BindView(R.id.img_bg)
    public ImageView imgBg;
    @BindView(R.id.view)
    public View  view;
    @BindView(R.id.tv_title)
    public TextView  tvTitle;
    @BindView(R.id.tv_zuoqu)
    public TextView  tvZQ;
    @BindView(R.id.tv_bianqu)
    public TextView  tvBQ;
    @BindView(R.id.tv_process)
    public TextView  tvProcess;
    @BindView(R.id.tv_total_time)
    public TextView  tvTotalTime;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.img_player_status)
    public ImageView  imgStatus;
    @BindView(R.id.img_cover)
    public CircleImageView  imgCover;
    @BindView(R.id.roundProgressBar)
    public RoundProgressBar  rbp;
    @BindView(R.id.tv_copy)
    public TextView tvCopy;

    /**
     * Each message with what == 1 refreshes the three progress displays from the player's position
     * and schedules the next message, so the loop keeps itself going.
     */
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
             if (msg.what == 1) {
                // The loop ends on the first tick after playback stops, so every path that resumes
                // playback must call sendProgressMessage again.
                if (!BackgroundMusic.getInstance().isBackgroundMusicPlaying()) {
                    return;
                }
                // 更新进度
                seekBar.setProgress(BackgroundMusic.getInstance().getPlayer().getCurrentPosition());
                 rbp.setProgress(BackgroundMusic.getInstance().getPlayer().getCurrentPosition());
                 tvProcess.setText(DateUtils.generateTime(BackgroundMusic.getInstance().getPlayer().getCurrentPosition()));
                sendProgressMessage();
            }
        }
    };

    @Override
    public AuditionPresenter createPresenter() {
        return new AuditionPresenter(this);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_audio_player);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUi();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ScreenUtils.getStatusHeight();
        view.setLayoutParams(params);
        tvCopy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags act here, because seeking is true just between the start and
                // stop of a touch. Progress set by the Handler loop or updateUi is ignored. The
                // units are milliseconds, since max is the player's duration, so progress 90000
                // seeks to 1:30.
                if (seeking) {
                    seekBar.setProgress(progress);
                    BackgroundMusic.getInstance().getPlayer().seekTo(progress);
                    // Pausing during the drag makes the progress loop stop at its next tick, so it
                    // cannot pull the thumb back while the user moves it.
                    BackgroundMusic.getInstance().pauseBackgroundMusic();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Resumes playback after any drag, whatever the state before it, then restores the
                // playing icon, the cover rotation and the progress loop.
                seeking = false;
                BackgroundMusic.getInstance().resumeBackgroundMusic();
                imgStatus.setImageResource(R.mipmap.ic_start_audio);
                startCoverAnimation();
                sendProgressMessage();
            }
        });

        // Attaches only if updateUi has already set player. On completion it pins both bars to
        // their max and shows the paused icon. updateUi replaces this listener while music is
        // playing.
        if(player != null) player.setOnCompletionListener(player -> {
            stopCoverAnimation();
            seekBar.setProgress(BackgroundMusic.getInstance().getPlayer().getDuration());
            rbp.setProgress(rbp.getMax());
            stopCoverAnimation();
            imgStatus.setImageResource(R.mipmap.ic_pause_audio);
        });
    }


    /**
     * The rotation animator is built once and reused: 0 to 359 degrees over 8000 ms, linear and
     * repeating forever, so the cover turns at about 45 degrees per second.
     */
    public final void startCoverAnimation() {
        FlowWindowUtils.getInstance().startAnimator();
        if (coverAnimator == null) {
            coverAnimator = ObjectAnimator.ofFloat(imgCover, "rotation", 0f, 359f);
            coverAnimator.setDuration(8000);
            coverAnimator.setRepeatCount(ValueAnimator.INFINITE);
            coverAnimator.setRepeatMode(ValueAnimator.RESTART);
            coverAnimator.setInterpolator(new LinearInterpolator());
        }
        coverAnimator.start();
    }

    /**
     * Cancel leaves the cover at its current angle, and a later start begins again from 0 degrees.
     */
    public void stopCoverAnimation() {
        FlowWindowUtils.getInstance().cancelAnimator();
        if (coverAnimator != null) coverAnimator.cancel();
    }

    public ObjectAnimator coverAnimator;

    //设置界面UI
    public final void updateUi() {
        // Called from onResume, so coming back to the screen resyncs it with whatever the
        // singleton holds at that moment.
        player = BackgroundMusic.getInstance().getPlayer();

        GlideUtil.loadImage(this, BackgroundMusic.getInstance().getPosterPath(), imgBg);
        GlideUtil.loadImage(this, BackgroundMusic.getInstance().getPosterPath(), imgCover);

        tvBQ.setText("编曲："+BackgroundMusic.getInstance().getArranger());
        tvZQ.setText("作曲："+BackgroundMusic.getInstance().getComposer());
        tvTitle.setText(BackgroundMusic.getInstance().getName());
        // Max is the duration in milliseconds when a player exists, otherwise 100. The round bar
        // copies it so both bars share one scale: for a 180000 ms track, position 90000 puts both
        // at half.
        seekBar.setMax(BackgroundMusic.getInstance().getPlayer() == null ? 100 : BackgroundMusic.getInstance().getPlayer().getDuration());
        rbp.setMax(seekBar.getMax());
        if (player != null) tvTotalTime.setText(DateUtils.generateTime(player.getDuration()));

          // There are three states. Playing shows ic_start_audio and the current time. Paused with
          // a player shows the position with ic_pause_audio. With no player it shows
          // ic_pause_audio and 00:00.
          if (BackgroundMusic.getInstance().isBackgroundMusicPlaying()) {
            imgStatus.setImageResource(R.mipmap.ic_start_audio);
            tvProcess.setText(DateUtils.generateTime(BackgroundMusic.getInstance().getPlayer().getCurrentPosition()));
            // While playing, looping is turned off and the completion listener is replaced. The
            // end of the track then marks the singleton paused and freezes the display at the end
            // position.
            BackgroundMusic.getInstance().getPlayer().setLooping(false);
            BackgroundMusic.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    BackgroundMusic.getInstance().mIsPaused = true;
                    updatePlayerProgress();
                }
            });
        } else if (player != null) {
            updatePlayerProgress();
        } else {
            imgStatus.setImageResource(R.mipmap.ic_pause_audio);
            tvProcess.setText("00:00");
        }

        if (BackgroundMusic.getInstance().isBackgroundMusicPlaying()) {
            startCoverAnimation();
        } else {
            stopCoverAnimation();
        }
        // Started in every state; when nothing plays, the first tick returns without scheduling
        // another.
        sendProgressMessage();
    }


    /**
     * Shows the paused state at the player's current position, and it needs a non-null player from
     * the singleton.
     */
    public final void updatePlayerProgress() {
            seekBar.setProgress(BackgroundMusic.getInstance().getPlayer().getCurrentPosition());
            rbp.setProgress(BackgroundMusic.getInstance().getPlayer().getCurrentPosition());
            tvProcess.setText(DateUtils.generateTime(BackgroundMusic.getInstance().getPlayer().getCurrentPosition()));
            imgStatus.setImageResource(R.mipmap.ic_pause_audio);
            stopCoverAnimation();
    }

    /**
     * Schedules a single tick 500 ms ahead, and the handler's own rescheduling turns it into a
     * loop.
     */
    public final void sendProgressMessage() {
        Message msg = Message.obtain();
        msg.what = 1;
        progressHandler.sendMessageDelayed(msg, 500);
    }

    @OnClick({R.id.img_back,R.id.img_player_status,R.id.img_last,R.id.img_next,R.id.ic_menu,R.id.tv_copy})
    public void bindClick(View view){
        // tv_copy copies the singleton's current path to the clipboard. The status button toggles
        // between pause and resume with a matching icon and cover animation, and on resume it
        // restarts the progress loop, which had stopped while paused.
        switch (view.getId()){
            case R.id.tv_copy:
                CheckUtils.copyToClipboard(context, BackgroundMusic.getInstance().getCurrentPath());
                break;
            case R.id.img_player_status:
                if (BackgroundMusic.getInstance().isBackgroundMusicPlaying()) {
                    BackgroundMusic.getInstance().pauseBackgroundMusic();
                    imgStatus.setImageResource(R.mipmap.ic_pause_audio);
                    stopCoverAnimation();
                } else {
                    BackgroundMusic.getInstance().resumeBackgroundMusic();
                    imgStatus.setImageResource(R.mipmap.ic_start_audio);
                    startCoverAnimation();
                    sendProgressMessage();
                }
                break;
            case R.id.img_back:
                // Sends the whole task to the background instead of finishing this activity, so
                // the activity and its state stay in place.
                moveTaskToBack(true);
                break;
        }
    }

    @Subscribe
    public void receive(AddTryListenScore score) {

    }

    @Subscribe
    public void finish(FinishAudioMsg msg) {
        finish();
    }

    @Override
    public void onDestroy() {
        // Drops pending progress ticks so none runs against the views of a destroyed activity.
        progressHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onNormalResult(Boolean success, String tag, NormalResult normalResult) {

    }
}
