/*
 * Runs one score-practice screen. It loads an encrypted score description, shows the score pages
 * in a list, moves a line and a bouncing ball across the bar lines in time with the tempo, and
 * grades notes played on a connected keyboard against reference MIDI events. initListener asks the
 * presenter for the score, and onScoreYanZou decrypts it and sets up scale, tempo, page geometry
 * and, when sectionType is 1, a preset segment. startPractice either builds note groups (mode 3)
 * or runs prepareNotes and startAnimations, which post MSG_START_PLAYBACK so that startPlayback
 * starts the animators, the countdown and a 100 ms tick. Key events come in through
 * receiveMidiMsg, recordNoteEvent pairs them and matchNotes judges them; matchNotes also runs on
 * every tick, and the tick's end calls finishPlayback, which submits and resets. Reference and
 * played events share one shape: cpi holds the index of the on/off partner in the same list, and
 * status holds the judgement, where 0 means not yet judged.
 */
package com.veldalix.joyofo.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpFragment;
import com.veldalix.joyofo.base.JYFApplication;
import com.veldalix.joyofo.model.BeatNoteEntity;
import com.veldalix.joyofo.model.GetPlayResultParams;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.PlayResultEntity;
import com.veldalix.joyofo.model.PracticeReportEntity;
import com.veldalix.joyofo.model.ScoreSwitchEntity;
import com.veldalix.joyofo.model.ScoreYanZouEntity;
import com.veldalix.joyofo.model.TeachInfoEntity;
import com.veldalix.joyofo.model.UserScoreSettingEntity;
import com.veldalix.joyofo.model.eventbusmsg.AboutQinMsg;
import com.veldalix.joyofo.ui.adapter.DJSAdapter;
import com.veldalix.joyofo.ui.adapter.TanZouYuePuAdapter;
import com.veldalix.joyofo.utils.AesUtils;
import com.veldalix.joyofo.utils.DeceAcceInterpolator;
import com.veldalix.joyofo.utils.LogUtils;
import com.veldalix.joyofo.utils.MIDIHelper;
import com.veldalix.joyofo.utils.ScoreInfoUtils;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.SharedPreferencesMgr;

import com.veldalix.joyofo.utils.ConstantValue;
import core.UserManager;

import app.callback.PlayResultCallback;

import dialog.CustomDialog;
import dialog.DialogUtils;

import org.greenrobot.eventbus.Subscribe;

import app.presenter.ScorePresenter2;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the fragment and the target of the presenter's callbacks. ButterKnife binds the
 * views in createView, and the presenter comes from createPresenter. Most state lives in public
 * fields shared by uiHandler, the animator listeners and receiveMidiMsg, which subscribes in the
 * EventBus main-thread mode.
 */
public class TanZouFragment extends BaseMvpFragment<ScorePresenter2> implements PlayResultCallback {
    /**
     * These numbers match the values practiceMode takes, but the class compares practiceMode with
     * the literals directly. Mode 3 builds note groups instead of animating, modes 1 and 2 grade
     * against the moving line, and mode 4 animates without grading.
     */
    public static final int MODE_FOLLOW = 1;
    public static final int MODE_PLAY = 2;
    public static final int MODE_WAIT = 3;
    public static final int MODE_FREE = 4;

    /**
     * Message codes for uiHandler. MSG_SHOW_BEAT and MSG_UPDATE_PLAY_LINE re-post themselves, so
     * removing their pending messages, as stopPractice does, is what halts the countdown and the
     * tick loop.
     */
    private static final int MSG_SHOW_BEAT = 1;
    private static final int MSG_SHOW_DJS = 2;
    private static final int MSG_SHOW_ERROR = 4;
    private static final int MSG_UPDATE_PLAY_LINE = 100;
    private static final int MSG_HIDE_USED_RED_POINT_ERROR = 300;
    private static final int MSG_SAVE_FAILED = 3000;
    private static final int MSG_HIDE_LOADING = 8000;
    private static final int MSG_START_PLAYBACK = 10000;

    /**
     * stopPractice and the end of the tick loop both put playState and subState back to these
     * values.
     */
    private static final int PLAY_STATE_READY = 1;
    private static final int SUB_STATE_IDLE = 0;

    @BindView(R.id.img_end_flag)
    public TextView imgEndFlag;
    @BindView(R.id.img_start_flag)
    public TextView imgStartFlag;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.nsv)
    public NestedScrollView nsv;
    @BindView(R.id.qiu)
    public ImageView qiu;
    @BindView(R.id.rl)
    public RelativeLayout rl;
    @BindView(R.id.recyclerView)
    public RecyclerView rv;
    @BindView(R.id.rv_djs)
    public RecyclerView rvDJS;
    @BindView(R.id.view_square)
    public View viewSquare;

    // 红线宽度(dp)
    public int lineWidthDp = 4;
    // 圆点宽高(dp)
    public int qiuSizeDp = 14;

    /**
     * Filled from the fragment arguments in initListener. scoreId goes out with the load request
     * and again in submitPlayResult.
     */
    public int scoreId;
    public TeachInfoEntity.UnitListDTO.SectionListDTO.ScoreSegmentInfoDTO segmentInfo;
    public String extraText;
    public int recordType;
    public int homeworkId;
    public int secondaryId;
    public int tertiaryId;
    public double segmentDurationSec;
    public String labelText;
    public String descText;
    public PracticeReportEntity.ReportInfoBean reportInfo;
    public boolean restartPlay = false;
    public int lastSegment = -1;
    public int extraCount;
    public int extraOffset;
    public int extraIndex;
    public String extraName;
    public String[] countdownSounds = {"1.mp3", "2.mp3", "3.mp3", "4.mp3", "5.mp3", "6.mp3", "Go.mp3"};
    public List<ScoreYanZouEntity.ScoreInfoBean.ScorePicListBean> scorePicList;
    public ScoreYanZouEntity.ScoreInfoBean scoreInfo;
    /**
     * Milliseconds per countdown beat. startAnimations sets a first value from the score settings,
     * and startPlayback replaces it before the first MSG_SHOW_BEAT is handled.
     */
    public double beatDurationMs;
    public TanZouYuePuAdapter scorePicAdapter;
    public Dialog loadingDialog;
    public Dialog soundSendDialog;
    public Dialog tipDialog;
    public String scoreName;
    /**
     * Score-image pixels per screen pixel (pic_width divided by screen width); every coordinate
     * from the score data is divided by it. A 2160-wide image on a 1080-pixel screen gives 2, so
     * an x of 600 lands at 300.
     */
    public float pixelScale;
    /**
     * Screen x of the first measure line. The animators translate relative to it because the line
     * view is laid out with this left margin.
     */
    public int lineStartX;
    public int lineTopY;
    /**
     * Line top minus howManyNumbersToScroll; scrollToLineOnLayout scrolls here.
     */
    public int scrollTargetY;
    public int currentPage;
    public AnimatorSet mainAnimSet;
    public AnimatorSet qiuHorizontalSet;
    public AnimatorSet qiuBounceSet;
    public List<Animator> qiuHorizontalAnimators;
    public List<Animator> qiuBounceAnimators;
    public List<Animator> lineAnimators;
    public List<ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean.MlinesBean> mlineList;
    public int lineHeightPx;
    /**
     * Height of one score image page in screen pixels. An item on page p is drawn at its scaled y
     * plus p times this value.
     */
    public double pageHeightPx;
    public final String noteOnCommand = "note_on";
    public final String noteOffCommand = "note_off";
    /**
     * Indexed by MIDI note number modulo 12, so 60 and 72 both give C and 61 gives C#.
     */
    public String[] noteNames = new String[]{"C", "C#", "D", "Eb", "E", "F", "F#", "G", "G#", "A", "Bb", "B"};
    public int extraX;
    public int repeatIndex = 0;
    public int repeatCount = 0;
    public int extraY;
    public Dialog hintDialog;
    public int scoreTempo;
    public String keyboard;
    public List<View> selectionViews;
    public List<ImageView> errorViews;
    public boolean loadedOnce = false;
    public List<List<Integer>> indexGroups;
    public boolean hasShown = false;
    public List<ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean> playScoreInfos;
    public List<ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean> segmentScoreInfos;
    public List<ScoreYanZouEntity.ScoreInfoBean.PagesBean> pagesList;
    /**
     * Reference note events for the current run, built by prepareNotes. cpi links each on event to
     * its off event inside this list, and status starts at 0 until a judgement is made.
     */
    public List<ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX> compareMsgs;
    /**
     * Played key events in arrival order. Each entry's cpi is the index of its partner in this
     * same list, or -1 while unpaired.
     */
    public List<ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX> recordedNotes = new ArrayList<>();
    /**
     * Every note that addNoteMarker placed. countResults tallies these when a result is submitted,
     * and the list is then cleared.
     */
    public List<ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX> practiceNotes = new ArrayList<>();
    public List<ScoreYanZouEntity.ScoreInfoBean.PlayNoteInfoBean> playNoteInfos;
    public List<ScoreYanZouEntity.ScoreInfoBean.PlayNoteInfoBean> cachedNoteInfos;
    public List<BeatNoteEntity> beatNotes;
    public List<BeatNoteEntity> pendingBeatNotes;
    /**
     * Number of note_off entries in compareMsgs, counted during the second markChordPairs pass. It
     * becomes total_num for a normal finish in modes 1 and 2.
     */
    public int totalNoteCount;
    /**
     * Screen-pixel geometry of the bar last chosen by selectPage. The start and end flags are
     * placed from these values.
     */
    public double selLeft = 0.0;
    public double selRight = 0.0;
    public double selTop = 0.0;
    public double selBottom = 0.0;
    public double selHeight = 0.0;
    public double selWidth = 0.0;
    public int selectedSegmentIndex;
    /**
     * Zero-based indexes into pagesList of the first and last chosen bar, where -1 means not
     * chosen. submitPlayResult reports them plus one.
     */
    public int segmentStartPage = -1;
    public int segmentEndPage = -1;
    /**
     * Indexes into playScoreInfos, sampleMidiList, playNoteInfos and compare_midi for the first
     * and last bar of the segment. updateSegmentSelection derives them from cm_index.
     */
    public int startBeatIndex = -1;
    public int endBeatIndex = -1;
    public DJSAdapter djsAdapter;
    public List<String> beatList;
    /**
     * Position of the highlighted countdown item; -1 means none is highlighted.
     */
    public int beatIndex = -1;
    public Dialog speedDialog;
    /**
     * Tempo chosen in the speed dialog. Its buttons keep it between 40 and 240, and scoreTempo is
     * the score's own tempo.
     */
    public int tempo;
    /**
     * scoreTempo divided by tempo, rounded to two decimals. Durations and note times are
     * multiplied by it, so values above 1 play slower; a score tempo of 120 with 96 chosen gives
     * 1.25.
     */
    public float speedFactor = 1.0F;
    public DecimalFormat decimalFormat;
    public PopupWindow tipPopup;
    public int clickCount = 0;
    public int missCount = 0;
    public TextView scoreHintText;
    public TextView speedValueText;
    public TextView pageHintText;
    public TextView modeText;
    public PopupWindow popupWindow;
    public int slowClicks = 0;
    public int fastClicks = 0;
    public boolean isSegment = false;
    public boolean weakBeatPending = false;
    public boolean youxiao = true;
    public boolean practicing = false;
    public boolean noHandPracticeMode = false;
    public boolean animationFinished = false;
    public boolean animationCancelled = false;
    public boolean speedDialogShowing = false;
    public boolean andFirst = false;
    public boolean canMove = false;
    public boolean sampleEnabled = false;
    public boolean midiReady = false;
    public boolean resuming = false;
    public boolean discardScore = false;
    /**
     * Starts at mode 2 and is changed through setPracticeMode.
     */
    public int practiceMode = 2;
    public double lineScreenX;
    public Dialog practiceDialog;
    public TextView hintText;
    public int repeatTarget = 10;
    public boolean keepSpeedAndRedDot = false;
    public boolean justEqualTo100 = false;
    /**
     * elapsedMs counts tick time from startPlayback. totalDurationMs is set by
     * prepareBeatSchedule, and the tick loop ends once elapsedMs reaches it.
     */
    public int elapsedMs;
    public int totalDurationMs;
    public int reserveCount;
    /**
     * Characters of the keyboard code. firstStaffFlag enables channel 1, secondStaffFlag channel 0
     * and thirdStaffFlag channel 2 (see isHandEnabled); keyboardCode joins them, as in "110".
     */
    public String firstStaffFlag = "1";
    public String secondStaffFlag = "1";
    public String thirdStaffFlag = "0";
    public List<Integer> indexList;
    /**
     * Pixels left above the line when scrolling, so the line sits this far below the top of the
     * scroll view.
     */
    public int howManyNumbersToScroll = 150;
    public int extraTicks = 0;
    /**
     * Number of line animators started in the current run. The first start sets startTimeMs, and
     * the count minus one indexes the current entry of mlineList.
     */
    public int playedMlineCount = 0;
    public long startTimeMs;
    /**
     * Fractions of a reference note's length that classifyNoteTiming uses as tolerance windows.
     * They are replaced by the score's correct_parameters when it loads.
     */
    public double onPercent = 0.3;
    public double offLeftPercent = 0.4;
    public double offRightPercent = 0.1;
    /**
     * Minimum overlap rate for a played note and a reference note to count as the same note. Below
     * it, matchNoteOn reports a wrong note and matchNoteOff a missed one.
     */
    public double checkDupRate = 0.01;
    public ScoreYanZouEntity.ScoreInfoBean.CorrectSettingsBean correctSettings;
    public int errorMarkCount;
    public double scoreDuration;
    public long sampleDelayMs = 200L;
    public int rightNum;
    public int markCount;
    public int practiceTotal;
    public int groupIndex;
    /**
     * Groups of notes to play in order in mode 3, built by buildNoteGroups. The first note of
     * group 0 positions the line.
     */
    public List<List<ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX>> matchedGroups;
    public Gson gson = new Gson();
    /**
     * Period of the grading tick in milliseconds. elapsedMs advances by exactly this amount per
     * tick.
     */
    public int tickIntervalMs = 100;
    public String logTag = "TanZouActivity日志";
    public MediaPlayer beatPlayer;
    public List<View> markViews;
    public boolean needSend = true;
    public boolean midiSendPending = false;
    public int playState = 1;
    public int subState = 0;
    public boolean practiceEnabled = true;
    public boolean animationEnded = false;
    public boolean animationActive = false;
    public int sectionType;
    public int teachType;
    public boolean beatSoundReady;
    public List<ScoreYanZouEntity.ScoreInfoBean.SampleMidiBean> sampleMidiList;
    public boolean samplePrepared = false;
    /**
     * Time multipliers for segment runs, computed by updateBeatTempo from the nearest set_tempo
     * event. Each equals speedFactor when that tempo is the score tempo.
     */
    public double tempoScaleStart = 1.0;
    public double tempoScale = 1.0;
    /**
     * Number of bars before startBeatIndex that the countdown spans, set in startAnimations.
     */
    public int startIndexOffset = 1;
    public double extraTimeSec = 0.0;
    /**
     * -1 marks the value as not yet computed. stopPractice resets it, and matchNotes or
     * receiveMidiMsg compute it once per segment run.
     */
    public double baseTimeSec = -1.0;
    public MediaPlayer samplePlayer;
    public ScoreListener scoreListener;
    public double accumulatedDuration;
    public double accumulatedDelay;
    public long pauseTime;
    public long pausedDurationMs;
    public long startDelay = 0L;

    /**
     * Runs the timed steps of a run: countdown highlighting, tick-based grading, delayed removal
     * of temporary error marks, and the deferred start posted by startAnimations.
     */
    public Handler uiHandler = new Handler() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_SHOW_BEAT:
                    if (djsAdapter == null) {
                        return;
                    }
                    // Each message highlights one more item and schedules the next after
                    // beatDurationMs, rounded to the nearest millisecond. The message after the
                    // last item hides the list and resets the index, so a four-item list takes
                    // five messages.
                    beatIndex++;
                    if (beatIndex == beatList.size()) {
                        rvDJS.setVisibility(View.GONE);
                        beatIndex = -1;
                        djsAdapter.updateIndex(beatIndex);
                    } else {
                        djsAdapter.notifyItemChanged(beatIndex, 1);
                        Message beatMsg = Message.obtain();
                        beatMsg.what = MSG_SHOW_BEAT;
                        uiHandler.sendMessageDelayed(beatMsg, (long) (beatDurationMs + 0.5));
                    }
                    break;
                case MSG_SHOW_DJS:
                    rvDJS.setVisibility(View.VISIBLE);
                    break;
                case MSG_SHOW_ERROR:
                    showToast((String) msg.obj);
                    break;
                case MSG_UPDATE_PLAY_LINE: {
                    // elapsedMs counts ticks instead of reading the clock. With totalDurationMs at
                    // 12345, playback ends on the 124th tick, at 12400.
                    elapsedMs = elapsedMs + tickIntervalMs;
                    if (decimalFormat == null) {
                        decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    }
                    // Grading on every tick, not only on key events, lets reference notes whose
                    // time has passed be marked missed even when no key is pressed.
                    if (!noHandPracticeMode && (practiceMode == 2 || practiceMode == 1)) {
                        matchNotes(recordedNotes, compareMsgs, Double.valueOf(decimalFormat.format(elapsedMs / 1000.0)));
                    }
                    // Reaching the end submits the result and resets; otherwise the next tick is
                    // scheduled.
                    if (elapsedMs >= totalDurationMs) {
                        playState = PLAY_STATE_READY;
                        subState = SUB_STATE_IDLE;
                        finishPlayback();
                    } else {
                        Message tickMsg = Message.obtain();
                        tickMsg.what = MSG_UPDATE_PLAY_LINE;
                        uiHandler.sendMessageDelayed(tickMsg, tickIntervalMs);
                    }
                }
                break;
                case MSG_HIDE_USED_RED_POINT_ERROR: {
                    // obj is the mark view that addErrorMark added 800 ms earlier.
                    ImageView iv = (ImageView) msg.obj;
                    rl.removeView(iv);
                }
                break;
                case MSG_SAVE_FAILED:
                    showToast("数据保存失败");
                    break;
                case MSG_HIDE_LOADING:
                    DialogUtils.dismiss(loadingDialog);
                    break;
                case MSG_START_PLAYBACK:
                    startPlayback();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Raises tempo by one, up to 240. setProgress triggers the listener from showSpeedDialog when
     * the value changes, and that listener updates speedFactor and the label.
     */
    private void increaseTempo(SeekBar seekBar, View v) {
        if (tempo < 240) {
            tempo++;
            seekBar.setProgress(tempo);
        }
    }

    /**
     * speedDialogShowing is cleared here rather than in toggleSpeedDialog, so dismissing by any
     * means lets the next toggle show the dialog again. updateBeatTempo then recomputes the
     * segment scales for the new speedFactor.
     */
    private void onSpeedDialogDismiss(DialogInterface dialog) {
        speedDialogShowing = false;
        updateBeatTempo();
    }

    /**
     * Stores the arguments under the keys initListener reads back. segmentInfo is used only when
     * sectionType is 1.
     */
    public static TanZouFragment newInstance(int scoreId, TeachInfoEntity.UnitListDTO.SectionListDTO.ScoreSegmentInfoDTO segmentInfo, int sectionType, int teachType) {
        TanZouFragment partFragment = new TanZouFragment();
        Bundle extras = new Bundle();
        extras.putInt("score_id", scoreId);
        extras.putInt("section_type", sectionType);
        extras.putInt("teach_type", teachType);
        extras.putParcelable("info", segmentInfo);
        partFragment.setArguments(extras);
        return partFragment;
    }

    /**
     * Returns to the score tempo and a factor of exactly 1.0, bypassing the two-decimal rounding
     * in the seekbar listener.
     */
    private void resetSpeed(SeekBar seekBarTempo, TextView tempoPercentText, View v) {
        tempo = scoreTempo;
        seekBarTempo.setProgress(tempo);
        tempoPercentText.setText("" + tempo);
        speedFactor = 1.0F;
        updateBeatTempo();
    }

    /**
     * Lowers tempo by one, down to 40, and updates the seekbar the same way increaseTempo does.
     */
    private void decreaseTempo(SeekBar seekBar, View v) {
        if (tempo > 40) {
            tempo--;
            seekBar.setProgress(tempo);
        }
    }

    /**
     * Reads the first two characters of keyboard. A '0' turns off the matching flag, so "101"
     * clears secondStaffFlag only. Flags are only lowered here, and the third flag keeps its
     * default.
     */
    public final void parseHandFlags() {
        if (keyboard.substring(0, 1).equals("0")) {
            firstStaffFlag = "0";
        }
        if (keyboard.substring(1, 2).equals("0")) {
            secondStaffFlag = "0";
        }
    }

    /**
     * Changing mode clears the persistent error marks. For mode 3 it rebuilds the note groups and
     * then moves the line to the first bar of the segment or the score, so the line ends on that
     * bar's first measure line.
     */
    public void setPracticeMode(int practiceMode) {
        this.practiceMode = practiceMode;
        if (errorViews != null && errorViews.size() > 0) {
            for (View v : errorViews) {
                rl.removeView(v);
            }
            errorViews.clear();
        }
        if (practiceMode == 3) {
            buildNoteGroups();
            if (isSegment) {
                moveLineToSegment(segmentScoreInfos.get(0));
            } else {
                moveLineToSegment(playScoreInfos.get(0));
            }
        }
        updateLineVisibility();
    }

    /**
     * Clamps to 0..127 and looks up the pitch-class name.
     */
    public String getNoteName(int number) {
        if (number < 0) {
            number = 0;
        }
        if (number > 127) {
            number = 127;
        }
        return noteNames[number % 12];
    }

    /**
     * Clamps to 0..127; integer division gives the octave, so 60 gives 4 and 21 gives 0.
     */
    public final double getOctave(int number) {
        if (number < 0) {
            number = 0;
        }
        if (number > 127) {
            number = 127;
        }
        return Math.floor(number / 12) - 1.0;
    }

    /**
     * An empty name restarts the current player. Any other name releases it and loads that asset
     * into a new player.
     */
    public final void playCountdownSound(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            samplePlayer.start();
        } else {
            LogUtils.i("fafdsf", fileName);
            samplePlayer.release();
            samplePlayer = null;
            samplePlayer = new MediaPlayer();
            samplePlayer.reset();
            try {
                // The asset is prepared synchronously before start. An IOException only prints the
                // stack trace and leaves the new player unstarted.
                AssetFileDescriptor descriptor = activity.getAssets().openFd(fileName);
                samplePlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
                samplePlayer.prepare();
                samplePlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The first call only creates the player and prepares it asynchronously, so it makes no sound.
     * Later calls restart the clip from position 0, cutting off a clip still playing, and do
     * nothing until onPrepared has set beatSoundReady.
     */
    public final void playBeatSound() {
        if (beatPlayer == null) {
            beatPlayer = new MediaPlayer();
            beatPlayer.setVolume(1.0F, 1.0F);
            beatPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                AssetFileDescriptor descriptor = activity.getAssets().openFd("beat_sound.mp3");
                beatPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
                beatPlayer.prepareAsync();
                beatPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        beatSoundReady = true;
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (beatPlayer.isPlaying()) {
            beatPlayer.pause();
            beatPlayer.seekTo(0);
            beatPlayer.start();
        } else if (beatSoundReady) {
            beatPlayer.seekTo(0);
            beatPlayer.start();
        }
    }

    /**
     * 移除已配对且已判定状态的演奏音
     */
    public final void removeUnmatchedNotes() {
        // Runs before each new key event is added, so recordedNotes keeps only events that are
        // still unpaired or not yet judged.
        if (recordedNotes == null) {
            return;
        }
        Iterator<ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX> iterator = recordedNotes.iterator();
        while (iterator.hasNext()) {
            ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX item = iterator.next();
            if (item.getCpi() != -1 && item.getStatus() != 0) {
                iterator.remove();
            }
        }
    }

    /**
     * 分段时为没有关闭音的 note_on 补一个 note_off，然后清空所有配对索引
     */
    public final void pairNoteEvents(boolean addMissingOff) {
        // Run on a segment, where the bar boundaries can cut a note's on from its off event.
        if (addMissingOff) {
            for (int i = 0; i < compareMsgs.size(); i++) {
                ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX item = compareMsgs.get(i);
                if (item.getCpi() == -1) {
                    if (item.getMtype().equals(noteOffCommand)) {
                        // An off with no partner is dropped. i steps back so the element that
                        // moved into slot i is not skipped.
                        compareMsgs.remove(item);
                        i--;
                    }
                    if (item.getMtype().equals(noteOnCommand)) {
                        // An on with no partner gets a copy appended as its off. The copy has cpi
                        // set, so the loop skips it when it reaches the new element.
                        item.setCpi(compareMsgs.size());
                        if (gson == null) {
                            gson = new Gson();
                        }
                        ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX offNote = gson.fromJson(gson.toJson(item),
                                ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX.class);//深拷贝
                        // The added off takes the start time of the current last message and a
                        // data string whose first character is replaced by 8.
                        offNote.setStart(compareMsgs.get(compareMsgs.size() - 1).getStart());
                        offNote.setMtype(noteOffCommand);
                        offNote.setData("8" + offNote.getData().substring(1, offNote.getData().length()));
                        offNote.setCpi(i);
                        compareMsgs.add(offNote);
                    }
                }
            }
        }
        // Every cpi is cleared because the removals above shift indexes. prepareNotes runs
        // markChordPairs again afterwards to rebuild the links.
        for (int i = 0; i < compareMsgs.size(); i++) {
            compareMsgs.get(i).setCpi(-1);
        }
    }

    /**
     * Builds and sends the result for one run. isStop marks an interrupted run, which is reported
     * with point 0 and the range of bars reached.
     */
    public void submitPlayResult(boolean isStop, int practiceTimeMs) {
        if (isStop && practiceMode == 4) {
            return;
        }
        // Counts practiceNotes by status before the list is cleared below.
        GetPlayResultParams params = countResults(practiceNotes);
        // Whole seconds, truncated: 12999 ms gives 12.
        params.practice_time = practiceTimeMs / 1000;
        params.coplay = 0;
        params.record_type = 1;
        params.record_type = recordType;
        params.homework_id = homeworkId;
        params.mobile = UserManager.getInstance().getMobile();
        params.score_id = scoreId;
        boolean noHand = this.noHandPracticeMode;
        // Totals depend on the mode. Mode 3 uses the group counters. Modes 1 and 2 take the
        // note_off count on a normal finish but keep the countResults figures on a stop. Mode 4
        // forces 0.
        if (!noHand && practiceMode == 3) {
            params.total_num = practiceTotal;
            params.right_num = rightNum;
        } else if (!noHand && (practiceMode == 2 || practiceMode == 1)) {
            if (!isStop) {
                params.total_num = totalNoteCount;
                // With total 20, miss 3, fast 2 and slow 1, the right count is 14; wrong notes
                // (status 1 and 3) are not subtracted.
                params.right_num = params.total_num - params.miss_num - params.fast_num - params.slow_num;
                if (params.right_num < 0) {
                    params.right_num = 0;
                }
            }
        } else if (!noHand && practiceMode == 4) {
            params.total_num = 0;
        }
        params.complete_time = System.currentTimeMillis() / 1000L;
        int rightCount = params.right_num;
        // Raising total to the right count keeps point at or below 100.
        if (params.total_num < rightCount) {
            params.total_num = rightCount;
        }
        int totalCount = params.total_num;
        if (totalCount == 0) {
            params.point = 0;
        } else {
            // Rounds up: 7 right out of 9 gives ceil(77.78) = 78, and a total of 0 gives 0.
            params.point = (int) Math.ceil(rightCount * 100.0 / totalCount);
        }
        params.keyboard = keyboardCode();
        params.tempo = tempo;
        // Maps the practice mode to the server's mode code: 3 to 0, 2 to 1, 1 to 2, anything else
        // to 3.
        if (practiceMode == 3) {
            params.mode = 0;
        } else if (practiceMode == 2) {
            params.mode = 1;
        } else if (practiceMode == 1) {
            params.mode = 2;
        } else {
            params.mode = 3;
        }
        // Segment bounds are sent 1-based; -1 means the whole score.
        if (isSegment) {
            params.segment_start = segmentStartPage + 1;
            params.segment_end = segmentEndPage + 1;
        } else {
            params.segment_start = -1;
            params.segment_end = -1;
        }
        // discardScore zeroes only this one submission and is cleared.
        if (discardScore) {
            discardScore = false;
            params.point = 0;
        }
        if (practiceNotes != null) {
            practiceNotes.clear();
        }
        // A stop reports from the segment's first bar, or bar 1, to the bar reached. The end is
        // never before the start.
        if (isStop) {
            params.point = 0;
            if (isSegment) {
                params.segment_start = segmentStartPage + 1;
            } else {
                params.segment_start = 1;
            }
            params.segment_end = findSegmentPageNumber();
            if (params.segment_end < params.segment_start) {
                params.segment_end = params.segment_start;
            }
        }
        // A non-cancelable progress dialog is handed to the presenter; onPlayResult cancels it
        // when the request returns.
        Dialog requestDialog = new CustomDialog(activity, R.style.customDialog, R.layout.dialog_check_update);
        requestDialog.show();
        requestDialog.setCanceledOnTouchOutside(false);
        requestDialog.setCancelable(false);
        requestDialog.findViewById(R.id.tv_time_check).setVisibility(View.GONE);
        ((TextView) requestDialog.findViewById(R.id.tv_des)).setText("数据请求中...");
        presenter.submitPlayResult(params, requestDialog, scoreId);
        // The listener receives the same point that was sent, including the zeroed values.
        if (scoreListener != null) {
            scoreListener.updateScore(params.point);
        }
    }

    /**
     * Defers the scroll to the next global layout, when views just moved or recreated have their
     * new positions.
     */
    public final void scrollToLineOnLayout() {
        ViewTreeObserver observer = nsv.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself after the first call, so each call of
                // scrollToLineOnLayout scrolls once.
                nsv.smoothScrollTo(0, scrollTargetY);
                if (observer.isAlive()) {
                    observer.removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Passes the playback speed to MIDIHelper as 1/speedFactor with five decimals, so a factor of
     * 1.25 becomes 0.8, along with the chosen and score tempos.
     */
    public final void startSampleMidi() {
        MIDIHelper.setSpeedFactor(Double.valueOf(new DecimalFormat("0.00000", DecimalFormatSymbols.getInstance(Locale.US)).format(1.0 / speedFactor)), tempo, scoreTempo);
        JSONObject sampleDurationJs = new JSONObject();
        JSONObject midiJs = new JSONObject();
        try {
            sampleDurationJs.put("isSegment", isSegment);
            if (isSegment) {
                // startIndex moves back startIndexOffset bars so the sample starts with the
                // countdown bars. needMoreTime carries the remainder of a partial countdown bar.
                sampleDurationJs.put("startIndex", startBeatIndex - startIndexOffset);
                sampleDurationJs.put("endIndex", endBeatIndex);
                sampleDurationJs.put("needMoreTime", extraTimeSec);
            }
            ScoreYanZouEntity.ScoreInfoBean.IntroBean intro = scoreInfo.getIntro();
            ScoreYanZouEntity.ScoreInfoBean.BreakingBean breaking = scoreInfo.getBreaking();
            ScoreYanZouEntity.ScoreInfoBean.EndingBean ending = scoreInfo.getEnding();
            midiJs.put("introStart", intro.getStart());
            midiJs.put("introEnd", intro.getEnd());
            midiJs.put("breakingStart", breaking.getStart());
            midiJs.put("breakingEnd", breaking.getEnd());
            midiJs.put("endingStart", ending.getStart());
            midiJs.put("endingEnd", ending.getEnd());
            // Marks that startPlayback must call MIDIHelper.startSendMidi once the animation
            // starts.
            midiSendPending = true;
            // The sound is marked protected only when the score is protected (or scoreInfo is
            // null), the user is not a logged-in general white user, and a B00 syx value is
            // present.
            boolean protectedSound = (scoreInfo == null || scoreInfo.getIs_protected() != 0)
                    && (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo().getIs_general_white_user() != 1)
                    && !TextUtils.isEmpty(scoreInfo.getB00_syx());
            MIDIHelper.startSampleMIDI(keyboardCode(), midiJs.toString(), sampleDurationJs.toString(), protectedSound);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Places the end flag over the bar selected by selectPage, then redraws the segment
     * backgrounds and recomputes the beat range from the new bounds.
     */
    public final void showEndFlag() {
        imgEndFlag.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams endFlagLp = (RelativeLayout.LayoutParams) imgEndFlag.getLayoutParams();
        // The top sits 40 dp plus 5 pixels above the bar's top and the left 30 dp before the bar's
        // right edge, each rounded to the nearest pixel.
        endFlagLp.topMargin = (int) (selTop - ScreenUtils.dip2px(40.0F) - 5.0 + 0.5);
        endFlagLp.leftMargin = (int) (selRight - ScreenUtils.dip2px(30.0F) + 0.5);
        LogUtils.i("addEndFlag", "mY1=" + selTop + "---mX2=" + selRight);
        imgEndFlag.setLayoutParams(endFlagLp);
        drawPageRects();
        viewSquare.setVisibility(View.GONE);
        updateSegmentSelection();
    }

    /**
     * Records a judged note and, in modes 2 and 3, draws its mark. isPlayMode is true when
     * matchNotes reports a missed reference note and false for a played note.
     */
    public final void addNoteMarker(ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX keyNote, String channel, int keyNum, boolean isPlayMode) {
        boolean noHand = this.noHandPracticeMode;
        ScoreYanZouEntity.ScoreInfoBean.PlayNoteInfoBean noteInfo;
        // The note's bar number indexes playNoteInfos. Out-of-range numbers, no-hand mode and mode
        // 4 leave noteInfo null, and then nothing is recorded.
        if (!noHand && practiceMode == 3) {
            if (keyNote.getNumber() < playNoteInfos.size()) {
                noteInfo = playNoteInfos.get(keyNote.getNumber());
            } else {
                noteInfo = null;
            }
        } else if (!noHand) {
            if ((practiceMode == 1 || practiceMode == 2) && keyNote.getNumber() < playNoteInfos.size()) {
                noteInfo = playNoteInfos.get(keyNote.getNumber());
            } else {
                noteInfo = null;
            }
        } else {
            noteInfo = null;
        }
        if (noteInfo != null && noteInfo.getNumber() >= 0) {
            List<String> clefList = noteInfo.getClef_list();
            List<Double> staffHeights = noteInfo.getStaff_height_list();
            String keyboardType = scoreInfo.getKeyboard();
            double noteX = keyNote.getX();
            double yRatio = scoreInfo.getSettings().getY_ratio();
            double clickY;
            // Missed notes are placed from the reference geometry: the note's own y in teach type
            // 1, otherwise the bar's bottom, raised by the last staff height for channel 0.
            if (isPlayMode) {
                if (teachType == 1) {
                    clickY = keyNote.getY();
                } else if (keyNote.channel.equals("0")) {
                    clickY = Math.abs(noteInfo.getY()) + noteInfo.getHeight()
                            - staffHeights.get(staffHeights.size() - 1) * yRatio;
                } else {
                    clickY = Math.abs(noteInfo.getY()) + noteInfo.getHeight();
                }
            } else {
                // Played notes are placed from the pitch: the staff offset from
                // computeStaffPosition, scaled by y_ratio, is subtracted from the bar's y.
                clickY = noteInfo.getY() - computeStaffPosition(keyNote, staffHeights, clefList, channel, keyNum, keyboardType) * yRatio;
            }
            int scaledX = (int) (noteX / pixelScale + 0.5);
            // Played notes use lineX, the window x of the moving line when the key was pressed;
            // missed notes use the reference x divided by pixelScale.
            int markX = !isPlayMode ? (int) (keyNote.lineX + 0.5) : scaledX;
            double markY = computeNoteY(clickY, keyNote.getNumber());
            // The key number is stored on the note before it joins practiceNotes, which
            // countResults tallies at submission.
            keyNote.note = keyNum;
            practiceNotes.add(keyNote);
            if (!this.noHandPracticeMode && (practiceMode == 2 || practiceMode == 3)) {
                addErrorMark(markX, markY, keyNote, isPlayMode);
            }
        }
    }

    public final void addErrorMark(int x, double y, ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX keyNote, boolean isPlayMode) {
        // The sum of x and y becomes the mark's tag, so a newer judgement at the same position
        // replaces the older mark rather than stacking.
        double key = keyNote.x + keyNote.y;
        View oldView = rl.findViewWithTag(key);
        if (oldView != null && errorViews != null) {
            rl.removeView(oldView);
            Iterator<ImageView> iterator = errorViews.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getTag().equals(key)) {
                    iterator.remove();
                    break;
                }
            }
        }
        // Marks appear only for missed reference notes, or for any note when the score type is not
        // 1 and teachType is 1.
        if (scoreInfo.getScore_type() != 1 && teachType == 1 || isPlayMode) {
            // In mode 2, scores of difficulty 1 or more show no mark for wrong played notes.
            if (!noHandPracticeMode && practiceMode == 2 && !isPlayMode && scoreInfo.getDifficulty() >= 1
                    && (keyNote.getStatus() == 1 || keyNote.getStatus() == 3)) {
                return;
            }
            // Statuses 1, 3, 4, 5 and 6 get a mark. Correct and release-timing statuses (2, 7, 8)
            // do not.
            if (keyNote.getStatus() == 1 || keyNote.getStatus() == 3 || keyNote.getStatus() == 4 || keyNote.getStatus() == 5
                    || keyNote.getStatus() == 6) {
                ImageView view = new ImageView(activity);
                RelativeLayout.LayoutParams lp;
                // Tablets use a larger image sized from dimension resources; phones use 7 by 7 dp.
                if (ScreenUtils.isTabletDevice(activity)) {
                    view.setImageResource(R.mipmap.ic_red_point_error_pad);
                    lp = new RelativeLayout.LayoutParams((int) (getResources().getDimension(R.dimen.dp_14) + 0.5),
                            (int) (getResources().getDimension(R.dimen.dp_11) + 0.5));
                } else {
                    view.setImageResource(R.mipmap.ic_red_point_error);
                    lp = new RelativeLayout.LayoutParams(ScreenUtils.dip2px(7.0F), ScreenUtils.dip2px(7.0F));
                }
                view.setTag(Double.valueOf(key));
                lp.leftMargin = x;
                // The mark sits 8 pixels above the rounded y.
                lp.topMargin = (int) (y + 0.5 - 8.0);
                rl.addView(view, lp);
                // In mode 3, and for played notes in mode 2, the mark is removed after 800 ms.
                // Other marks stay in errorViews until the next run or mode change clears them.
                if (practiceMode == 3 || practiceMode == 2 && !isPlayMode) {
                    Message hideMsg = Message.obtain();
                    hideMsg.what = MSG_HIDE_USED_RED_POINT_ERROR;
                    hideMsg.obj = view;
                    uiHandler.sendMessageDelayed(hideMsg, 800L);
                    return;
                }
                if (errorViews == null) {
                    errorViews = new ArrayList<>();
                }
                errorViews.add(view);
            }
        }
    }

    public void setScoreListener(ScoreListener listener) {
        scoreListener = listener;
    }

    /**
     * 展示分段的背景
     */
    public void drawPageRects() {
        // Removes the previous backgrounds first, so repeated calls do not stack views.
        if (selectionViews != null && selectionViews.size() > 0) {
            for (View v : selectionViews) {
                rl.removeView(v);
            }
            selectionViews.clear();
        }
        // Draws one background view per bar from segmentStartPage to segmentEndPage inclusive;
        // both must be valid indexes into pagesList.
        for (int i = segmentStartPage; i < segmentEndPage + 1; i++) {
            ScoreYanZouEntity.ScoreInfoBean.PagesBean item = pagesList.get(i);
            // Page y values may be negative; the absolute value is used, matching how
            // onScoreYanZou stores offsets for later pages.
            double selX = item.getX() / pixelScale;
            double selY = Math.abs(item.getY() / pixelScale);
            double selW = item.getWidth() / pixelScale;
            double selH = item.getHeight() / pixelScale;
            RelativeLayout.LayoutParams selLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            selLayoutParams.height = (int) (selH + 0.5);
            selLayoutParams.width = (int) (selW + 0.5);
            selLayoutParams.leftMargin = (int) (selX + 0.5);
            selLayoutParams.topMargin = (int) (selY + 0.5);
            View selView = new View(activity);
            selView.setBackgroundColor(Color.parseColor("#1a6F4AEA"));
            rl.addView(selView, selLayoutParams);
            if (selectionViews == null) {
                selectionViews = new ArrayList<>();
            }
            selectionViews.add(selView);
        }
    }

    /**
     * Uses the note's own channel and key number for the staff calculation.
     */
    public final void addMatchedNote(ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX item, boolean isPlayMode) {
        addNoteMarker(item, item.getChannel(), item.getNote(), isPlayMode);
    }

    /**
     * Places the start flag like showEndFlag and reconciles the end bar before the backgrounds are
     * redrawn.
     */
    public final void showStartFlag() {
        imgStartFlag.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams startFlagLp = (RelativeLayout.LayoutParams) imgStartFlag.getLayoutParams();
        startFlagLp.topMargin = (int) (selTop - ScreenUtils.dip2px(40.0F) - 5.0 + 0.5);
        startFlagLp.leftMargin = (int) (selLeft - ScreenUtils.dip2px(30.0F) + 0.5);
        imgStartFlag.setLayoutParams(startFlagLp);
        // With no end chosen, the segment is the start bar alone. A start after the end collapses
        // the segment to the start bar and hides the end flag; otherwise the beat range is
        // recomputed.
        if (segmentEndPage == -1) {
            segmentEndPage = segmentStartPage;
        } else if (segmentStartPage > segmentEndPage) {
            segmentEndPage = segmentStartPage;
            imgEndFlag.setVisibility(View.GONE);
        } else {
            updateSegmentSelection();
        }
        drawPageRects();
        viewSquare.setVisibility(View.GONE);
    }

    /**
     * Builds the dialog once and afterwards only shows it again, so the listeners set below stay
     * attached for the fragment's lifetime.
     */
    public void showSpeedDialog() {
        // A reused dialog keeps the seekbar position from its last use.
        if (speedDialog != null) {
            speedDialog.show();
            return;
        }
        speedDialog = new CustomDialog(activity, R.style.customDialog, R.layout.dialog_speed);
        speedDialog.show();
        Window window = speedDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = ScreenUtils.dip2px(70.0F);
        lp.width = ScreenUtils.getScreenWidth(activity);
        window.setAttributes(lp);
        TextView tempoPercentText = (TextView) speedDialog.findViewById(R.id.tv_speed);
        SeekBar seekBarTempo = (SeekBar) speedDialog.findViewById(R.id.seekBar);
        // The lower bound 40 is enforced here and in the listener. The upper bound 240 is enforced
        // only by the plus button.
        if (tempo < 40) {
            tempo = 40;
        }
        seekBarTempo.setProgress(tempo);
        tempoPercentText.setText("" + tempo);
        speedDialog.findViewById(R.id.tv_yuansu).setOnClickListener(view -> resetSpeed(seekBarTempo, tempoPercentText, view));
        speedDialog.findViewById(R.id.img_jian).setOnClickListener(view -> decreaseTempo(seekBarTempo, view));
        speedDialog.findViewById(R.id.img_add).setOnClickListener(view -> increaseTempo(seekBarTempo, view));
        seekBarTempo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The listener fires for user drags and for setProgress calls from the buttons and
                // resetSpeed, so every tempo change passes through here.
                tempo = progress;
                if (tempo < 40) {
                    tempo = 40;
                }
                seekBar.setProgress(tempo);
                tempoPercentText.setText("" + tempo);
                if (decimalFormat == null) {
                    decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                }
                // speedFactor is scoreTempo/tempo rounded to two decimals in US format so
                // Float.valueOf can parse it; 120 over 96 gives 1.25, and 120 over 90 gives 1.33.
                speedFactor = Float.valueOf(decimalFormat.format((float) scoreTempo / tempo));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Dismissal is where the new speed takes effect for segment scales; each run's timings are
        // built later by startPractice.
        speedDialog.setOnDismissListener(dialog -> onSpeedDialogDismiss(dialog));
    }

    /**
     * 统计各状态的音符数量
     */
    public final GetPlayResultParams countResults(List<ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX> keyNotes) {
        GetPlayResultParams playResultParams = new GetPlayResultParams();
        playResultParams.error_num = 0;
        playResultParams.miss_num = 0;
        playResultParams.fast_num = 0;
        playResultParams.slow_num = 0;
        playResultParams.right_num = 0;
        playResultParams.fast_off_num = 0;
        playResultParams.slow_off_num = 0;
        // Status 1 or 3 counts as an error, 2, 7 or 8 as right, 4 as missed, 5 as fast and 6 as
        // slow. Status 0 and other values are not counted.
        if (keyNotes != null && keyNotes.size() != 0) {
            for (int i = 0; i < keyNotes.size(); i++) {
                switch (keyNotes.get(i).status) {
                    case 1:
                    case 3:
                        playResultParams.error_num++;
                        break;
                    case 2:
                    case 7:
                    case 8:
                        playResultParams.right_num++;
                        break;
                    case 4:
                        playResultParams.miss_num++;
                        break;
                    case 5:
                        playResultParams.fast_num++;
                        break;
                    case 6:
                        playResultParams.slow_num++;
                        break;
                    default:
                        break;
                }
            }
        }
        return playResultParams;
    }

    public void startPractice() {
        // A segment run needs both bounds, because prepareNotes and startAnimations index bars by
        // them.
        if (isSegment && (segmentStartPage == -1 || segmentEndPage == -1)) {
            showToast("请选择开始或结束小节");
            return;
        }
        // In modes 1 and 2, stopPractice is ignored until startPlayback re-enables practice, which
        // covers the delay between posting and handling MSG_START_PLAYBACK.
        if (practiceMode == 2 || practiceMode == 1) {
            practiceEnabled = false;
        }
        // startAnimations posts MSG_START_PLAYBACK after startDelay, so resetting it here starts
        // playback on the next handler turn.
        startDelay = 0L;
        if (errorViews != null && errorViews.size() > 0) {
            for (View v : errorViews) {
                rl.removeView(v);
            }
            errorViews.clear();
        }
        practicing = true;
        // Sample MIDI is configured before the animators are built.
        if (sampleEnabled) {
            startSampleMidi();
        }
        // Mode 3 has no timeline: counters reset and the line jumps to the first note group.
        if (practiceMode == 3) {
            practiceTotal = 0;
            groupIndex = 0;
            rightNum = 0;
            buildNoteGroups();
        } else if (isSegment) {
            startAnimations(segmentScoreInfos, true);
        } else {
            startAnimations(playScoreInfos, true);
        }
    }

    /**
     * Handles MSG_START_PLAYBACK. The three animator sets start together, so the line, the
     * horizontal ball motion and the bounce stay in step.
     */
    public final void startPlayback() {
        practiceEnabled = true;
        rvDJS.setVisibility(View.VISIBLE);
        mainAnimSet.start();
        qiuHorizontalSet.start();
        qiuBounceSet.start();
        // Schedules the first grading tick; a false result means the sample data cannot give a
        // total duration.
        if (!prepareBeatSchedule(segmentDurationSec)) {
            showToast("数据异常，无法弹奏");
            return;
        }
        if (isSegment) {
            // Segment countdowns use the beat time of the bar before the segment, scaled by
            // tempoScale. A beat time of 0.5 s at scale 1.25 gives 625 ms, and the countdown
            // starts at once.
            beatDurationMs = playScoreInfos.get(startBeatIndex - 1).getBeat_time() * tempoScale * 1000.0;
            Message beatMsg = Message.obtain();
            beatMsg.what = MSG_SHOW_BEAT;
            uiHandler.sendMessage(beatMsg);
        } else {
            ScoreYanZouEntity.ScoreInfoBean.IntroBean introBean = scoreInfo.getIntro();
            int introBars = introBean.getEnd() - introBean.getStart() + 1;//前奏节数
            int beatNum = scoreInfo.getSettings().getBeat_num();//每小节几拍
            beatDurationMs = playScoreInfos.get(introBean.getEnd()).getMlines().get(0).getDuration() * speedFactor * 1000.0;
            beatIndex = -1;
            Message beatMsg = Message.obtain();
            beatMsg.what = MSG_SHOW_BEAT;
            // For a full score, the countdown is timed to end with the intro, 100 ms early. With 2
            // intro bars of 4 beats, 4 countdown items, weak_type 0 and 500 ms beats, it starts at
            // 500×(8−4)−100 = 1900 ms.
            long beatDelay = (long) (beatDurationMs * (introBars * beatNum - beatList.size() - scoreInfo.getWeak_type())) - 100L;
            uiHandler.sendMessageDelayed(beatMsg, beatDelay);
            ScoreYanZouEntity.ScoreInfoBean.BreakingBean breaking = scoreInfo.getBreaking();
            // A break section gets its own countdown. With break bars 5 to 6, 4 beats, 4 items and
            // 500 ms beats, the list is shown at 10000 ms and counting starts at 11900 ms.
            if (breaking.getStart() != -1) {
                double breakingStartBar = breaking.getStart() + 1;
                double beatCount = beatNum;
                long showDelay = (long) (beatDurationMs * (breakingStartBar * beatCount - beatList.size()) + 0.5);
                Message showMsg = Message.obtain();
                showMsg.what = MSG_SHOW_DJS;
                uiHandler.sendMessageDelayed(showMsg, showDelay);
                double breakingEndBar = breaking.getEnd() + 1;
                long resumeDelay = (long) (beatDurationMs * (beatCount * breakingEndBar - beatList.size()) + 0.5) - 100L;
                Message resumeMsg = Message.obtain();
                resumeMsg.what = MSG_SHOW_BEAT;
                uiHandler.sendMessageDelayed(resumeMsg, resumeDelay);
            }
        }
        // The flag is cleared first, so MIDIHelper.startSendMidi runs once for each
        // startSampleMidi call.
        if (midiSendPending) {
            midiSendPending = false;
            MIDIHelper.startSendMidi();
        }
    }

    /**
     * Ends or interrupts a run and resets the screen to the start of the score or segment.
     * Recorded key events are discarded and the reference notes are left as they are.
     */
    public void stopPractice() {
        // Returns early while playback is still pending, before a score has loaded, and in no-hand
        // mode.
        if (!practiceEnabled) {
            return;
        }
        if (scoreInfo == null) {
            return;
        }
        if (noHandPracticeMode) {
            return;
        }
        if (recordedNotes != null) {
            recordedNotes.clear();
        }
        // Forces the segment time base to be recomputed on the next run.
        baseTimeSec = -1.0;
        viewSquare.setVisibility(View.GONE);
        playState = PLAY_STATE_READY;
        subState = SUB_STATE_IDLE;
        if (sampleEnabled) {
            MIDIHelper.stopSampleMIDI();
        }
        // Mode 3 restarts its note groups; modes 1 and 2 cancel the three animator sets and the
        // tick loop.
        if (practiceMode != 2 && practiceMode != 1) {
            if (practiceMode == 3) {
                practiceTotal = 0;
                rightNum = 0;
                groupIndex = 0;
                buildNoteGroups();
            }
        } else {
            if (mainAnimSet != null) {
                mainAnimSet.cancel();
            }
            if (qiuHorizontalSet != null) {
                qiuHorizontalSet.cancel();
            }
            if (qiuBounceSet != null) {
                qiuBounceSet.cancel();
            }
            uiHandler.removeMessages(MSG_UPDATE_PLAY_LINE);
        }
        practicing = false;
        animationActive = false;
        animationEnded = false;
        // Removing both countdown messages stops the self-re-posting MSG_SHOW_BEAT chain and any
        // pending show of the list.
        uiHandler.removeMessages(MSG_SHOW_BEAT);
        uiHandler.removeMessages(MSG_SHOW_DJS);
        beatIndex = -1;
        if (djsAdapter != null) {
            djsAdapter.updateIndex(-1);
        }
        rvDJS.setVisibility(View.GONE);
        // Fresh line and ball views replace the animated ones, dropping their translations, before
        // the scroll is queued.
        if (isSegment) {
            resetLineViews(segmentScoreInfos.get(0));
        } else {
            resetLineViews(playScoreInfos.get(0));
        }
        scrollToLineOnLayout();
        // In preset-segment screens, a beat clip still playing is stopped and rewound.
        if (sectionType == 1) {
            if (beatPlayer != null && beatPlayer.isPlaying()) {
                beatPlayer.pause();
                beatPlayer.seekTo(0);
            }
        }
    }

    /**
     * Mode 3 hides the ball and shows only the line; every other mode shows both.
     */
    public final void updateLineVisibility() {
        if (practiceMode == 3) {
            qiu.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        } else {
            qiu.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the line at the first measure line of a bar and records lineStartX, lineTopY,
     * scrollTargetY and lineHeightPx, which the animators and setLinePosition reuse.
     */
    public final void moveLineToSegment(ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean segmentPageInfo) {
        List<ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean.MlinesBean> mLineList = segmentPageInfo.getMlines();
        double oriHeight = segmentPageInfo.getHeight();
        ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean.MlinesBean mlinesBean = mLineList.get(0);
        double ox = mlinesBean.getX();
        double absY = Math.abs(mlinesBean.getY());
        // Page-local y is scaled and then offset by the page, so y 400 on page 1 with scale 2 and
        // page height 1500 gives 200 + 1500 = 1700.
        int scaledY = (int) (absY / pixelScale + 0.5);
        lineStartX = (int) (ox / pixelScale + 0.5);
        // Score type 1 uses a fixed 43 dp height, other types the bar's height. Either value is
        // divided by pixelScale below.
        double lineHeight = scoreInfo.getScore_type() == 1 ? ScreenUtils.dip2px(43.0F) : oriHeight;
        int top = (int) (scaledY + pageHeightPx * mlinesBean.getPage() + 0.5);
        lineTopY = top;
        // Stored for scrollToLineOnLayout, which runs after the next layout.
        scrollTargetY = top - howManyNumbersToScroll;
        lineHeightPx = (int) (lineHeight / pixelScale + 0.5);
        setLinePosition(lineStartX, top);
    }

    /**
     * x of -1 keeps the current left margins and moves only vertically; the animators use this
     * when the line wraps to a new row.
     */
    public final void setLinePosition(int x, int y) {
        // Score type 1 is drawn 18 dp higher, matching the 18 dp shift applied to its pages in
        // onScoreYanZou.
        if (scoreInfo.getScore_type() == 1) {
            y -= ScreenUtils.dip2px(18.0F);
        }
        RelativeLayout.LayoutParams lineLayoutParams = (RelativeLayout.LayoutParams) line.getLayoutParams();
        if (x != -1) {
            lineLayoutParams.leftMargin = x;
        }
        lineLayoutParams.topMargin = y;
        lineLayoutParams.height = lineHeightPx;
        line.setLayoutParams(lineLayoutParams);
        RelativeLayout.LayoutParams qiuLayoutParams = (RelativeLayout.LayoutParams) qiu.getLayoutParams();
        if (x != -1) {
            // Places the ball's centre 1.5 dp to the right of the line's left edge.
            qiuLayoutParams.leftMargin = x - qiuLayoutParams.width / 2 + ScreenUtils.dip2px(1.5F);
        }
        // The ball sits directly on top of the line.
        qiuLayoutParams.topMargin = y - qiuLayoutParams.height;
        qiu.setLayoutParams(qiuLayoutParams);
        updateLineVisibility();
    }

    /**
     * 把红线移动到第一组待弹音符的位置
     */
    public final void updateLineToMatch() {
        // With no groups left there is nothing to point at, and the line stays where it is.
        if (matchedGroups.size() > 0) {
            // After the line animation has finished, the views carry leftover translations, so
            // they are recreated before being positioned.
            if (animationFinished) {
                animationFinished = !animationFinished;
                rl.removeView(line);
                rl.removeView(qiu);
                line = new View(activity);
                line.setBackground(getResources().getDrawable(R.drawable.bg_line));
                RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(ScreenUtils.dip2px(lineWidthDp), RelativeLayout.LayoutParams.WRAP_CONTENT);
                rl.addView(line, lineLayoutParams);
                qiu = new ImageView(activity);
                qiu.setImageResource(R.mipmap.qiu);
                RelativeLayout.LayoutParams qiuLayoutParam = new RelativeLayout.LayoutParams(ScreenUtils.dip2px(qiuSizeDp), ScreenUtils.dip2px(qiuSizeDp));
                rl.addView(qiu, qiuLayoutParam);
            }
            ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX item = matchedGroups.get(0).get(0);
            double mX = item.getX();
            double absY = Math.abs(item.getY());
            // Page-local y is scaled and offset by the note's page, as in moveLineToSegment; the x
            // gets an extra 1 dp.
            int top = (int) ((int) (absY / pixelScale + 0.5) + pageHeightPx * item.getPage() + 0.5);
            setLinePosition((int) (mX / pixelScale + 0.5) + ScreenUtils.dip2px(1.0F), top);
            nsv.smoothScrollTo(0, top - howManyNumbersToScroll);
        }
    }

    /**
     * 判定演奏音与 midi 音的时值关系
     * 1错误音符,2正确音符,5按得太早,6按得太晚,7提前放开,8延迟放开
     */
    public final int classifyNoteTiming(ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX playedOn,
            ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX playedOff,
            ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX midiOn,
            ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX midiOff) {
        double onStart = playedOn.getStart();
        double offStart = playedOff.getStart();
        double midiOnStart = midiOn.getStart();
        double midiOffStart = midiOff.getStart();
        // All windows are fractions of the reference note's length. For a note from 1.0 to 2.0
        // with fractions 0.3, 0.4 and 0.1, a press in [0.7, 1.3) is on time and a release in [1.6,
        // 2.1) is on time.
        double onRange = (midiOff.getStart() - midiOn.getStart()) * onPercent;
        double offLeftRange = (midiOff.getStart() - midiOn.getStart()) * offLeftPercent;
        double offRightRange = (midiOff.getStart() - midiOn.getStart()) * offRightPercent;
        double earliestOn = midiOnStart - onRange;
        // With those numbers, a press at 0.5 returns 5.
        if (onStart < earliestOn) {
            return 5;
        }
        // An on-time press is judged by its release: 1.5 returns 7, 1.9 returns 2 and 2.2 returns
        // 8.
        if (onStart >= earliestOn && onStart < midiOnStart + onRange) {
            double earliestOff = midiOffStart - offLeftRange;
            if (offStart < earliestOff) {
                return 7;
            }
            if (offStart >= earliestOff && offStart < midiOffStart + offRightRange) {
                return 2;
            }
            if (offStart >= midiOffStart + offRightRange) {
                return 8;
            }
        } else {
            // A late press before the reference release (1.4 in the example) is slow. A press at
            // or after 2.0 also passes the check below and becomes a wrong note, status 1.
            if (onStart >= midiOnStart + onRange && onStart < midiOffStart) {
                return 6;
            }
            if (onStart >= midiOffStart - offLeftRange) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Discards the bound line and ball views and adds fresh ones with default sizes, so no
     * animator translation survives. Then positions them at the bar.
     */
    public final void resetLineViews(ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean info) {
        rl.removeView(line);
        rl.removeView(qiu);
        line = new View(activity);
        line.setBackground(getResources().getDrawable(R.drawable.bg_line));
        RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(ScreenUtils.dip2px(lineWidthDp), RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.addView(line, lineLayoutParams);
        qiu = new ImageView(activity);
        qiu.setImageResource(R.mipmap.qiu);
        RelativeLayout.LayoutParams qiuLayoutParam = new RelativeLayout.LayoutParams(ScreenUtils.dip2px(qiuSizeDp), ScreenUtils.dip2px(qiuSizeDp));
        rl.addView(qiu, qiuLayoutParam);
        moveLineToSegment(info);
    }

    /**
     * Selects a bar either by a screen point or directly, records its geometry in the sel fields
     * and sizes the selection square to it.
     */
    public final void selectPage(float clickX, float clickY, ScoreYanZouEntity.ScoreInfoBean.PagesBean page) {
        LogUtils.i("testerXXX", "应该落到的位置 x=" + clickX + "--y=" + clickY);
        double left;
        double top;
        double height;
        double width;
        // Without a page, the first bar whose rectangle contains the point wins, and its index
        // goes into selectedSegmentIndex.
        if (page == null) {
            left = 0.0;
            top = 0.0;
            height = 0.0;
            width = 0.0;
            for (int i = 0; i < pagesList.size(); i++) {
                ScoreYanZouEntity.ScoreInfoBean.PagesBean item = pagesList.get(i);
                width = item.getWidth() / pixelScale;
                left = item.getX() / pixelScale;
                double right = left + width;
                height = item.getHeight() / pixelScale;
                top = Math.abs(item.getY() / pixelScale);
                double bottom = top + height;
                if (clickX >= left && clickX <= right && clickY >= top && clickY <= bottom) {
                    selLeft = left;
                    selRight = right;
                    selTop = top;
                    selBottom = bottom;
                    selHeight = height;
                    selWidth = width;
                    selectedSegmentIndex = i;
                    LogUtils.i("分段选中小节", "number=" + item.getNumber() + "--is_repeat_forward=" + item.getIs_repeat_forward()
                            + "--" + item.getIs_repeat_backward());
                    break;
                }
            }
        } else {
            left = page.getX() / pixelScale;
            top = Math.abs(page.getY() / pixelScale);
            width = page.getWidth() / pixelScale;
            height = page.getHeight() / pixelScale;
            selLeft = left;
            selRight = left + width;
            selTop = top;
            selBottom = top + height;
            selHeight = height;
            selWidth = width;
        }
        // The square is laid out from the local values, which hold the geometry of the last bar
        // examined.
        RelativeLayout.LayoutParams lpSelection = (RelativeLayout.LayoutParams) viewSquare.getLayoutParams();
        lpSelection.height = (int) (height + 0.5);
        lpSelection.width = (int) (width + 0.5);
        lpSelection.leftMargin = (int) (left + 0.5);
        lpSelection.topMargin = (int) (top + 0.5);
        viewSquare.setLayoutParams(lpSelection);
    }

    /**
     * Submission comes first because stopPractice clears recordedNotes and resets counters and
     * views.
     */
    public final void finishPlayback() {
        submitPlayResult(false, elapsedMs);
        stopPractice();
    }

    /**
     * 用演奏音对比 midi 音，并把到时仍未被弹的 midi 音标为漏按
     */
    public final void matchNotes(List<ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX> playedMsgs,
            List<ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX> midiMsgs, double maxStart) {
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        }
        double endTime;
        // For segments, times are measured on the score's timeline, offset to the bar after the
        // countdown's preceding bar.
        if (isSegment) {
            if (baseTimeSec == -1.0) {
                ScoreYanZouEntity.ScoreInfoBean.SampleMidiBean startMidi = sampleMidiList.get(this.startBeatIndex - 1);
                ScoreYanZouEntity.ScoreInfoBean.SampleMidiBean endMidi = sampleMidiList.get(this.startBeatIndex);
                double startStart = startMidi.getMsgs().get(0).getStart();
                double endStart = endMidi.getMsgs().get(0).getStart();
                double scale = tempoScale;
                // This reduces to the first sample start of bar startBeatIndex times tempoScale:
                // starts 4.0 and 6.0 at scale 1.0 give 6.0.
                baseTimeSec = startStart * scale + (endStart - startStart) * scale;
            }
            // Time since the first line animator started, minus the countdown's length, is added
            // to the base. An elapsed 3.5 s with a 2.0 s countdown at scale 1 gives 6.0 + 3.5 −
            // 2.0 = 7.5.
            endTime = baseTimeSec + Double.valueOf(decimalFormat.format((System.currentTimeMillis() - startTimeMs) / 1000.0)) - segmentDurationSec * tempoScale;
        } else {
            // For a full score the clock runs from the first line animator start, less paused
            // time, rounded to hundredths of a second.
            endTime = Double.valueOf(decimalFormat.format((System.currentTimeMillis() - startTimeMs - pausedDurationMs) / 1000.0));
        }
        for (int i = 0; i < playedMsgs.size(); i++) {
            ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX playedOff = playedMsgs.get(i);
            // Only released notes that are still unjudged are graded here, paired with their on
            // event through cpi.
            if (playedOff.getMtype().equals(noteOffCommand) && playedOff.getStatus() == 0) {
                int cpi = playedOff.getCpi();
                // Both the played pair and the matched reference pair take the same status, which
                // removes them from future matching.
                if (cpi != -1 && cpi <= playedMsgs.size() - 1) {
                    ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX playedOn = playedMsgs.get(cpi);
                    MatchResult matchResult = matchNoteOn(playedOn, playedOff, midiMsgs);
                    int status = matchResult.status;
                    int index = matchResult.index;
                    playedOff.setStatus(status);
                    playedOn.setStatus(status);
                    // A matched played note takes the reference note's x and y before its mark is
                    // drawn.
                    if (index >= 0) {
                        int pairIndex = midiMsgs.get(index).getCpi();
                        midiMsgs.get(index).setStatus(status);
                        midiMsgs.get(pairIndex).setStatus(status);
                        playedOff.setX(midiMsgs.get(index).getX());
                        playedOff.setY(midiMsgs.get(index).getY());
                        addMatchedNote(playedOff, false);
                    } else {
                        addMatchedNote(playedOff, false);
                    }
                }
            }
        }
        for (int i = 0; i < midiMsgs.size(); i++) {
            ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX midiNoteOff = midiMsgs.get(i);
            // Reference notes whose release time has passed and that are still unjudged are
            // checked for a missed press.
            if (midiNoteOff.getMtype().equals(noteOffCommand) && midiNoteOff.getStatus() == 0 && !(midiNoteOff.getStart() > endTime)) {
                int cpi = midiNoteOff.getCpi();
                if (cpi != -1 && cpi <= midiMsgs.size() - 1) {
                    ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX midiNoteOn = midiMsgs.get(cpi);
                    MatchResult matchResult = matchNoteOff(midiNoteOn, midiNoteOff, playedMsgs, endTime);
                    int status = matchResult.status;
                    int index = matchResult.index;
                    midiNoteOff.setStatus(status);
                    midiNoteOn.setStatus(status);
                    // Status 0 means the note was played well enough and is left for the
                    // played-note pass. Any other status draws a mark for a copy of the off event
                    // that carries the on event's position and bar number.
                    if (status != 0) {
                        if (gson == null) {
                            gson = new Gson();
                        }
                        ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX missedNote = gson.fromJson(gson.toJson(midiNoteOff),
                                ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX.class);
                        missedNote.setX(midiNoteOn.getX());
                        missedNote.setY(midiNoteOn.getY());
                        missedNote.setNumber(midiNoteOn.getNumber());
                        addMatchedNote(missedNote, true);
                        errorMarkCount++;
                    }
                    // When a weakly overlapping played note was found, it is marked with the
                    // missed status too, so it is not judged again.
                    if (index >= 0 && status != 0) {
                        int pairIndex = playedMsgs.get(index).getCpi();
                        playedMsgs.get(index).setStatus(status);
                        if (pairIndex != -1) {
                            playedMsgs.get(pairIndex).setStatus(status);
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens or closes the speed dialog. Speed can change only while idle, with hands enabled, and
     * when recordType is not 3.
     */
    public void toggleSpeedDialog() {
        if (scoreInfo == null) {
            return;
        }
        if (!practicing && !noHandPracticeMode && recordType != 3) {
            // When shown, only dismiss is called; the dismiss listener clears the flag.
            if (speedDialogShowing) {
                if (speedDialog != null) {
                    speedDialog.dismiss();
                }
            } else {
                speedDialogShowing = !speedDialogShowing;
                showSpeedDialog();
            }
        }
    }

    /**
     * The adapter gets its own copy of the picture list.
     */
    public final BaseQuickAdapter createAdapter(double picWidth, double picHeight, boolean isFirstLoad) {
        ArrayList picList = new ArrayList<>(scorePicList);
        return scorePicAdapter = new TanZouYuePuAdapter(activity, picList, picWidth, picHeight);
    }

    /**
     * 从 set_tempo 的数据中解析出速度(BPM)
     */
    public final int parseTempo(String data) {
        // The last three tokens of the data are joined and passed to ScoreInfoUtils.hex16To10, and
        // 60000000 divided by the result is floored. A value of 500000 gives 120.
        String[] parts = data.split(" ");
        return (int) Math.floor(60000000
                / ScoreInfoUtils.hex16To10(parts[parts.length - 3] + parts[parts.length - 2] + parts[parts.length - 1]));
    }

    /**
     * Builds the animations for one run from the bars in scoreInfos: a sequence of steps between
     * consecutive measure lines, timed by tempo and speed. In play mode it then posts the start.
     */
    public void startAnimations(List<ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean> scoreInfos, boolean isPlayMode) {
        double lag = 0.0;
        accumulatedDuration = 0.0;
        accumulatedDelay = 0.0;
        // Clears persistent marks so the new run starts clean.
        if (errorViews != null && errorViews.size() > 0) {
            for (View v : errorViews) {
                rl.removeView(v);
            }
            errorViews.clear();
        }
        playedMlineCount = 0;
        // Reference notes are rebuilt at the current speed before timing starts, so grading and
        // animation use the same speedFactor.
        if (!noHandPracticeMode) {
            prepareNotes();
        }
        if (isSegment) {
            setupDjsAdapter(playScoreInfos.get(startBeatIndex - 1));//用前一个节拍线的时长和拍子来做判断
        } else {
            setupDjsAdapter(scoreInfos.get(0));
        }
        scrollToLineOnLayout();
        List<ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean.MlinesBean> allMlines = null;
        segmentDurationSec = 0.0;
        // 分段演奏时在前面补上倒计时的节拍线
        if (isSegment) {
            // Segment runs prepend one measure-line entry per countdown beat, all the same object
            // placed at the segment's first line, so the line stands still for one beat per entry.
            allMlines = new ArrayList<>();
            BaseQuickAdapter adapter = this.djsAdapter;
            if (adapter != null) {
                int totalBeats = adapter.getData().size();
                ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean beforeInfo = playScoreInfos.get(startBeatIndex - 1);
                // Counts the countdown's bars, rounding up. Six beats in 4/4 give 1 bar plus a
                // remainder of 2, so startIndexOffset is 2, and extraTimeSec is two beats of the
                // bar two before startBeatIndex.
                startIndexOffset = totalBeats / beforeInfo.getBeat_num();
                int restBeats = totalBeats % beforeInfo.getBeat_num();
                extraTimeSec = 0.0;
                if (restBeats > 0) {
                    startIndexOffset++;
                    extraTimeSec = playScoreInfos.get(startBeatIndex - startIndexOffset).getBeat_time() * restBeats;
                }
                // Countdown length in seconds, using the preceding bar's beat time; it is also the
                // timeline's starting point for segments.
                segmentDurationSec = beforeInfo.getBeat_time() * totalBeats;
                ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean.MlinesBean tempMB = beforeInfo.getMlines().get(0);
                if (gson == null) {
                    gson = new Gson();
                }
                // The entry is a Gson copy, so changing its tempo, duration and position leaves
                // the preceding bar's own line unchanged.
                ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean.MlinesBean mlinesBean = gson.fromJson(gson.toJson(tempMB),
                        ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean.MlinesBean.class);
                mlinesBean.setTempo(beforeInfo.getTempo());
                mlinesBean.setDuration(beforeInfo.getBeat_time());
                ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean.MlinesBean tempMB2 = scoreInfos.get(0).getMlines().get(0);
                mlinesBean.setX(tempMB2.getX());
                mlinesBean.setY(tempMB2.getY());
                for (int i = 0; i < totalBeats; i++) {
                    allMlines.add(mlinesBean);
                }
            }
        }
        // Each line takes its bar's tempo, and the last line of each bar is flagged for the merge
        // below.
        for (int i = 0; i < scoreInfos.size(); i++) {
            ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean item = scoreInfos.get(i);
            List<ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean.MlinesBean> list = item.getMlines();
            for (int j = 0; j < list.size(); j++) {
                ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean.MlinesBean mlinesBean = list.get(j);
                mlinesBean.setTempo(item.getTempo());
                if (j == list.size() - 1) {
                    mlinesBean.setTheLastOne(true);
                }
            }
            if (allMlines == null) {
                allMlines = new ArrayList<>();
            }
            allMlines.addAll(list);
        }
        if (mlineList == null) {
            mlineList = new ArrayList<>();
        } else {
            mlineList.clear();
        }
        // Non-final lines are always kept. A final line is kept when it ends the list or when the
        // next line lies to its left.
        for (int i = 0; i < allMlines.size(); i++) {
            ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean.MlinesBean item = allMlines.get(i);
            if (!item.isTheLastOne()) {
                mlineList.add(item);
            } else if (i < allMlines.size() - 1) {
                // 一行的最后一条线：下一条线在左边(换行)时保留，否则把时长交给下一条线
                if (allMlines.get(i + 1).getX() < item.getX()) {
                    mlineList.add(item);
                } else {
                    // The next line's duration is replaced, not increased. A dropped line at x 300
                    // with 0.5 s gives the next line a duration of 0.5.
                    allMlines.get(i + 1).setDuration(item.getDuration());
                }
            } else {
                mlineList.add(item);
            }
        }
        allMlines.clear();
        if (mlineList == null) {
            return;
        }
        // New sets each run. The animator lists are reused but cleared, so nothing from the
        // previous run is played.
        mainAnimSet = new AnimatorSet();
        if (lineAnimators == null) {
            lineAnimators = new ArrayList<>();
        } else {
            lineAnimators.clear();
        }
        qiuHorizontalSet = new AnimatorSet();
        qiuBounceSet = new AnimatorSet();
        if (qiuHorizontalAnimators == null) {
            qiuHorizontalAnimators = new ArrayList<>();
        } else {
            qiuHorizontalAnimators.clear();
        }
        if (qiuBounceAnimators == null) {
            qiuBounceAnimators = new ArrayList<>();
        } else {
            qiuBounceAnimators.clear();
        }
        // Segment start times begin after the countdown, so bar lines carry score-relative times.
        double startTime;
        if (isSegment) {
            startTime = segmentDurationSec;
        } else {
            startTime = 0.0;
        }
        for (int i = 0; i < mlineList.size(); i++) {
            if (i < mlineList.size() - 1) {
                ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean.MlinesBean item1 = mlineList.get(i);
                ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean.MlinesBean item2 = mlineList.get(i + 1);
                // Start time advances by the previous line's duration except across a wrap, where
                // x decreases.
                if (i > 0) {
                    ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean.MlinesBean item0 = mlineList.get(i - 1);
                    if (item1.getX() >= item0.getX()) {
                        startTime += item0.getDuration();
                    }
                }
                item1.setStartTime(startTime);
                float oX = (float) (item1.getX() / pixelScale);
                float nX = (float) (item2.getX() / pixelScale);
                // Line and ball share the same translation holder, so they move together; the
                // values are relative to lineStartX, where both views were laid out.
                PropertyValuesHolder translationXPropertyValuesHolder = PropertyValuesHolder.ofFloat("translationX", oX - lineStartX, nX - lineStartX);
                // The ball rises 50 pixels and falls back once per step, eased by
                // DeceAcceInterpolator.
                PropertyValuesHolder translationYPropertyValuesHolder = PropertyValuesHolder.ofFloat("translationY", 0.0F, -50.0F, 0.0F);
                ObjectAnimator lineAnimator = ObjectAnimator.ofPropertyValuesHolder(line, translationXPropertyValuesHolder);
                ObjectAnimator qiuAnimator1 = ObjectAnimator.ofPropertyValuesHolder(qiu, translationXPropertyValuesHolder);
                ObjectAnimator qiuAnimator2 = ObjectAnimator.ofPropertyValuesHolder(qiu, translationYPropertyValuesHolder);
                lineAnimator.setInterpolator(new LinearInterpolator());
                qiuAnimator1.setInterpolator(new LinearInterpolator());
                qiuAnimator2.setInterpolator(new DeceAcceInterpolator());
                // When a step ends while animationActive is set, the set is paused and
                // animationEnded is raised. This holds for all three sets.
                qiuAnimator2.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (animationActive) {
                            animationActive = false;
                            animationEnded = true;
                            qiuBounceSet.pause();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                    }
                });
                qiuAnimator1.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (animationActive) {
                            animationEnded = true;
                            qiuHorizontalSet.pause();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                    }
                });
                lineAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (animationActive) {
                            animationEnded = true;
                            mainAnimSet.pause();
                        }
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The first step's start fixes startTimeMs, the reference for key-event
                        // times and grading.
                        playedMlineCount++;
                        if (playedMlineCount == 1) {
                            startTimeMs = System.currentTimeMillis();
                        }
                    }
                });
                float distance = nX - oX;//动画执行的距离
                // A wrap to the next row takes no time; the listener added below moves the line
                // vertically instead.
                if (distance < 0.0F) {
                    lineAnimator.setDuration(0L);
                    qiuAnimator1.setDuration(0L);
                    qiuAnimator2.setDuration(0L);
                } else {
                    // Speed as a multiplier: a factor of 1.25 gives 0.8. When the next line's
                    // tempo differs from the score tempo, the multiplier is recomputed from the
                    // rounded scaled tempo, so 97 becomes 78 and 78/97 = 0.80412.
                    Double speedRate = Double.valueOf(new DecimalFormat("0.00000", DecimalFormatSymbols.getInstance(Locale.US)).format(1.0 / speedFactor));
                    double newTempo = speedRate;
                    if (speedFactor != 1.0F) {
                        int nextTempo = item2.getTempo();
                        if (nextTempo != scoreTempo) {
                            double tempoValue = nextTempo;
                            int scaledTempo = (int) (speedRate * tempoValue + 0.5);
                            newTempo = Double.valueOf(new DecimalFormat("0.00000", DecimalFormatSymbols.getInstance(Locale.US)).format(scaledTempo / tempoValue));
                        }
                    }
                    // 把之前四舍五入累积的误差补到本段时长里
                    long duration = (long) (item2.getDuration() * 1000.0 / newTempo + 0.5 + lag);
                    double exactDuration = item2.getDuration() * 1000.0 / newTempo;
                    // The countdown steps take their time from the line they leave, which holds
                    // one beat.
                    if (isSegment && i < beatList.size()) {
                        duration = (long) (item1.getDuration() * 1000.0 / newTempo + 0.5 + lag);
                        exactDuration = item1.getDuration() * 1000.0 / newTempo;
                    }
                    // lag carries the rounding error: exact steps of 333.33 ms give 333, 334 and
                    // 333, and the running total stays within a millisecond of the exact sum.
                    lag = (accumulatedDuration += exactDuration) - (accumulatedDelay += (double) duration);
                    lineAnimator.setDuration(duration);
                    qiuAnimator1.setDuration(duration);
                    qiuAnimator2.setDuration(duration);
                }
                // On a wrap, the line jumps to the next row's top on that page and the view
                // scrolls to keep it 150 pixels from the top.
                if (distance < 0.0F) {
                    int mY = (int) (Math.abs(item2.getY()) / pixelScale + 0.5);
                    lineAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            setLinePosition(-1, (int) (item2.getPage() * pageHeightPx + 0.5) + mY);
                            nsv.smoothScrollTo(0, (int) (item2.getPage() * pageHeightPx + 0.5) + mY - howManyNumbersToScroll);
                        }
                    });
                }
                lineAnimators.add(lineAnimator);
                qiuHorizontalAnimators.add(qiuAnimator1);
                qiuBounceAnimators.add(qiuAnimator2);
            }
        }
        // The three sets play their steps in order, one per measure-line gap; the last line gets
        // no animator of its own.
        mainAnimSet.playSequentially(lineAnimators);
        qiuHorizontalSet.playSequentially(qiuHorizontalAnimators);
        qiuBounceSet.playSequentially(qiuBounceAnimators);
        // Provisional countdown beat length; startPlayback recalculates it from the intro or the
        // preceding bar.
        beatDurationMs = scoreInfo.getSettings().getBeat_time() * speedFactor * 1000.0;
        // animationFinished tells updateLineToMatch that the line views carry leftover
        // translations.
        mainAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                animationCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationFinished = true;
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        // When not in play mode, the sets are built but not started.
        if (!isPlayMode) {
            return;
        }
        // A weak-beat start is set on MIDIHelper before playback begins.
        if (scoreInfo.getIs_weak() == 1) {
            playWeakBeat();
        }
        // Starting through the handler lets the current layout pass finish before the animators
        // run.
        uiHandler.sendEmptyMessageDelayed(MSG_START_PLAYBACK, startDelay);
    }

    /**
     * Rebuilds the countdown items for the given bar and shows them in rv_djs.
     */
    public final void setupDjsAdapter(ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean pageInfo) {
        if (scoreInfo == null) {
            return;
        }
        buildBeatList(pageInfo);
        BaseQuickAdapter adapter = this.djsAdapter;
        if (adapter == null) {
            // The first call creates the adapter and binds the recycler view. Later calls swap the
            // data in place, so startAnimations can count items from getData().
            setupLinearRecyclerByBoxedId(djsAdapter = new DJSAdapter(beatList), null, R.id.rv_djs);
        } else {
            adapter.getData().clear();
            djsAdapter.addData(beatList);
            djsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public ScorePresenter2 createPresenter() {
        return new ScorePresenter2(this);
    }

    /**
     * Computes the run's total length and schedules the first tick. Returns false when sample data
     * is missing or does not reach the segment's last bar.
     */
    public final boolean prepareBeatSchedule(double extraSec) {
        List<ScoreYanZouEntity.ScoreInfoBean.SampleMidiBean> midiList = sampleMidiList;
        if (midiList == null) {
            return false;
        }
        elapsedMs = 0;
        if (isSegment) {
            if (midiList.size() <= endBeatIndex) {
                return false;
            }
            ScoreYanZouEntity.ScoreInfoBean.SampleMidiBean startMidi = midiList.get(startBeatIndex);
            ScoreYanZouEntity.ScoreInfoBean.SampleMidiBean endMidi = midiList.get(endBeatIndex);
            double startStart = startMidi.getMsgs().get(0).getStart();
            // The length runs from the first event of the start bar to the last event of the end
            // bar, plus extraSec, then scaled by speed. Starts 8.0 and 20.0 with 2.0 extra at
            // factor 1 give 14000 ms.
            totalDurationMs = (int) ((endMidi.getMsgs().get(endMidi.getMsgs().size() - 1).getStart() - startStart + extraSec)
                    * 1000.0 * speedFactor + 0.5);
        } else {
            // A full score runs to the start of the last sample event.
            ScoreYanZouEntity.ScoreInfoBean.SampleMidiBean lastItem = midiList.get(midiList.size() - 1);
            totalDurationMs = (int) (lastItem.getMsgs().get(lastItem.getMsgs().size() - 1).getStart() * 1000.0 * speedFactor + 0.5);
        }
        Message tickMsg = Message.obtain();
        tickMsg.what = MSG_UPDATE_PLAY_LINE;
        uiHandler.sendMessageDelayed(tickMsg, tickIntervalMs);
        return true;
    }

    /**
     * Adds a key event to recordedNotes and links a release to its press.
     */
    public final void recordNoteEvent(ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX playedNote) {
        // Judged pairs are removed before the new event is appended.
        removeUnmatchedNotes();
        if (recordedNotes == null) {
            recordedNotes = new ArrayList<>();
        }
        recordedNotes.add(playedNote);
        // A release pairs with the latest unpaired press of the same channel and key. A release
        // with no such press keeps cpi -1, and matchNotes never judges it.
        if (playedNote.getMtype().equals(noteOffCommand)) {
            int lastIndex = recordedNotes.size() - 1;
            for (int i = lastIndex; i >= 0; i--) {
                ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX temp = recordedNotes.get(i);
                if (temp.getMtype().equals(noteOnCommand) && temp.getChannel().equals(playedNote.getChannel())
                        && temp.getNote() == playedNote.getNote() && temp.getCpi() == -1) {
                    playedNote.setCpi(i);
                    temp.setCpi(lastIndex);
                    return;
                }
            }
        }
    }

    /**
     * 把每个小节里需要弹的音符按组整理出来
     */
    public void buildNoteGroups() {
        // Builds the mode 3 note groups, keeping only the notes of enabled hands, and moves the
        // line to the first group.
        List<List<ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX>> groupList = new ArrayList<>();
        List<ScoreYanZouEntity.ScoreInfoBean.PlayNoteInfoBean> noteInfoList = playNoteInfos;
        // Segments cover bars startBeatIndex to endBeatIndex inclusive.
        int from = isSegment ? this.startBeatIndex : 0;
        int to = isSegment ? endBeatIndex + 1 : noteInfoList.size();
        for (int i = from; i < to; i++) {
            ScoreYanZouEntity.ScoreInfoBean.PlayNoteInfoBean item = noteInfoList.get(i);
            List<List<ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX>> groups = item.getPlay_notes();
            for (int j = 0; j < groups.size(); j++) {
                List<ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX> group = groups.get(j);
                if (group == null) {
                    continue;
                }
                List<ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX> copies = new ArrayList<>();
                for (int k = 0; k < group.size(); k++) {
                    ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX msgsBeanX = group.get(k);
                    if (msgsBeanX == null) {
                        continue;
                    }
                    if (!msgsBeanX.getMtype().equals(noteOnCommand) && !msgsBeanX.getMtype().equals(noteOffCommand)) {
                        continue;
                    }
                    boolean keep;
                    // Channel 0 follows secondStaffFlag, 1 follows firstStaffFlag, 2 follows
                    // thirdStaffFlag; any other channel is dropped.
                    switch (Integer.valueOf(msgsBeanX.getChannel())) {
                        case 0:
                            keep = secondStaffFlag.equals("1");
                            break;
                        case 1:
                            keep = firstStaffFlag.equals("1");
                            break;
                        case 2:
                            keep = thirdStaffFlag.equals("1");
                            break;
                        default:
                            keep = false;
                            break;
                    }
                    if (!keep) {
                        continue;
                    }
                    if (gson == null) {
                        gson = new Gson();
                    }
                    ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX copy = gson.fromJson(gson.toJson(msgsBeanX),
                            ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX.class);//深拷贝
                    // Copies take their bar's y, number and page, which computeNoteY and
                    // findSegmentPageNumber read later.
                    copy.y = item.getY();
                    copy.number = item.getNumber();
                    copy.page = item.getPage();
                    copies.add(copy);
                }
                if (copies.size() != 0) {
                    groupList.add(copies);
                }
            }
        }
        if (matchedGroups != null) {
            matchedGroups.clear();
        }
        // The new list replaces the old one, which is cleared first.
        matchedGroups = groupList;
        updateLineToMatch();
    }

    /**
     * Sends the score's B00 data to the keyboard and shows a progress dialog. receiveMidiMsg
     * dismisses it when the push finishes or the keyboard disconnects.
     */
    public void downloadAndSendB00() {
        if (!sampleEnabled) {
            return;
        }
        String syx = scoreInfo.getB00_syx();
        LogUtils.i("dsfdsfds", syx);
        MIDIHelper.downloadAndSendB00(syx);
        soundSendDialog = DialogUtils.createLoadingDialog(activity, "音色下发中...");
        DialogUtils.show(soundSendDialog);
    }

    /**
     * 给 note_on 找到对应的 note_off，互相记录对方的索引
     *
     * @param countNotes 是否同时统计 note_off 的个数
     */
    public void markChordPairs(boolean countNotes) {
        // Links each note_on in compareMsgs to its note_off. The on takes the off's dtype when
        // that is not empty.
        for (int i = 0; i < compareMsgs.size(); i++) {
            ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX currentEvent = compareMsgs.get(i);
            // Every off is counted whether or not it gets paired; prepareNotes resets the count,
            // and only its second pass counts.
            if (countNotes && currentEvent.getMtype().equals(noteOffCommand)) {
                totalNoteCount++;
            }
            if (currentEvent.getMtype().equals(noteOnCommand) && currentEvent.getCpi() == -1) {
                // Scans forward from the on for the first unpaired off with the same channel and
                // key. An on with no such off stays at -1.
                for (int j = i; j < compareMsgs.size(); j++) {
                    ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX candidateEvent = compareMsgs.get(j);
                    if (candidateEvent.getMtype().equals(noteOffCommand) && candidateEvent.getCpi() == -1
                            && currentEvent.getChannel().equals(candidateEvent.getChannel())
                            && currentEvent.getNote() == candidateEvent.getNote()) {
                        candidateEvent.setCpi(i);
                        currentEvent.setCpi(j);
                        if (!TextUtils.isEmpty(candidateEvent.getDtype())) {
                            currentEvent.setDtype(candidateEvent.getDtype());
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * 计算演奏音[redUpT, redDownT]与 midi 音[mainUpT, mainDownT]的重叠比例
     */
    public final double calcOverlapRate(double redUpT, double redDownT, double mainUpT, double mainDownT) {
        // Returns how much the played interval and the reference interval overlap, as a fraction.
        // No overlap gives 0.
        double coverageRate = 0.0;
        double redSpan = redDownT - redUpT;
        double totalSpan = mainDownT - mainUpT;
        // A release before the reference press means no overlap.
        if (redDownT < mainUpT) {
            // 没有重叠
        } else if (redUpT < mainUpT && redDownT > mainUpT && redDownT < mainDownT) {
            // A press before the reference that releases inside it gives the covered share of the
            // reference: [0.5, 1.5] against [1.0, 2.0] gives 0.5.
            coverageRate = (redDownT - mainUpT) / totalSpan;
        } else if (redUpT < mainUpT && redDownT > mainDownT) {
            // A played note spanning the whole reference gives the reference's share of the played
            // note: [0, 3] against [1, 2] gives 1/3.
            coverageRate = totalSpan / redSpan;
        } else if (redUpT > mainUpT && redDownT < mainDownT) {
            // A played note inside the reference gives its share of the reference: [1.2, 1.7]
            // against [1.0, 2.0] gives 0.5.
            coverageRate = redSpan / totalSpan;
        } else if (redUpT > mainUpT && redUpT < mainDownT && redDownT > mainDownT) {
            // A press inside the reference that releases after it gives the covered tail: [1.6,
            // 2.5] against [1.0, 2.0] gives 0.4.
            coverageRate = (mainDownT - redUpT) / totalSpan;
        } else if (redUpT > mainDownT) {
            LogUtils.i(logTag, "pMidiOnStart > cMidiOffStart");
        } else {
            LogUtils.i(logTag, "getCalcDupRate out value");
        }
        return coverageRate;
    }

    /**
     * Handles the loaded score. It decrypts and parses the payload, sets the tolerance parameters,
     * tempo, scale and pictures, configures sample MIDI, stamps the bar metadata onto the measure
     * lines, flattens the page geometry, and applies a preset segment.
     */
    @Override
    public void onScoreYanZou(boolean success, String msg, ScoreYanZouEntity fullResponseBean, boolean isCache, boolean isFirstLoad) {
        DialogUtils.dismiss(loadingDialog);
        if (success) {
            if (fullResponseBean == null) {
                showToast("数据异常，请稍后再试");
                return;
            }
            // The encrypted field goes through AesUtils.decryptECB with ConstantValue.AES_KEY, and
            // the resulting string is parsed with Gson.
            String dataStr = AesUtils.decryptECB(fullResponseBean.getEncrpt_data(), ConstantValue.AES_KEY);
            ScoreYanZouEntity.ScoreInfoBean info = gson.fromJson(dataStr, ScoreYanZouEntity.ScoreInfoBean.class);
            scoreInfo = info;
            if (info == null) {
                DialogUtils.dismiss(loadingDialog);
                showToast("数据异常，请稍后再试");
                return;
            }
            // The server's tolerance fractions replace the defaults used by classifyNoteTiming and
            // the overlap threshold.
            onPercent = info.getCorrect_parameters().getOn_percent();
            offLeftPercent = scoreInfo.getCorrect_parameters().getOff_lpercent();
            offRightPercent = scoreInfo.getCorrect_parameters().getOff_rpercent();
            checkDupRate = scoreInfo.getCorrect_parameters().getCheck_dup_rate();
            correctSettings = scoreInfo.getCorrect_settings();
            scoreTempo = scoreInfo.getSettings().getTempo();
            keyboard = scoreInfo.getKeyboard();
            tempo = scoreTempo;
            scoreName = scoreInfo.getName();
            if (teachType == 1) {
                scorePicList = scoreInfo.getScore_pic_list();
            } else {
                scorePicList = scoreInfo.getScore_simple_pic_list();
            }
            int screenWidth = ScreenUtils.getScreenWidth(activity);
            // Screen width maps onto the picture width; the page height is scaled by the same
            // factor, so a 3000-high page at scale 2 shows as 1500 pixels.
            pixelScale = (float) (scoreInfo.getSettings().getPic_width() / screenWidth);
            pageHeightPx = scoreInfo.getSettings().getPic_height() / pixelScale;
            setupRecyclerView(createAdapter(scoreInfo.getSettings().getPic_width(), scoreInfo.getSettings().getPic_height(), isFirstLoad), null);
            playScoreInfos = scoreInfo.getPlay_score_info();
            playNoteInfos = scoreInfo.getPlay_note_info();
            List<ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean> compareMidi = scoreInfo.getCompare_midi();
            // Each comparison bar takes the tempo of the matching note-info bar, or the score
            // tempo when there are more comparison bars than note-info bars; prepareNotes reads it
            // when scaling by speed.
            for (int i = 0; i < compareMidi.size(); i++) {
                if (i >= playNoteInfos.size()) {
                    compareMidi.get(i).setTempo(scoreTempo);
                } else {
                    compareMidi.get(i).setTempo(playNoteInfos.get(i).getTempo());
                }
            }
            String compareMidiStr = gson.toJson(compareMidi);
            sampleMidiList = scoreInfo.getSample_midi();
            if (sampleMidiList == null) {
                Message errorMsg = Message.obtain();
                errorMsg.obj = "数据解密失败";
                errorMsg.what = MSG_SHOW_ERROR;
                uiHandler.sendMessage(errorMsg);
                return;
            }
            LogUtils.i("sdfdsf", "=" + sampleMidiList.size());
            // Reference and sample data are handed to MIDIHelper as JSON before any run.
            samplePrepared = MIDIHelper.preInitSampleMIDI(gson.toJson(sampleMidiList), compareMidiStr, 0);
            // Each measure line gets its bar's page and number, which position the line and tell
            // key events which bar they fall in.
            for (int i = 0; i < playScoreInfos.size(); i++) {
                ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean item = playScoreInfos.get(i);
                int page = item.getPage();
                int number = item.getNumber();
                List<ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean.MlinesBean> list = item.getMlines();
                for (int j = 0; j < list.size(); j++) {
                    ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean.MlinesBean mlinesBean = list.get(j);
                    mlinesBean.setPage(page);
                    mlinesBean.setNumber(number);
                }
            }
            // Hand flags must be set before any note lists are built; the line starts at the first
            // bar.
            parseHandFlags();
            moveLineToSegment(scoreInfo.getPlay_score_info().get(0));
            List<List<ScoreYanZouEntity.ScoreInfoBean.PagesBean>> bigPagesList = scoreInfo.getPages();
            // Pages arrive grouped per score image and are flattened into pagesList with y
            // offsets. On image 2 with a height of 3000, a y of -150 becomes 6150.
            for (int i = 0; i < bigPagesList.size(); i++) {
                List<ScoreYanZouEntity.ScoreInfoBean.PagesBean> list = bigPagesList.get(i);
                double preHeight = 0.0;
                for (ScoreYanZouEntity.ScoreInfoBean.PagesBean itemPage : list) {
                    // A bar with no positive height inherits the previous bar's height on the same
                    // image.
                    if (itemPage.getHeight() > 0.0) {
                        preHeight = itemPage.getHeight();
                    } else {
                        itemPage.setHeight(preHeight);
                    }
                    // Score type 1 bars get a fixed 43 dp height and are shifted 18 dp up,
                    // matching setLinePosition.
                    if (scoreInfo.getScore_type() == 1) {
                        itemPage.setHeight(ScreenUtils.dip2px(43.0F));
                        itemPage.setY(Math.abs(itemPage.getY()) + scoreInfo.getSettings().getPic_height() * i - ScreenUtils.dip2px(18.0F));
                        continue;
                    }
                    if (i > 0) {
                        // 后面的分页加上前面分页的高度
                        itemPage.setY(Math.abs(itemPage.getY()) + scoreInfo.getSettings().getPic_height() * i);
                    }
                }
                if (pagesList == null) {
                    pagesList = new ArrayList<>();
                }
                pagesList.addAll(list);
            }
            // A preset segment uses 1-based bar numbers; they are converted to pagesList indexes
            // and shown with both flags.
            if (sectionType == 1) {
                clearSegmentFlags(false);
                isSegment = true;
                segmentStartPage = segmentInfo.getStart() - 1;
                segmentEndPage = segmentInfo.getEnd() - 1;
                ScoreYanZouEntity.ScoreInfoBean.PagesBean startPage = pagesList.get(segmentStartPage);
                ScoreYanZouEntity.ScoreInfoBean.PagesBean endPage = pagesList.get(segmentEndPage);
                // selectPage must run before each flag call, because the flags read the sel fields
                // it sets.
                selectPage(0.0F, 0.0F, startPage);
                showStartFlag();
                selectPage(0.0F, 0.0F, endPage);
                showEndFlag();
            }
            // Sample sound follows the application's static init flag, and the B00 data is pushed
            // right away when it is set.
            sampleEnabled = JYFApplication.isInit;
            if (sampleEnabled) {
                downloadAndSendB00();
            }
        } else {
            DialogUtils.dismiss(loadingDialog);
            showToast(msg);
        }
    }

    /**
     * Builds the countdown item texts from the bar's beat number, beat type and weak-beat count.
     */
    public final void buildBeatList(ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean pageInfo) {
        // Full runs always use the score's weak_type. Segments use it only when the score has a
        // weak start and the segment begins right after the intro, otherwise 0.
        int weakType = !isSegment ? scoreInfo.getWeak_type()
                : scoreInfo.getIs_weak() == 1 && scoreInfo.getIntro().getEnd() == startBeatIndex ? scoreInfo.getWeak_type() : 0;
        List list = Arrays.asList(ScoreInfoUtils.getDaoJiShiInfo(pageInfo.getBeat_num(), pageInfo.getBeat_type(), weakType));
        beatList = new ArrayList<>(list);
    }

    /**
     * Turns the selected bars into a beat range and the list of bars to animate, then resets the
     * line to the first one.
     */
    public final void updateSegmentSelection() {
        if (segmentScoreInfos == null) {
            segmentScoreInfos = new ArrayList<>();
        } else {
            segmentScoreInfos.clear();
        }
        // cm_index lists the bar indexes covered by each page entry.
        List<String> leftTags = pagesList.get(segmentStartPage).getCm_index();
        List<String> rightTags = pagesList.get(segmentEndPage).getCm_index();
        // The start is the first index of the start page. The end is the first index on the end
        // page at or after it, so ["5","12"] and ["7","14"] give 5 to 7.
        startBeatIndex = Integer.valueOf(leftTags.get(0));
        // When no index on the end page qualifies, endBeatIndex keeps its previous value.
        for (String s : rightTags) {
            Integer integer = Integer.valueOf(s);
            if (startBeatIndex <= integer) {
                endBeatIndex = integer;
                break;
            }
        }
        // Segment scales depend on startBeatIndex, so they are recomputed here.
        updateBeatTempo();
        LogUtils.i("分段选中小节", segmentStartPage + "-" + segmentEndPage + "-" + startBeatIndex + "-" + endBeatIndex);
        // Bars startBeatIndex to endBeatIndex inclusive become segmentScoreInfos.
        for (int i = startBeatIndex; i < endBeatIndex + 1; i++) {
            segmentScoreInfos.add(playScoreInfos.get(i));
        }
        if (segmentScoreInfos.size() > 0) {
            resetLineViews(segmentScoreInfos.get(0));
        }
    }

    /**
     * Three characters for hands 1, 0 and 2; no-hand mode always sends "000".
     */
    public final String keyboardCode() {
        if (noHandPracticeMode) {
            return "000";
        }
        return firstStaffFlag + secondStaffFlag + thirdStaffFlag;
    }

    /**
     * 为一个演奏音在 midi 音中找重叠最多的音并判定状态
     */
    public final MatchResult matchNoteOn(ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX playedOn,
            ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX playedOff,
            List<ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX> midiMsgs) {
        // Finds the unjudged reference press of the same key with the largest overlap; on ties,
        // the first one found wins.
        double rate = 0.0;
        int index = -1;
        for (int i = 0; i < midiMsgs.size(); i++) {
            ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX msg = midiMsgs.get(i);
            // Channel is not compared, so either hand's reference note can match.
            if (msg.getMtype().equals(noteOnCommand) && msg.getNote() == playedOn.getNote() && msg.getStatus() == 0) {
                ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX msgOff = midiMsgs.get(msg.getCpi());
                double rate0 = calcOverlapRate(playedOn.getStart(), playedOff.getStart(), msg.getStart(), msgOff.getStart());
                if (rate < rate0) {
                    rate = rate0;
                    index = i;
                }
            }
        }
        int status;
        // Overlap below checkDupRate makes the played note wrong (status 1) and index stays -1.
        if (rate < checkDupRate) {
            status = 1;//错音
        } else {
            // Otherwise the timing of press and release decides the status.
            ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX rightMidiNote = midiMsgs.get(index);
            status = classifyNoteTiming(playedOn, playedOff, rightMidiNote, midiMsgs.get(rightMidiNote.getCpi()));
        }
        ScoreYanZouEntity.ScoreInfoBean.CorrectSettingsBean settings = this.correctSettings;
        // When correctSettings turns off a timing check, that status becomes correct: with fast
        // set to 0, an early press (5) counts as 2.
        int finalStatus = settings != null && (status == 5 && settings.getFast() == 0 || status == 6 && settings.getSlow() == 0
                || status == 7 && settings.getFast_off() == 0 || status == 8 && settings.getSlow_off() == 0) ? 2 : status;
        return new MatchResult(finalStatus, index);
    }

    /**
     * 为一个 midi 音在演奏音中找重叠最多的音，重叠不足则判定为漏按
     */
    public final MatchResult matchNoteOff(ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX midiNoteOn,
            ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX midiNoteOff,
            List<ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX> playedMsgs, double endTime) {
        // Finds the unjudged played press of the same key that overlaps the reference note most.
        // Status 4 means missed and 0 means covered.
        double playedOffStart = 0.0;
        double rate = 0.0;
        int index = -1;
        for (int i = 0; i < playedMsgs.size(); i++) {
            ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX msg = playedMsgs.get(i);
            // Only presses are examined; their release comes through cpi.
            if (msg.getMtype().equals(noteOnCommand) && msg.getNote() == midiNoteOn.getNote() && msg.getStatus() == 0) {
                if (msg.getCpi() == -1) {
                    // 还没松开的音按当前时间计算
                    playedOffStart = endTime;
                } else if (msg.getCpi() < playedMsgs.size()) {
                    playedOffStart = playedMsgs.get(msg.getCpi()).getStart();
                }
                double rate0 = calcOverlapRate(msg.getStart(), playedOffStart, midiNoteOn.getStart(), midiNoteOff.getStart());
                // The comparison is >=, so a later equal candidate replaces an earlier one, and
                // the first candidate is taken even with zero overlap.
                if (rate0 >= rate) {
                    rate = rate0;
                    index = i;
                }
            }
        }
        // The index is returned even for a miss, so matchNotes can also mark the weak played note.
        int status = rate < checkDupRate ? 4 : 0;
        return new MatchResult(status, index);
    }

    /**
     * Sets tempoScaleStart and tempoScale for segment runs. Full runs and runs without a start bar
     * are unaffected.
     */
    public final void updateBeatTempo() {
        if (sampleMidiList == null) {
            showToast("数据异常");
            return;
        }
        int fromIndex = this.startBeatIndex;
        // No segment start chosen yet.
        if (fromIndex == -1) {
            return;
        }
        // At factor 1 both scales become 1, skipping the tempo search.
        if (isSegment) {
            float factor = this.speedFactor;
            if (factor != 1.0F) {
                int foundTempo = scoreTempo;
                boolean foundStart = false;
                boolean foundBefore = false;
                // Searches backwards from startBeatIndex, last event first, for the nearest
                // set_tempo. Without one the score tempo is used.
                for (int i = fromIndex; i >= 0; i--) {
                    List<ScoreYanZouEntity.ScoreInfoBean.SampleMidiBean.MsgsBean> msgs = sampleMidiList.get(i).getMsgs();
                    for (int j = msgs.size() - 1; j >= 0; j--) {
                        ScoreYanZouEntity.ScoreInfoBean.SampleMidiBean.MsgsBean item = msgs.get(j);
                        if (item.getMtype().equals("set_tempo")) {
                            foundTempo = parseTempo(item.getData());
                            foundStart = true;
                            break;
                        }
                    }
                    if (foundStart) {
                        break;
                    }
                }
                // A score-tempo match uses speedFactor as is; another tempo is rescaled through
                // its rounded scaled value.
                if (foundTempo == scoreTempo) {
                    tempoScaleStart = speedFactor;
                } else {
                    // At factor 1.25, a tempo of 90 gives 0.8×90 = 72 and 90/72 = 1.25; a tempo of
                    // 97 gives 78 and 97/78 = 1.24359.
                    double rate = Double.valueOf(new DecimalFormat("0.00000", DecimalFormatSymbols.getInstance(Locale.US)).format(1.0 / speedFactor));
                    double tempoValue = foundTempo;
                    int scaledTempo = (int) (rate * tempoValue + 0.5);
                    if (decimalFormat == null) {
                        decimalFormat = new DecimalFormat("0.00000", DecimalFormatSymbols.getInstance(Locale.US));
                    }
                    tempoScaleStart = Double.valueOf(new DecimalFormat("0.00000", DecimalFormatSymbols.getInstance(Locale.US)).format(tempoValue / scaledTempo));
                }
                // The second search starts one bar earlier. If it finds nothing, foundTempo keeps
                // the first search's value.
                for (int i = this.startBeatIndex - 1; i >= 0; i--) {
                    List<ScoreYanZouEntity.ScoreInfoBean.SampleMidiBean.MsgsBean> msgs = sampleMidiList.get(i).getMsgs();
                    for (int j = msgs.size() - 1; j >= 0; j--) {
                        ScoreYanZouEntity.ScoreInfoBean.SampleMidiBean.MsgsBean item = msgs.get(j);
                        if (item.getMtype().equals("set_tempo")) {
                            foundTempo = parseTempo(item.getData());
                            foundBefore = true;
                            break;
                        }
                    }
                    if (foundBefore) {
                        break;
                    }
                }
                if (foundTempo == scoreTempo) {
                    tempoScale = speedFactor;
                    return;
                }
                double rate = Double.valueOf(new DecimalFormat("0.00000", DecimalFormatSymbols.getInstance(Locale.US)).format(1.0 / speedFactor));
                double tempoValue = foundTempo;
                int scaledTempo = (int) (rate * tempoValue + 0.5);
                if (decimalFormat == null) {
                    decimalFormat = new DecimalFormat("0.00000", DecimalFormatSymbols.getInstance(Locale.US));
                }
                tempoScale = Double.valueOf(new DecimalFormat("0.00000", DecimalFormatSymbols.getInstance(Locale.US)).format(tempoValue / scaledTempo));
                return;
            }
            // Speed unchanged: both scales equal the factor.
            tempoScaleStart = factor;
            tempoScale = factor;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i("sdfsdfdsf", "onDestroy");
    }

    /**
     * Releases what the view owned: the beat player, the running animator sets, pending handler
     * messages (including the self-re-posting countdown and tick) and sample MIDI.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i("sdfsdfdsf", "onDestroyView");
        if (beatPlayer != null) {
            beatPlayer.stop();
            beatPlayer.release();
            beatPlayer = null;
        }
        if (qiuHorizontalSet != null) {
            qiuHorizontalSet.cancel();
        }
        if (qiuBounceSet != null) {
            qiuBounceSet.cancel();
        }
        if (mainAnimSet != null) {
            mainAnimSet.cancel();
        }
        if (mainAnimSet != null) {
            mainAnimSet.cancel();
        }
        qiuHorizontalAnimators = null;
        qiuBounceAnimators = null;
        lineAnimators = null;
        selectionViews = null;
        // Removing every callback and message stops any scheduled step from touching views after
        // this point.
        uiHandler.removeCallbacksAndMessages(null);
        MIDIHelper.stopSampleMIDI();
    }

    /**
     * Repeats the view cleanup and also releases the countdown sound player.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.i("sdfsdfdsf", "onDetach");
        if (beatPlayer != null) {
            beatPlayer.stop();
            beatPlayer.release();
            beatPlayer = null;
        }
        if (samplePlayer != null) {
            samplePlayer.stop();
            samplePlayer.release();
            samplePlayer = null;
        }
        if (qiuHorizontalSet != null) {
            qiuHorizontalSet.cancel();
        }
        if (qiuBounceSet != null) {
            qiuBounceSet.cancel();
        }
        if (mainAnimSet != null) {
            mainAnimSet.cancel();
        }
        if (mainAnimSet != null) {
            mainAnimSet.cancel();
        }
        qiuHorizontalAnimators = null;
        qiuBounceAnimators = null;
        lineAnimators = null;
        selectionViews = null;
        uiHandler.removeCallbacksAndMessages(null);
        MIDIHelper.stopSampleMIDI();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i("sdfsdfdsf", "onStop");
    }

    public ScoreListener getScoreListener() {
        return scoreListener;
    }

    /**
     * 找出当前演奏到的小节编号
     */
    public final int findSegmentPageNumber() {
        int lineNum;
        // Mode 3 reads the current note group, clamped to the last group; other modes read the
        // measure line that most recently started animating.
        if (practiceMode == 3) {
            if (groupIndex >= matchedGroups.size()) {
                groupIndex = matchedGroups.size() - 1;
            }
            List<ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX> group = matchedGroups.get(groupIndex);
            if (group != null && group.size() > 0) {
                lineNum = group.get(0).getNumber();
            } else {
                lineNum = 0;
            }
        } else {
            // A count past the end of mlineList gives 0.
            if (playedMlineCount - 1 >= mlineList.size()) {
                return 0;
            }
            lineNum = mlineList.get(playedMlineCount - 1).getNumber();
        }
        // The bar index is looked up in each page's cm_index, and the first page containing it
        // gives the number.
        for (int i = 0; i < pagesList.size(); i++) {
            ScoreYanZouEntity.ScoreInfoBean.PagesBean pagesBean = pagesList.get(i);
            for (String str : pagesBean.getCm_index()) {
                if (str.equals("" + lineNum)) {
                    return pagesBean.getNumber();
                }
            }
        }
        // Unlisted bars are counted from the end of the intro.
        return lineNum - scoreInfo.getIntro().getEnd();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        ButterKnife.bind(this, rootView = inflater.inflate(R.layout.fragment_tanzou, container, false));
        return rootView;
    }

    /**
     * 计算音符在五线谱上相对的纵向位置
     */
    public final double computeStaffPosition(ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX keyNote, List<Double> staffHeights,
            List<String> clefList, String channel, int noteNumber, String keyboardType) {
        // Returns a vertical offset in score-image units for a note, from its clef, octave and
        // letter, plus the staff offset of its hand.
        int ntype = keyNote.getNtype();
        double octave = getOctave(noteNumber);
        String currentNoteName = getNoteName(noteNumber);
        double staffOffset;
        // With two staves, keyboard "110" takes the offset by channel number, while "011" maps
        // channel 1 to the first staff and 2 to the second. Three staves index by channel, and one
        // staff adds nothing.
        if (staffHeights.size() != 1) {
            if (staffHeights.size() == 2) {
                if (keyboardType.equals("110")) {
                    staffOffset = staffHeights.get(Integer.valueOf(channel)).doubleValue();
                } else if (keyboardType.equals("011")) {
                    if (channel.equals("1")) {
                        staffOffset = staffHeights.get(0).doubleValue();
                    } else if (channel.equals("2")) {
                        staffOffset = staffHeights.get(1).doubleValue();
                    } else {
                        staffOffset = 0.0;
                    }
                } else {
                    staffOffset = 0.0;
                }
            } else if (staffHeights.size() == 3) {
                staffOffset = staffHeights.get(Integer.valueOf(channel)).doubleValue();
            } else {
                staffOffset = 0.0;
            }
        } else {
            staffOffset = 0.0;
        }
        // Accidentals are stripped, so C# and Eb are placed as C and E.
        int flatIndex = currentNoteName.indexOf("b");
        int sharpIndex = currentNoteName.indexOf("#");
        if (flatIndex >= 0) {
            currentNoteName = currentNoteName.substring(0, flatIndex);
        }
        if (sharpIndex >= 0) {
            currentNoteName = currentNoteName.substring(0, sharpIndex);
        }
        if (ntype == 1) {
            scoreInfo.getSettings().getSpace_width();
            scoreInfo.getSettings().getLine_width();
        } else if (ntype == 2) {
            scoreInfo.getSettings().getSpace_width();
            scoreInfo.getSettings().getLine_width();
        }
        // Score type 1 only places C and A, one space apart; other letters give 0.
        if (scoreInfo.getSettings().getScore_type() == 1) {
            if (currentNoteName.equals("C")) {
                return scoreInfo.getSettings().getSpace_width() * -1.0;
            }
            if (currentNoteName.equals("A")) {
                return scoreInfo.getSettings().getSpace_width() * 1.0;
            }
        } else if (scoreInfo.getSettings().getScore_type() == 0) {
            String clef;
            // Clef choice follows the same hand mapping as the staff offset. A single clef drops
            // the offset, and unknown clefs place from 0.
            if (clefList.size() == 1) {
                clef = clefList.get(0);
                staffOffset = 0.0;
            } else if (clefList.size() == 2) {
                if (keyboardType.equals("110")) {
                    clef = clefList.get(Integer.valueOf(channel));
                } else if (keyboardType.equals("011")) {
                    if (channel.equals("1")) {
                        clef = clefList.get(0);
                    } else if (channel.equals("2")) {
                        clef = clefList.get(1);
                    } else {
                        clef = "";
                    }
                } else {
                    clef = "";
                }
            } else if (clefList.size() == 3) {
                clef = clefList.get(Integer.valueOf(channel));
            } else {
                clef = "";
            }
            double position;
            if (clef.equals("G2")) {
                position = 38.0 - octave * 7.0;
            } else if (clef.equals("F4")) {
                position = 26.0 - octave * 7.0;
            } else {
                position = 0.0;
            }
            // 以半个间距为单位的位置，再换算成间距和线宽
            double steps = position - "CDEFGAB".indexOf(currentNoteName);
            // Positions count in half spaces. E at octave 4 in G2 gives 38−28−2 = 8 steps and 4.5
            // lines, so the offset is 8 spaces plus 4.5 line widths.
            double lines = steps >= 0.0 ? (steps + 1.0) / 2.0 : (steps - 1.0) / 2.0;
            return steps * scoreInfo.getSettings().getSpace_width() + lines * scoreInfo.getSettings().getLine_width() + staffOffset;
        }
        return 0.0;
    }

    /**
     * Handles keyboard events from EventBus: connection changes, the end of the sound push, and
     * key callbacks, which are graded in modes 1 and 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void receiveMidiMsg(AboutQinMsg item) {
        switch (item.type) {
            // Connecting enables sample sound and pushes the B00 data again.
            case AboutQinMsg.QIN_CONNECT:
                sampleEnabled = true;
                downloadAndSendB00();
                break;
            // Disconnecting clears the readiness flags and the stored update flag, stops sample
            // MIDI and closes any push dialog.
            case AboutQinMsg.QIN_DISCONNECT:
                midiReady = false;
                sampleEnabled = false;
                SharedPreferencesMgr.setBoolean("cache_key_qin_is_update", false);
                MIDIHelper.stopSampleMIDI();
                DialogUtils.dismiss(soundSendDialog);
                break;
            case AboutQinMsg.YINSE_FINISH_PUSH:
                midiReady = true;
                DialogUtils.dismiss(soundSendDialog);
                break;
            case AboutQinMsg.PLAY_CALLBACK: {
                int lineCount = playedMlineCount;
                int channel = item.getChannel();
                // Keys are graded only in modes 1 and 2 and only for enabled hands.
                if ((practiceMode == 2 || practiceMode == 1) && isHandEnabled(channel)) {
                    int note = item.getNote();
                    int noteType = item.getNoteType();
                    // Keys pressed before the first line animator starts are ignored, because no
                    // measure line is current yet.
                    if (mlineList == null || lineCount < 1) {
                        break;
                    }
                    ScoreYanZouEntity.ScoreInfoBean.PlayScoreInfoBean.MlinesBean mlinesBean = mlineList.get(lineCount - 1);
                    long elapsed = System.currentTimeMillis() - startTimeMs - pausedDurationMs;
                    int[] outLocation = new int[2];
                    // The line's window x is stored on the event, and addNoteMarker places
                    // played-note marks there.
                    line.getLocationInWindow(outLocation);
                    lineScreenX = outLocation[0];
                    ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX playedNote = new ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX();
                    playedNote.setX(lineScreenX);
                    playedNote.lineX = lineScreenX;
                    double time;
                    if (isSegment) {
                        // Segment times use the same base and offset as matchNotes, so key times
                        // and reference times share a timeline.
                        if (baseTimeSec == -1.0) {
                            ScoreYanZouEntity.ScoreInfoBean.SampleMidiBean startMidi = sampleMidiList.get(startBeatIndex - 1);
                            ScoreYanZouEntity.ScoreInfoBean.SampleMidiBean endMidi = sampleMidiList.get(startBeatIndex);
                            double startStart = startMidi.getMsgs().get(0).getStart();
                            double endStart = endMidi.getMsgs().get(0).getStart();
                            double scale = tempoScale;
                            baseTimeSec = startStart * scale + (endStart - startStart) * scale;
                        }
                        time = baseTimeSec + Double.valueOf(decimalFormat.format((System.currentTimeMillis() - startTimeMs) / 1000.0)) - segmentDurationSec * tempoScale;
                    } else {
                        // For full runs, elapsed milliseconds become seconds with three decimals:
                        // 1234 ms gives 1.234.
                        time = Math.round(elapsed) / 1000.0;
                    }
                    playedNote.setStart(time);
                    playedNote.setNote(note);
                    playedNote.setChannel("" + channel);
                    // noteType 0 is a release; anything else is a press.
                    playedNote.setMtype(noteType == 0 ? noteOffCommand : noteOnCommand);
                    playedNote.setStatus(0);
                    playedNote.setCpi(-1);
                    playedNote.setNumber(mlinesBean.getNumber());
                    // The event is stored and paired before grading, so a release is judged
                    // together with its press at once.
                    recordNoteEvent(playedNote);
                    matchNotes(recordedNotes, compareMsgs, time);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Converts a page-local y in image units to a y in the scroll content: |clickY| / pixelScale
     * plus the page offset of the note's bar.
     */
    public final double computeNoteY(double clickY, int noteNumber) {
        int page;
        // Bar numbers outside playNoteInfos, or -1, fall back to page 0.
        if (!noHandPracticeMode && practiceMode == 3) {
            if (noteNumber != -1 && noteNumber < playNoteInfos.size()) {
                page = playNoteInfos.get(noteNumber).getPage();
            } else {
                page = 0;
            }
        } else if (noteNumber != -1 && noteNumber < playNoteInfos.size()) {
            page = playNoteInfos.get(noteNumber).getPage();
        } else {
            page = 0;
        }
        double offsetY = page * pageHeightPx;
        return Math.abs(clickY / pixelScale) + offsetY;
    }

    /**
     * Reads the arguments stored by newInstance, shows the loading dialog and requests the score;
     * onScoreYanZou receives the result and closes the dialog.
     */
    @Override
    public void initListener() {
        scoreId = getArguments().getInt("score_id");
        sectionType = getArguments().getInt("section_type");
        teachType = getArguments().getInt("teach_type");
        segmentInfo = (TeachInfoEntity.UnitListDTO.SectionListDTO.ScoreSegmentInfoDTO) getArguments().getParcelable("info");
        loadingDialog = DialogUtils.createLoadingDialog(activity, "loading...");
        DialogUtils.show(loadingDialog);
        presenter.loadScore(scoreId, null);
    }

    /**
     * 按当前速度和手型设置整理用来对比的 midi 音
     */
    public final void prepareNotes() {
        // Copies the reference notes for the run from compare_midi, keeping enabled hands and note
        // events only, rescales their times by the speed, and pairs them.
        List<ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean> compareMidi = scoreInfo.getCompare_midi();
        int endIndex;
        int startIndex;
        // Segments start one bar early so time accumulates from there; that bar's notes are not
        // kept.
        if (isSegment) {
            startIndex = startBeatIndex - 1;
            endIndex = endBeatIndex + 1;
        } else {
            endIndex = compareMidi.size();
            startIndex = 0;
        }
        if (compareMsgs == null) {
            compareMsgs = new ArrayList<>();
        } else {
            compareMsgs.clear();
        }
        totalNoteCount = 0;
        double lastStart = 0.0;
        double newStart = 0.0;
        for (int i = startIndex; i < endIndex; i++) {
            ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean item = compareMidi.get(i);
            List<ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX> msgList = item.getMsgs();
            for (int j = 0; j < msgList.size(); j++) {
                if (gson == null) {
                    gson = new Gson();
                }
                ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX keyNote = gson.fromJson(gson.toJson(msgList.get(j)),
                        ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX.class);//深拷贝
                // Gson copies keep the loaded score unchanged when start times and indexes are
                // rewritten.
                if (!keyNote.getMtype().equals(noteOnCommand) && !keyNote.getMtype().equals(noteOffCommand)) {
                    continue;
                }
                boolean keep;
                // Only channels 0 and 1 are kept here; channel 2 notes are not graded in modes 1
                // and 2.
                switch (keyNote.getChannel()) {
                    case "0":
                        keep = secondStaffFlag.equals("1");
                        break;
                    case "1":
                        keep = firstStaffFlag.equals("1");
                        break;
                    default:
                        keep = false;
                        break;
                }
                if (!keep) {
                    continue;
                }
                if (gson == null) {
                    gson = new Gson();
                }
                keyNote.setCpi(-1);
                keyNote.setStatus(0);
                keyNote.setNumber(item.getNumber());
                // The key number comes from the second token of the data read as hex, so a token
                // of 3c gives 60.
                keyNote.setNote(Integer.valueOf(keyNote.getData().split(" ")[1], 16));
                // With a changed speed, gaps between events are divided by the bar's speed
                // multiplier. At a multiplier of 0.8, starts 0, 0.5 and 1.0 become 0, 0.625 and
                // 1.25.
                if (speedFactor != 1.0F) {
                    double tempSpeed = Double.valueOf(new DecimalFormat("0.00000", DecimalFormatSymbols.getInstance(Locale.US)).format(1.0 / speedFactor));
                    int itemTempo = item.getTempo();
                    if (itemTempo != scoreTempo) {
                        double tempoValue = itemTempo;
                        int currentSpeed = (int) (tempSpeed * tempoValue + 0.5);
                        if (decimalFormat == null) {
                            decimalFormat = new DecimalFormat("0.00000", DecimalFormatSymbols.getInstance(Locale.US));
                        }
                        tempSpeed = Double.valueOf(new DecimalFormat("0.00000", DecimalFormatSymbols.getInstance(Locale.US)).format(currentSpeed / tempoValue));
                    }
                    double start = keyNote.getStart();
                    newStart += (start - lastStart) / tempSpeed;
                    keyNote.setStart(newStart);
                    LogUtils.i("sfsfsfsf", "startTime=" + speedFactor * start + "---newStartTime=" + newStart);
                    lastStart = start;
                } else {
                    // At factor 1, times are unchanged.
                    keyNote.setStart(keyNote.getStart() * speedFactor);
                    LogUtils.i("时间计算", "start=" + keyNote.getStart() + "--blTiaoSu=" + speedFactor);
                }
                if (isSegment) {
                    // 分段时第一个小节只用来播放节拍，不参与对比
                    if (i != startIndex) {
                        compareMsgs.add(keyNote);
                    }
                } else {
                    compareMsgs.add(keyNote);
                }
            }
        }
        // The first pass pairs events, the middle step drops or completes unpaired ones and clears
        // every link, and the second pass relinks the changed list and counts the notes.
        markChordPairs(false);
        pairNoteEvents(isSegment);
        markChordPairs(true);
    }

    /**
     * Closes the progress dialog from submitPlayResult and shows the message only on failure.
     */
    @Override
    public void onPlayResult(boolean success, String msg, PlayResultEntity responseData, GetPlayResultParams param, Dialog requestDialog) {
        requestDialog.cancel();
        if (!success) {
            showToast(msg);
        }
    }

    /**
     * Sets the weak-beat lead-in time for MIDIHelper from the first bar after the intro.
     */
    public final void playWeakBeat() {
        if (sampleMidiList == null) {
            return;
        }
        int weakType = scoreInfo.getWeak_type();
        // The bar after the intro is identified by number.
        int number = scoreInfo.getIntro().getEnd() + 1;
        double startTime = 0.0;
        for (ScoreYanZouEntity.ScoreInfoBean.SampleMidiBean item : sampleMidiList) {
            if (item.getNumber() == number) {
                startTime = item.getMsgs().get(0).getStart() * speedFactor;
                break;
            }
        }
        for (ScoreYanZouEntity.ScoreInfoBean.PlayNoteInfoBean noteInfoBean : playNoteInfos) {
            if (noteInfoBean.getNumber() != number) {
                continue;
            }
            // The lead-in starts weak_type beats before that bar: a start of 4.0 with 0.5 s beats
            // and one weak beat gives 3.5. Values of 0 or less are not sent.
            double time = noteInfoBean.getBeat_time() * weakType * speedFactor;
            double weakTime = startTime - time;
            if (weakTime > 0.0) {
                MIDIHelper.setWeakTime(weakTime);
                LogUtils.i("handleWeak", "startTime=" + time);
            }
            break;
        }
    }

    /**
     * Creates and asynchronously prepares the beat clip; beatSoundReady becomes true once it can
     * play.
     */
    public final void initBeatPlayer() {
        beatPlayer = new MediaPlayer();
        beatPlayer.setVolume(1.0F, 1.0F);
        try {
            AssetFileDescriptor descriptor = activity.getAssets().openFd("beat_sound.mp3");
            beatPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            beatPlayer.prepareAsync();
            beatPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    beatSoundReady = true;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Channel 0 follows secondStaffFlag, 1 follows firstStaffFlag and 2 follows thirdStaffFlag;
     * any other channel is disabled.
     */
    public final boolean isHandEnabled(int channel) {
        if (channel == 0) {
            if (secondStaffFlag.equals("1")) {
                return true;
            }
        } else if (channel == 1) {
            if (firstStaffFlag.equals("1")) {
                return true;
            }
        } else if (channel == 2 && thirdStaffFlag.equals("1")) {
            return true;
        }
        return false;
    }

    @Override
    public void onScoreSwitch(boolean success, String msg, ScoreSwitchEntity entity) {
    }

    @Override
    public void onUserScoreSetting(boolean success, String msg, UserScoreSettingEntity entity) {
    }

    @Override
    public void onSettingResult(boolean success, String msg, NormalResult result) {
    }

    @Override
    public void initView(View view) {
    }

    /**
     * 清除分段：去掉开始/结束小节、旗子和选区；reset 时红线回到开头
     */
    public final void clearSegmentFlags(boolean reset) {
        // Also clears the beat range, so updateBeatTempo and buildNoteGroups treat the run as the
        // whole score.
        isSegment = false;
        segmentStartPage = -1;
        segmentEndPage = -1;
        startBeatIndex = -1;
        endBeatIndex = -1;
        imgStartFlag.setVisibility(View.GONE);
        imgEndFlag.setVisibility(View.GONE);
        viewSquare.setVisibility(View.GONE);
        if (selectionViews != null) {
            for (View v : selectionViews) {
                rl.removeView(v);
            }
            selectionViews.clear();
        }
        // The line goes back to the first bar only on request; onScoreYanZou clears without
        // resetting, because it positions the line itself.
        if (reset) {
            resetLineViews(playScoreInfos.get(0));
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onNormalResult(boolean success, String msg, NormalResult result) {
    }

    /**
     * A judgement and the index of the matched entry in the list that was searched; -1 means no
     * match.
     */
    public class MatchResult {
        public int status;
        public int index;

        public MatchResult(int status, int index) {
            this.status = status;
            this.index = index;
        }
    }

    /**
     * Receives the point sent by each submitPlayResult call.
     */
    public interface ScoreListener {
        void updateScore(int point);
    }
}
