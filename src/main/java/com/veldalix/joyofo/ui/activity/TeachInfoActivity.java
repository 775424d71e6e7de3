/*
 * Runs a course-teaching screen that shows one section of one unit at a time and swaps a single
 * content fragment in the frame layout by section type: video, segmented playing, plain playing,
 * quiz or game. Units come either from one parcelable unit in the launching intent or from the
 * presenter's getTeachInfo request, whose reply reaches onTeachInfo; both paths call setupUnits,
 * which builds the catalog adapter and selects the first section. selectSection is the hub: it
 * moves the selection marks, sets the title and toolbar, and calls a show…Fragment method that
 * removes whatever fragment is held before adding the new one. Result dialogs report progress
 * through the presenter and lead on to playNextSection or exitCourse. A delayed handler message
 * hides the play controls after a quiet period.
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.base.JYFApplication;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.TeachInfoEntity;
import com.veldalix.joyofo.model.eventbusmsg.AboutQinMsg;
import com.veldalix.joyofo.model.eventbusmsg.ExitCourseMsg;
import com.veldalix.joyofo.ui.adapter.TeachUnitAdapter;
import com.veldalix.joyofo.ui.fragment.AnswerQuestionFragment;
import com.veldalix.joyofo.ui.fragment.BKPGameFragment;
import com.veldalix.joyofo.ui.fragment.TanZouFragment;
import com.veldalix.joyofo.ui.fragment.VideoPlayerFragment;
import com.veldalix.joyofo.utils.LogUtils;
import com.veldalix.joyofo.utils.MIDIHelper;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.SharedPreferencesMgr;

import core.UserManager;

import app.callback.TeachResultCallback;

import app.presenter.TeachPresenter;

import java.util.ArrayList;
import java.util.List;

import dialog.CustomDialog;
import dialog.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TeachResultCallback so the presenter created in createPresenter can hand its replies
 * back to onNormalResult and onTeachInfo.
 */
public class TeachInfoActivity extends BaseMvpActivity<TeachPresenter> implements TeachResultCallback {

    /**
     * switchTab compares tabMode, which starts as MODE_CORRECTION, against the TAB_ constants; the
     * comparison matches because the MODE_ and TAB_ constants share the values 2 and 3.
     */
    public static final int TAB_CORRECTION = 2;
    public static final int TAB_RECOGNITION = 3;

    public static final int TAB_DEFAULT = 1;

    public static final int MODE_CORRECTION = 2;

    public static final int MODE_RECOGNITION = 3;
    @BindView(R.id.tv_tiaosu)
    public TextView tvTisoSu;
    /**
     * Read from the "teach_type" extra with default 0; the value 1 selects the alternate help
     * image in help(), and the value is also passed to each TanZouFragment.
     */
    public int teachType;
    /**
     * Read from the "cscore_id" extra with default 0 and sent with teachType to getTeachInfo when
     * no unit arrives in the intent.
     */
    public int courseScoreId; //课程id
    /**
     * Holds a single unit when the intent carries one, otherwise the server's unit list; unitIndex
     * and the last-position checks in the dialogs are measured against its size.
     */
    public List<TeachInfoEntity.UnitListDTO> unitList;
    public TeachInfoEntity.UnitListDTO currentUnit; //当前单元
    /**
     * Stays null until the first selectSection call, which uses that null to skip clearing marks
     * from a previous selection.
     */
    public List<TeachInfoEntity.UnitListDTO.SectionListDTO> sectionList; //当前节列表
    public TeachUnitAdapter unitAdapter;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    /**
     * Mirror of JYFApplication.isInit, refreshed by updateConnectionStatus.
     */
    public boolean connected;
    public Dialog loadingDialog;
    public String courseName;
    /**
     * Copied from the selected section in selectSection: 0 video, 1 playing with segment info, 2
     * playing without it, 3 answer quiz, 4 BKP game; start, refreshPlayButton, setPlayingState and
     * onPlayAreaClick branch on it.
     */
    public int sectionType;
    public TeachInfoEntity.UnitListDTO.SectionListDTO currentSection;
    /**
     * After any show…Fragment call exactly one of these four fragment fields is non-null, because
     * each of those methods stops and nulls all four before creating its own.
     */
    public BKPGameFragment bkpFragment;
    public AnswerQuestionFragment answerFragment;
    public VideoPlayerFragment videoFragment;
    public TanZouFragment tanZouFragment;
    /**
     * Built lazily on the first moshi click and reused afterwards; the offsets are computed once
     * at that time and reused for later drop-downs.
     */
    public PopupWindow modelPopup;
    public int popupOffsetX, popupOffsetY;

    @BindView(R.id.img_status)
    public ImageView imgDuankai;

    @BindView(R.id.tv_status)
    public TextView tvDuanKai;

    @BindView(R.id.ll_left)
    public LinearLayout llLeft;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.img_bf)
    public ImageView imgPlay;

    @BindView(R.id.tv_bf)
    public TextView tvPlay;

    @BindView(R.id.view)
    public View viewClick;

    @BindView(R.id.tv_moshi)
    public TextView tvModel;

    @BindView(R.id.ll_xfys)
    public LinearLayout llXFYS;

    @BindView(R.id.ll_moshi)
    public LinearLayout llMoshi;

    @BindView(R.id.framelayout)
    public FrameLayout mFrameLayout;


    /**
     * Together with sectionIndex, this is the position that playNextSection advances and that the
     * dialogs compare with the last unit and last section.
     */
    public int unitIndex = 0; //单元的位置
    public int sectionIndex = 0;  //当前节的位置
    /**
     * lastUnitIndex and lastSectionIndex remember the previous selection so that selectSection can
     * clear its selected marks before marking the new one.
     */
    public int lastSectionIndex = 0;

    /**
     * Flipped by mulu each time the catalog panel llLeft is shown or hidden.
     */
    public boolean catalogShown = false;
    /**
     * True while the video or the practice is running; refreshPlayButton picks the icon or label
     * from it, and selectSection plus the finish and score callbacks reset it to false.
     */
    public boolean performing = false;
    public boolean guideShowing = false; //引导进行中？
    /**
     * Set when a video with auto-play becomes prepared while the guide is still running; the
     * guide's onFinish clears it and calls start().
     */
    public boolean autoStartPending = false; //引导结束后自动开始标记

    public int lastUnitIndex = 0; //上一次单元的index

    public TextView correctionTab; //纠错tab
    public TextView recognitionTab; //识谱tab
    public int tabMode = MODE_CORRECTION; //默认为纠错

    /**
     * Tracks whether the play control is visible: setPlayingState stores its argument here,
     * onPlayAreaClick toggles it, and the handler hides the control only while it is true.
     */
    public boolean playing = true;

    /**
     * Delay in milliseconds before a posted hide check runs; lastPostTime holds the time of the
     * latest scheduleHideCheck call and is -1 before the first one.
     */
    public int delayMillis = 3000;
    public long lastPostTime = -1;

    // 初始化一个handler
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Message 100 comes from scheduleHideCheck; earlier posts stay queued, so stale ones
            // are skipped by comparing against the newest post time.
            if (msg.what == 100) {
                long duration = System.currentTimeMillis();//获取当前时间
                long currentDuration = Long.valueOf(duration);//当前时间
                // Example with the 3000 ms delay: posts at t=0 and t=2000; the first message runs
                // at t=3000 with diff 1000+300=1300, which is below 3000 and is ignored; the
                // second runs at t=5000 with diff 3000+300=3300 and hides the control if playing
                // is still true.
                long diff = currentDuration - lastPostTime + 300;
                if (diff < delayMillis) { //频繁发送，不做任何处理
                    return;
                }
                if (playing) {
                    setPlayingState(false);
                }
            }
        }
    };

    @OnClick(R.id.img_close)
    public void back() {
        finish();
    }

    /**
     * Shows or hides the catalog panel; two click sources are bound to it.
     */
    @OnClick({R.id.tv_mulu, 2131231505})
    public void mulu() {
        if (catalogShown) {
            llLeft.setVisibility(View.GONE);
        } else {
            llLeft.setVisibility(View.VISIBLE);
        }
        catalogShown = !catalogShown;
    }

    /**
     * Acts on the current section type and is also reused by the dialogs' retry buttons, video
     * auto-play and the end of the guide.
     */
    @OnClick({R.id.img_bf, R.id.tv_bf})
    public void start() {
        // For video and playing sections a running session is paused or stopped; otherwise playing
        // is set and then setPlayingState(false) hides the control and starts a new hide check.
        if (sectionType == 0) {
            if (performing) {
                videoFragment.pausePlayback();
            } else {
                playing = true;
                videoFragment.play();
                setPlayingState(false);
            }
        } else if (sectionType == 1 || sectionType == 2) {
            if (performing) {
                tanZouFragment.stopPractice();
            } else {
                playing = true;
                tanZouFragment.startPractice();
                setPlayingState(false);
            }
        } else if (sectionType == 3) {
            // Quiz sections have no pause state, so a press resets the quiz if the fragment
            // exists.
            if (answerFragment != null) {
                answerFragment.resetQuiz();
            }
        } else if (sectionType == 4) { //BKP课程
            // Game sections restart by selecting the same unit and section again with state 0,
            // which rebuilds the BKP fragment.
            selectSection(unitIndex, sectionIndex, 0);
        }
        // The flag flips for every section type after its branch, then refreshPlayButton redraws
        // the icon or label from the new value.
        performing = !performing;
        refreshPlayButton();
    }

    @OnClick(R.id.tv_help)
    public void help() {
        // Shows a full-screen image dialog chosen by teachType; tapping the image cancels the
        // dialog.
        final Dialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.layout_imageview);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.image);
        if (teachType == 1) {
            imageView.setImageResource(R.drawable.ic_help_wxp);
        } else {
            imageView.setImageResource(R.drawable.ic_help_jiaoxue);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    @OnClick({R.id.ll_xfys})
    public void xfys() {
        // Does nothing unless a playing fragment is held, that is for section types 1 and 2;
        // tiaosu below follows the same rule.
        if (tanZouFragment != null) {
            tanZouFragment.downloadAndSendB00();
        }
    }

    @OnClick(R.id.tv_tiaosu)
    public void tiaosu() {
        if (tanZouFragment != null) {
            tanZouFragment.toggleSpeedDialog();
        }
    }

    @OnClick(R.id.ll_moshi)
    public void moshi(View view) {
        // A click while the popup is showing dismisses it; otherwise the popup is built on the
        // first call or shown again with the stored offsets.
        if (modelPopup != null && modelPopup.isShowing()) {
            modelPopup.dismiss();
        } else {
            if (modelPopup == null) {
                View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_model_teach, null);

                // Tablets size the popup from dimension resources, phones from 113 by 105 dp
                // converted to pixels.
                if (ScreenUtils.isTabletDevice(context)) {
                    modelPopup = new PopupWindow(contentView, (int) getResources().getDimension(R.dimen.dp_152), (int) getResources().getDimension(R.dimen.dp_100));
                } else { //手机
                    modelPopup = new PopupWindow(contentView, ScreenUtils.dip2px(113), ScreenUtils.dip2px(105));
                }

                // Measuring with a zero spec, which means unspecified size, gives the content a
                // measured width before layout, so the tablet branch can read it below.
                contentView.measure(0, 0);

                // 设置点击窗口外边窗口消失
                modelPopup.setOutsideTouchable(true);

                // 设置此参数获得焦点，否则无法点击
                modelPopup.setFocusable(true);

                // The anchor is the clicked ll_moshi view; its measured width is used to center
                // the popup under it.
                int viewWidth = view.getMeasuredWidth();
                int viewHeight = view.getMeasuredHeight();
                int width;
                if (ScreenUtils.isTabletDevice(context)) {
                    width = modelPopup.getContentView().getMeasuredWidth();
                    popupOffsetY = (int) getResources().getDimension(R.dimen.dp_90);
                } else {
                    width = ScreenUtils.dip2px(113);
                }

                // Centers the popup horizontally under the anchor: with a 200 px anchor and a 113
                // dp popup at density 2 (226 px) the offset is (200-226)/2 = -13 px, moving it 13
                // px left.
                popupOffsetX = (viewWidth - width) / 2;

                modelPopup.setOnDismissListener(TeachInfoActivity::onPopupDismissed);
                modelPopup.showAsDropDown(view, popupOffsetX, 0);

                // The tab views are looked up only when the popup is first built; switchTab relies
                // on both being set, and here it is reached only from these tab clicks.
                correctionTab = contentView.findViewById(R.id.tv_jiucuo);
                recognitionTab = contentView.findViewById(R.id.tv_shipu);

                correctionTab.setOnClickListener(v -> onCorrectionTabClick(v));
                recognitionTab.setOnClickListener(v -> onRecognitionTabClick(v));
            } else {
                modelPopup.showAsDropDown(view, popupOffsetX, 0);
            }
        }
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_teach_info);
        // Binding must follow setContentView so the @BindView fields and @OnClick handlers resolve
        // against the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    /**
     * Reads the launch extras, loads units locally or from the presenter, shows the guide on first
     * use, starts MIDI listening and draws the connection state.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusColor(R.color.teach_status);
        teachType = getIntent().getIntExtra("teach_type", 0);
        courseScoreId = getIntent().getIntExtra("cscore_id", 0);
        courseName = getIntent().getStringExtra("course_name");

        TeachInfoEntity.UnitListDTO unit = getIntent().getParcelableExtra("unit");
        // A unit in the intent becomes a one-element list and skips the network; without it a
        // loading dialog is shown and later dismissed in onTeachInfo.
        if (unit != null) {
            unitList = new ArrayList<>();
            unitList.add(unit);
            setupUnits(unitList);
        } else {
            loadingDialog = DialogUtils.createLoadingDialog(context, "Loading...");
            DialogUtils.showDialog(loadingDialog);
            presenter.getTeachInfo(courseScoreId, teachType);
        }

        //判断是否需要引导图
        boolean needShowGuide = SharedPreferencesMgr.getBoolean("cache_key_jiaoxue_guide", false);
        // The stored flag is written true when the guide finishes, so the guide runs while it is
        // still false, including the default on first launch.
        if (!needShowGuide) {
            showGuideTour();
        }

        MIDIHelper.startConnectLisenter();

        updateConnectionStatus();
    }

    @Override
    public void initListeners() {
        // Taps on the play area toggle the visibility of the controls through onPlayAreaClick.
        viewClick.setOnClickListener(view -> onPlayAreaClick(view));
    }

    @Override
    public void onNormalResult(boolean result, String message, NormalResult data) {
        // Failures from the presenter are only logged; a successful result is ignored.
        if (!result) {
            LogUtils.e("onCommitRecordSuccess", message);
        }
    }

    @Override
    public void onTeachInfo(boolean success, String message, TeachInfoEntity data) {
        // The loading dialog is closed before branching so that both success and failure dismiss
        // it.
        DialogUtils.dismissDialog(loadingDialog);
        if (success) {
            unitList = data.getUnit_list();
            // setupUnits shows a toast and returns when the server's unit list is null.
            setupUnits(unitList);
        } else {
            showToast(message);
        }
    }

    @Override
    public TeachPresenter createPresenter() {
        return new TeachPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending hide-check messages are dropped so the handler does not touch views after the
        // screen is destroyed; the quiz audio and game players are released next.
        handler.removeCallbacksAndMessages(null);
        if (answerFragment != null) {
            answerFragment.releaseAudio();
        }
        if (bkpFragment != null) {
            bkpFragment.releasePlayers();
        }
    }

    /**
     * 根据节的下标选择节的播放内容
     */
    public final void selectUnit(int unitIndex, int state) {
        // Only the upper bound is checked; the current sectionIndex field is used, so callers
        // reset it to 0 before moving to a new unit, as playNextSection does.
        if (unitIndex >= unitList.size()) {
            showToast("没有内容了");
            return;
        }
        selectSection(unitIndex, sectionIndex, state);
    }

    /**
     * 处理节点击事件
     */
    public final void selectSection(int unitIndex, int sectionIndex, int state) {
        // Any running session is considered stopped before switching, and the button is redrawn
        // for that state.
        performing = false;
        refreshPlayButton();

        if (sectionList != null) {
            // Clears the marks of the previous unit and section using the last indices, then
            // refreshes that row with a payload of 1.
            unitAdapter.getItem(lastUnitIndex).setSelected(false);
            sectionList.get(lastSectionIndex).setSelected(false);
            unitAdapter.notifyItemChanged(lastUnitIndex, 1);
        }

        // The new unit is taken from the adapter by position and its section list replaces
        // sectionList.
        currentUnit = unitAdapter.getItem(unitIndex);
        currentUnit.setSelected(true);
        sectionList = currentUnit.getSection_list();

        currentSection = sectionList.get(sectionIndex);
        currentSection.setSelected(true);
        unitAdapter.notifyItemChanged(unitIndex, 1);

        //节名字
        String showSectionName = currentSection.getSection_info().getShow_name();
        // Falls back to section_name when show_name is empty; with show_name empty and
        // section_name "Intro" the title reads courseName + "-Intro".
        if (TextUtils.isEmpty(showSectionName)) {
            showSectionName = currentSection.getSection_info().getSection_name();
        }
        tvName.setText(courseName + "-" + showSectionName);

        //处理选择节的状态刷新
        if (lastUnitIndex == unitIndex && lastSectionIndex != sectionIndex) { //上一次和这次位置不相等
            //把上一个取消选中
            sectionList.get(lastSectionIndex).setSelected(false);
        }

        // Recorded so the next call can clear this selection.
        lastUnitIndex = unitIndex;
        lastSectionIndex = sectionIndex;

        unitAdapter.notifyItemChanged(unitIndex, 1);
        // sectionType must be set before the show methods run, since the playing fragments receive
        // it in newInstance.
        sectionType = currentSection.getSection_type();

        // Made visible here; each show method then sets its own visibility for the big play icon.
        imgPlay.setVisibility(View.VISIBLE);

        //播放视频
        if (sectionType == 0) {
            // Toolbar per type: segmented playing shows speed, mode and the ll_xfys button; plain
            // playing shows only ll_xfys; video, quiz and game show none of the three.
            tvTisoSu.setVisibility(View.GONE);
            llMoshi.setVisibility(View.GONE);
            llXFYS.setVisibility(View.GONE);
            showVideoFragment(currentSection, state);
        } else if (sectionType == 1) {
            tvTisoSu.setVisibility(View.VISIBLE);
            llMoshi.setVisibility(View.VISIBLE);
            llXFYS.setVisibility(View.VISIBLE);
            showTanZouWithSegment(currentSection);
        } else if (sectionType == 2) {
            tvTisoSu.setVisibility(View.GONE);
            llMoshi.setVisibility(View.GONE);
            llXFYS.setVisibility(View.VISIBLE);
            showTanZouFragment(currentSection);
        } else if (sectionType == 3) { //答题
            tvTisoSu.setVisibility(View.GONE);
            llMoshi.setVisibility(View.GONE);
            llXFYS.setVisibility(View.GONE);
            showAnswerFragment(currentSection);
        } else if (sectionType == 4) { //BKP
            tvTisoSu.setVisibility(View.GONE);
            llMoshi.setVisibility(View.GONE);
            llXFYS.setVisibility(View.GONE);
            showBkpFragment(currentSection);
        }
    }

    public final void showBkpFragment(TeachInfoEntity.UnitListDTO.SectionListDTO sectionListDTO) {
        // The game runs without the play button, so the icon, the text button and the tap area are
        // hidden.
        imgPlay.setVisibility(View.GONE);

        tvPlay.setVisibility(View.GONE);
        viewClick.setVisibility(View.GONE);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        // Each held fragment is stopped or released before it is removed, so its media is halted
        // before the new fragment is added in the same transaction.
        if (tanZouFragment != null) {
            tanZouFragment.stopPractice();
            fragmentTransaction.remove(tanZouFragment);
            tanZouFragment = null;
        }

        if (videoFragment != null) {
            videoFragment.pausePlayback();
            fragmentTransaction.remove(videoFragment);
            videoFragment = null;
        }

        if (bkpFragment != null) {
            bkpFragment.stopDescription();
            fragmentTransaction.remove(bkpFragment);
            bkpFragment = null;
        }

        if (answerFragment != null) {
            answerFragment.releaseAudio();
            fragmentTransaction.remove(answerFragment);
            answerFragment = null;
        }

        // The game fragment receives the section's bkp_test_list; its result submits progress for
        // the section and opens the accuracy dialog.
        bkpFragment = BKPGameFragment.newInstance(sectionListDTO.getBkp_test_list());
        bkpFragment.setResultCallback(new BKPGameFragment.ResultCallback() {
            @Override
            public void onResult(int accuracy, String processedTime, int questionsCount) {
                presenter.submitUnitSection(UserManager.getInstance().getUserId(), currentSection.getUnit_section_id());
                showAccuracyDialog(accuracy, processedTime); // 显示结果 dialog
            }
        });

        fragmentTransaction.add(R.id.framelayout, bkpFragment);
        // commitAllowingStateLoss lets the swap go through even if the activity state has already
        // been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /*
    显示答题
     */
    public final void showAnswerFragment(TeachInfoEntity.UnitListDTO.SectionListDTO sectionListDTO) {
        //答题按钮不显示
        imgPlay.setVisibility(View.GONE);

        // The quiz has no play controls, so the text button and tap area are hidden along with the
        // icon.
        tvPlay.setVisibility(View.GONE);
        viewClick.setVisibility(View.GONE);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        if (tanZouFragment != null) {
            tanZouFragment.stopPractice();
            fragmentTransaction.remove(tanZouFragment);
            tanZouFragment = null;
        }

        if (videoFragment != null) {
            videoFragment.pausePlayback();
            fragmentTransaction.remove(videoFragment);
            videoFragment = null;
        }

        if (bkpFragment != null) {
            bkpFragment.stopDescription();
            fragmentTransaction.remove(bkpFragment);
            bkpFragment = null;
        }

        if (answerFragment != null) {
            answerFragment.releaseAudio();
            fragmentTransaction.remove(answerFragment);
            answerFragment = null;
        }

        // The quiz receives the test list and the section's test id; its score becomes the
        // accuracy shown in the dialog, and the evaluation string is sent by showAccuracyDialog
        // through submitTeachProgress.
        answerFragment = AnswerQuestionFragment.newInstance(sectionListDTO.getTest_list(), sectionListDTO.getSection_info().getSection_test_id());
        answerFragment.setResultListener(new AnswerQuestionFragment.ResultListener() {
            @Override
            public void onScoreSubmitted(int score, String evaluation, int correctCount) {
                presenter.submitUnitSection(UserManager.getInstance().getUserId(), currentSection.getUnit_section_id());
                showAccuracyDialog(score, evaluation);
            }
        });
        fragmentTransaction.add(R.id.framelayout, answerFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 显示音频节弹奏
     */
    public final void showTanZouFragment(TeachInfoEntity.UnitListDTO.SectionListDTO section) {
        imgPlay.setVisibility(View.GONE);

        // Playing sections use the text button and the tap area instead of the icon.
        tvPlay.setVisibility(View.VISIBLE);
        viewClick.setVisibility(View.VISIBLE);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        if (tanZouFragment != null) {
            tanZouFragment.stopPractice();
            fragmentTransaction.remove(tanZouFragment);
            tanZouFragment = null;
        }

        if (videoFragment != null) {
            videoFragment.pausePlayback();
            fragmentTransaction.remove(videoFragment);
            videoFragment = null;
        }

        if (bkpFragment != null) {
            bkpFragment.stopDescription();
            fragmentTransaction.remove(bkpFragment);
            bkpFragment = null;
        }

        if (answerFragment != null) {
            answerFragment.releaseAudio();
            fragmentTransaction.remove(answerFragment);
            answerFragment = null;
        }

        //传递info中score_id
        tanZouFragment = TanZouFragment.newInstance(section.getInfo().getScore_id(), null, sectionType, teachType);
        // In plain playing the score only submits progress for the section; no dialog is shown and
        // performing is left unchanged.
        tanZouFragment.setScoreListener(new TanZouFragment.ScoreListener() {
            @Override
            public void updateScore(int score) {
                presenter.submitUnitSection(UserManager.getInstance().getUserId(), currentSection.getUnit_section_id());
            }
        });

        fragmentTransaction.add(R.id.framelayout, tanZouFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 显示带分段的弹奏
     */
    public final void showTanZouWithSegment(TeachInfoEntity.UnitListDTO.SectionListDTO section) {
        imgPlay.setVisibility(View.GONE);

        tvPlay.setVisibility(View.VISIBLE);
        viewClick.setVisibility(View.VISIBLE);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        if (tanZouFragment != null) {
            tanZouFragment.stopPractice();
            fragmentTransaction.remove(tanZouFragment);
            tanZouFragment = null;
        }

        if (videoFragment != null) {
            videoFragment.pausePlayback();
            fragmentTransaction.remove(videoFragment);
            videoFragment = null;
        }

        if (bkpFragment != null) {
            bkpFragment.stopDescription();
            fragmentTransaction.remove(bkpFragment);
            bkpFragment = null;
        }

        if (answerFragment != null) {
            answerFragment.releaseAudio();
            fragmentTransaction.remove(answerFragment);
            answerFragment = null;
        }

        // The segmented variant takes the score id from section_info and passes the segment info,
        // while the plain variant uses getInfo() and null.
        tanZouFragment = TanZouFragment.newInstance(section.getSection_info().getScore_id(), section.getScore_segment_info(), sectionType, teachType);
        tanZouFragment.setScoreListener(new TanZouFragment.ScoreListener() {
            @Override
            public void updateScore(int score) {
                // A score ends the session: the button goes back to its start state and the score
                // dialog opens.
                performing = false;
                refreshPlayButton();
                showScoreDialog(score);
            }
        });

        fragmentTransaction.add(R.id.framelayout, tanZouFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 显示视频节视频
     */
    public final void showVideoFragment(TeachInfoEntity.UnitListDTO.SectionListDTO section, int state) {

        // State 1 comes from playNextSection after a dialog and hides the big play icon; state 0
        // comes from a manual choice and shows it; the state is also passed to the fragment.
        if (state == 1) {
            imgPlay.setVisibility(View.GONE);
        } else {
            imgPlay.setVisibility(View.VISIBLE);
        }

        tvPlay.setVisibility(View.GONE);
        viewClick.setVisibility(View.VISIBLE);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        if (tanZouFragment != null) {
            tanZouFragment.stopPractice();
            fragmentTransaction.remove(tanZouFragment);
            tanZouFragment = null;
        }

        if (videoFragment != null) {
            videoFragment.pausePlayback();
            fragmentTransaction.remove(videoFragment);
            videoFragment = null;
        }

        if (bkpFragment != null) {
            bkpFragment.stopDescription();
            fragmentTransaction.remove(bkpFragment);
            bkpFragment = null;
        }

        if (answerFragment != null) {
            answerFragment.releaseAudio();
            fragmentTransaction.remove(answerFragment);
            answerFragment = null;
        }

        // The video fragment gets the VOD id, the poster path and the state.
        videoFragment = VideoPlayerFragment.newInstance(section.getVideo_teach_info().getVideo_vod_id(), section.getVideo_teach_info().getPoster_path(), state);
        videoFragment.setPlayListener(new VideoPlayerFragment.PlayListener() {
            @Override
            public void onPrepared() {
                // With auto_play 1 playback starts once prepared, unless the guide is running, in
                // which case start() is deferred until the guide's onFinish.
                if (section.getSection_info().getAuto_play() == 1) { //是否自动播放：0-否  1-是
                    if (guideShowing) {
                        //引导进行中，标记待自动播放
                        autoStartPending = true;
                    } else {
                        start();
                    }
                }
            }

            @Override
            public void onFinish() {
                // At the end of a video the button returns to its start state and the finish
                // dialog offers replay or the next section.
                performing = false;
                refreshPlayButton();
                showPlayFinishDialog();
            }

            @Override
            public void onHalfPlayed() {
                //已经学习
                currentSection.setHave_learn(1);
                // After half the video the section is marked learned, its catalog row is refreshed
                // and progress is submitted, before the video ends.
                unitAdapter.notifyItemChanged(unitIndex, 1);
                presenter.submitUnitSection(UserManager.getInstance().getUserId(), currentSection.getUnit_section_id());
            }
        });
        fragmentTransaction.add(R.id.framelayout, videoFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 引导图方法
     */
    public final void showGuideTour() {
        // Set before the flow starts so a video that becomes prepared during the guide defers its
        // auto-play.
        guideShowing = true;
        // Three curtains in order: catalog button, help button, play button.
        new com.qw.curtain.lib.CurtainFlow.Builder()
                .with(0x0001, createMuluGuide())
                .with(0x0002, createHelpGuide())
                .with(0x0003, createPlayGuide())
                .create()
                .start(new com.qw.curtain.lib.CurtainFlow.CallBack() {
                    @Override
                    public void onProcess(int order, com.qw.curtain.lib.flow.CurtainFlowInterface ctg) {
                        // Each step's tv_next view advances the flow to the next curtain.
                        ctg.findViewInCurrentCurtain(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ctg.push();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        // Persisting the flag keeps initData from showing the guide again; a
                        // deferred auto-play then starts.
                        SharedPreferencesMgr.setBoolean("cache_key_jiaoxue_guide", true);
                        guideShowing = false;
                        // 引导结束：如果之前有待自动播放的标记
                        if (autoStartPending) {
                            autoStartPending = false;
                            start(); // 触发视频播放
                        }
                    }
                });
    }

    /**
     * 播放下一节
     */
    public void playNextSection(int state) {
        // Example: with 3 sections and sectionIndex 2 the index becomes 3, equal to the size, so
        // this is the end of the unit; on the last unit a toast is shown, otherwise the next unit
        // opens at section 0.
        sectionIndex++; //节+1
        if (sectionList.size() == sectionIndex) { //到头了
            if (unitIndex == unitList.size() - 1) {
                //没有更新的了
                showToast("没有内容了");
            } else {
                unitIndex++; //跳下一个单元
                sectionIndex = 0;
                selectUnit(unitIndex, state);
            }
        } else {
            // Still inside the unit, so the next section is selected with the caller's state.
            selectSection(unitIndex, sectionIndex, state);
        }
    }

    /**
     * 设置单元adapter
     */
    public final void setupUnits(List<TeachInfoEntity.UnitListDTO> unitList) {
        // A null list shows a toast and leaves the screen without an adapter.
        if (unitList == null) {
            showToast("数据异常");
            return;
        }
        unitAdapter = new TeachUnitAdapter(unitList, context);
        unitAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
        // A section tap stores both indices first, so playNextSection and the dialogs continue
        // from the tapped position.
        unitAdapter.setSectionClickListener(new TeachUnitAdapter.OnSectionClickListener() {
            @Override
            public void onSectionClick(int unitPosition, int sectionPosition) {
                //记录播放的位置
                unitIndex = unitPosition;
                sectionIndex = sectionPosition;
                selectSection(unitIndex, sectionIndex, 0);
            }
        });
        setupDefaultRecycler(unitAdapter, null);
        // The catalog starts collapsed, then the section at unitIndex and sectionIndex, both 0 at
        // first, is selected.
        llLeft.setVisibility(View.GONE);  //默认为折叠
        selectUnit(unitIndex, 0);
    }

    /*
    播放练习时执行自动隐藏的检测
     */
    public final void scheduleHideCheck() {
        // Each call stamps the time and posts a new message; earlier queued messages still run but
        // are skipped by the handler's time check.
        lastPostTime = System.currentTimeMillis();
        Message message = Message.obtain();
        message.what = 100;
        handler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * 点击播放集合项时，更新播放按钮样式
     */
    public final void refreshPlayButton() {
        // Video sections swap the icon by device type and state; other types change the text label
        // between start and stop.
        if (sectionType == 0) {
            //视频节按钮初始化
            if (!performing) {
                if (ScreenUtils.isTabletDevice(context)) {
                    imgPlay.setImageResource(R.mipmap.ic_play_yanzou_pad);
                } else { //手机
                    imgPlay.setImageResource(R.mipmap.ic_play_yanzou_phone);
                }
            } else {
                if (ScreenUtils.isTabletDevice(context)) {
                    imgPlay.setImageResource(R.mipmap.ic_zt_tanzou);
                } else {
                    imgPlay.setImageResource(R.mipmap.ic_zt_tanzou_phone);
                }
            }
        } else { //音频节
            if (!performing) {
                tvPlay.setText("开始弹奏");
            } else {
                tvPlay.setText("停止弹奏");
            }
        }
    }

    /**
     * Shows or hides the control for the current type and then schedules a hide check: after a tap
     * shows the controls, the check 3 s later calls setPlayingState(false), which posts one more
     * check that finds playing false and does nothing.
     */
    public void setPlayingState(boolean isPlaying) {
        if (sectionType == 0) {
            //视频节
            imgPlay.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
        } else {
            //音频节
            tvPlay.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
        }
        playing = isPlaying;
        scheduleHideCheck();
    }

    public final void exitCourse() {
        // Posts an ExitCourseMsg on the default EventBus before closing, so subscribers elsewhere
        // learn that the course was left.
        ExitCourseMsg exitCourseMsg = new ExitCourseMsg();
        EventBus.getDefault().post(exitCourseMsg);
        finish();
    }

    /**
     * dialog
     */
    public final void showPlayFinishDialog() {
        // The dialog cannot be dismissed by back or outside touches; only its buttons close it.
        Dialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_play_finish);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        TextView tvNext = dialog.findViewById(R.id.tv_next);
        // On the last section of the last unit the next button becomes an exit button, and its
        // click checks the same condition again.
        if (unitIndex == unitList.size() - 1 && sectionIndex == sectionList.size() - 1) {
            //到头
            tvNext.setText("退出课程");
        }
        dialog.findViewById(R.id.tv_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Replay reuses start(), which restarts the current section type.
                start();
            }
        });

        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

                if (unitIndex == unitList.size() - 1 && sectionIndex == sectionList.size() - 1) {
                    //退出
                    exitCourse();
                } else {
                    // State 1 is passed so the next video opens without the big play icon.
                    playNextSection(1);
                }
            }
        });
    }

    public final void showAccuracyDialog(int accuracy, String evaluation) {
        // Marks the section learned, refreshes its row and sends the evaluation through
        // submitTeachProgress before the dialog opens.
        currentSection.setHave_learn(1);
        unitAdapter.notifyItemChanged(unitIndex, 1);
        presenter.submitTeachProgress(evaluation);

        Dialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_point_mozou);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        TextView tv1 = (TextView) dialog.findViewById(R.id.tv1);
        TextView tv2 = (TextView) dialog.findViewById(R.id.tv2);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tv_next);
        TextView tvAgain = (TextView) dialog.findViewById(R.id.tv_ztyb);

        // Only a full 100 hides the retry button; for example accuracy 80 shows the encouraging
        // text, labels retry "再来一次" and shows "本次正确率:80%".
        if (accuracy >= 100) {
            tv1.setText("太棒啦！");
            tvAgain.setVisibility(View.GONE);
        } else {
            tv1.setText("继续加油呦!");
            tvAgain.setText("再来一次");
        }

        tv2.setText("本次正确率:" + accuracy + "%");

        if (unitIndex == unitList.size() - 1 && sectionIndex == sectionList.size() - 1) {
            tvSure.setText("退出课程");
        }

        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.findViewById(R.id.tv_ztyb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                start();
            }
        });

        dialog.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

                if (unitIndex == unitList.size() - 1 && sectionIndex == sectionList.size() - 1) {
                    //退出
                    exitCourse();
                } else {
                    playNextSection(1);
                }
            }
        });
    }

    public final void showScoreDialog(int score) {
        // Unlike the accuracy dialog, progress is reported through submitUnitSection, and the
        // retry button stays visible whatever the score.
        currentSection.setHave_learn(1);
        unitAdapter.notifyItemChanged(unitIndex, 1);
        presenter.submitUnitSection(UserManager.getInstance().getUserId(), currentSection.getUnit_section_id());

        Dialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_point_mozou);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        TextView tv1 = (TextView) dialog.findViewById(R.id.tv1);
        TextView tv2 = (TextView) dialog.findViewById(R.id.tv2);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tv_next);

        // The praise threshold is 90: a score of 95 shows "太棒啦！", a score of 89 the encouraging
        // text.
        if (score >= 90) {
            tv1.setText("太棒啦！");
        } else {
            tv1.setText("继续加油呦!");
        }

        tv2.setText("本次得分:" + score + "分");

        if (unitIndex == unitList.size() - 1 && sectionIndex == sectionList.size() - 1) {
            tvSure.setText("退出课程");
        }

        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.findViewById(R.id.tv_ztyb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                start();
            }
        });

        dialog.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

                if (unitIndex == unitList.size() - 1 && sectionIndex == sectionList.size() - 1) {
                    //退出
                    exitCourse();
                } else {
                    playNextSection(1);
                }
            }
        });
    }

    public final void updateConnectionStatus() {
        // The connection state is read from JYFApplication.isInit; the icon follows the device
        // type, and the label and color follow the state.
        connected = JYFApplication.isInit;
        if (connected) {
            if (ScreenUtils.isTabletDevice(context)) {
                imgDuankai.setImageResource(R.mipmap.ic_yilianjie_teach);
            } else {
                imgDuankai.setImageResource(R.mipmap.ic_yilianjie_teach_phone);
            }
            tvDuanKai.setText("已连接");
            tvDuanKai.setTextColor(Color.parseColor("#1CB421"));
        } else {
            if (ScreenUtils.isTabletDevice(context)) {
                imgDuankai.setImageResource(R.mipmap.ic_duankai_teach);
            } else {
                imgDuankai.setImageResource(R.mipmap.ic_duankai_teach_phone);
            }
            tvDuanKai.setText("断开");
            tvDuanKai.setTextColor(Color.parseColor("#EA6C6C"));
        }
    }

    /*
    接收事件总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void receiveMidiMsg(AboutQinMsg aboutQinMsg) {
        // QIN_CONNECT and QIN_DISCONNECT both refresh the connection display; QIN_DISCONNECT also
        // sets cache_key_qin_is_update to false. Other types are ignored.
        switch (aboutQinMsg.type) {
            case AboutQinMsg.QIN_CONNECT:
                updateConnectionStatus();
                break;
            case AboutQinMsg.QIN_DISCONNECT:
                SharedPreferencesMgr.setBoolean("cache_key_qin_is_update", false);
                updateConnectionStatus();
                break;
        }
    }

    private void onCorrectionTabClick(View v) {
        tvModel.setText("纠错");
        // hasData false makes switchTab close the mode popup after the label is updated.
        switchTab(correctionTab, TAB_CORRECTION, false);
    }

    private void onRecognitionTabClick(View v) {
        tvModel.setText("识谱");
        switchTab(recognitionTab, TAB_RECOGNITION, false);
    }

    /*
    PopupWindow关闭监听器
     */
    public static void onPopupDismissed() {

    }

    /*
    处理点击视频区域的事件
     */
    private void onPlayAreaClick(View view) {
        // Toggles the controls; for video sections the fragment's own controls follow, which
        // relies on videoFragment having been created by showVideoFragment.
        if (playing) {
            //正在弹奏or播放
            setPlayingState(false);
            if (sectionType == 0) { //视频节
                videoFragment.setControlsVisible(false); //隐藏
            }
        } else {
            setPlayingState(true);
            if (sectionType == 0) { //视频节
                videoFragment.setControlsVisible(true);
            }
        }
    }

    //创建第一步图
    public final com.qw.curtain.lib.Curtain createMuluGuide() {
        // Highlights the catalog button with 10 padding and shows layout_guide_1 above it; it runs
        // after setContentView, so the view lookup succeeds.
        return new com.qw.curtain.lib.Curtain(this)
                .with(findViewById(R.id.tv_mulu)) //设置高亮View
                .withPadding(findViewById(R.id.tv_mulu), 10)
                .setTopView(R.layout.layout_guide_1); //设置弹出布局
    }

    //创建弹奏帮助图
    public final com.qw.curtain.lib.Curtain createPlayGuide() {
        // Third guide step: highlights the play icon with layout_guide_3.
        return new com.qw.curtain.lib.Curtain(this)
                .with(findViewById(R.id.img_bf)) //设置高亮View
                .withPadding(findViewById(R.id.img_bf), 10)
                .setTopView(R.layout.layout_guide_3); //设置弹出布局
    }

    //创建帮助图
    public final com.qw.curtain.lib.Curtain createHelpGuide() {
        // Second guide step: highlights the help button with layout_guide_2.
        return new com.qw.curtain.lib.Curtain(this)
                .with(findViewById(R.id.tv_help)) //设置高亮View
                .withPadding(findViewById(R.id.tv_help), 10)
                .setTopView(R.layout.layout_guide_2); //设置弹出布局
    }

    // 处理Tab切换逻辑
    public final void switchTab(TextView targetTab, int mode, boolean hasData) {
        // With hasData false the popup is dismissed if it is showing.
        if (!hasData) {
            if (modelPopup != null && modelPopup.isShowing()) {
                modelPopup.dismiss();
            }
        }
        // The target is highlighted first, then the tab for the old tabMode is reset when it differs.
        targetTab.setBackgroundColor(Color.parseColor("#F9E3E4"));
        targetTab.setTextColor(getResources().getColor(R.color.tv_color));

        // Example: tabMode 2 and mode 3 reset the correction tab's drawable, color and background,
        // then tabMode becomes 3; choosing the tab already active resets nothing.
        if (tabMode == TAB_CORRECTION && mode != TAB_CORRECTION) {
            correctionTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);  //去掉前面的
            correctionTab.setTextColor(getResources().getColor(R.color.tv_black_15)); //还原颜色
            correctionTab.setBackgroundColor(getResources().getColor(R.color.transparent)); //还原背景
        } else if (tabMode == TAB_RECOGNITION && mode != TAB_RECOGNITION) {
            recognitionTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);  //去掉前面的
            recognitionTab.setTextColor(getResources().getColor(R.color.tv_black_15)); //还原颜色
            recognitionTab.setBackgroundColor(getResources().getColor(R.color.transparent)); //还原背景
        }
        tabMode = mode;

        // The mode reaches practice only while a playing fragment is held; otherwise it is just
        // stored in tabMode.
        if (tanZouFragment != null) {
            tanZouFragment.setPracticeMode(mode);
        }
    }

}
