/*
 * Runs a landscape, full-screen lesson player that steps through a course's units and their
 * sections. Units arrive either as one unit in the launching intent or from the presenter through
 * onTeachInfo. Each unit is handed to a list adapter. selectSection then swaps the single fragment
 * in the frame for the section's type: video, scored playing, plain playing, quiz or game. The
 * shared fields unitIndex and sectionIndex record the position. The result dialogs call
 * nextSection or exitCourse to move on. The play button toggles the current fragment, and a
 * delayed handler message hides it after idle time. A three-step first-run guide holds back video
 * auto-play, and MIDI connection events refresh the piano status indicator.
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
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
import com.veldalix.joyofo.utils.MIDIHelper;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.SharedPreferencesMgr;

import core.UserManager;

import app.callback.TeachResultCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.presenter.TeachPresenter;

import java.util.ArrayList;
import java.util.List;

import dialog.CustomDialog;
import dialog.DialogUtils;
import widget.GuideLayout;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with the presenter as its TeachResultCallback, so lesson data comes back through
 * onTeachInfo and other presenter results come back through onNormalResult.
 */
public class TeachInfoPhoneActivity extends BaseMvpActivity<TeachPresenter> implements TeachResultCallback {
    @BindView(R.id.framelayout)
    public FrameLayout mFrameLayout;

    /**
     * Either a one-element list built from the intent's unit or the presenter's unit list; its
     * size bounds navigation in showUnit, nextSection and the three result dialogs.
     */
    public List<TeachInfoEntity.UnitListDTO> unitList;

    @BindView(R.id.ll_left)
    public LinearLayout llLeft;

    @BindView(R.id.ll_moshi)
    public LinearLayout llMoshi;
    @BindView(R.id.ll_xfys)
    public LinearLayout llXFYS;

    @BindView(R.id.img_bf)
    public ImageView imgPlay;
    @BindView(R.id.img_status)
    public ImageView imgDuankai;

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_help)
    public TextView tvHelp;
    @BindView(R.id.tv_moshi)
    public TextView tvModel;
    @BindView(R.id.tv_bf)
    public TextView tvPlay;
    @BindView(R.id.tv_tiaosu)
    public TextView tvTisoSu;
    @BindView(R.id.tv_status)
    public TextView tvDuanKai;
    @BindView(R.id.tv_mulu)
    public TextView tvMulu;

    /**
     * State of the current selection; sectionList is the section list of currentUnit and stays
     * null until the first selectSection, which uses that null to know there is no previous
     * selection to clear.
     */
    public TeachInfoEntity.UnitListDTO currentUnit;
    public TeachInfoEntity.UnitListDTO.SectionListDTO currentSection;
    public List<TeachInfoEntity.UnitListDTO.SectionListDTO> sectionList;

    /**
     * Both stay null until the mode popup is first inflated in moshi, and selectModelTab
     * dereferences them, so it is only reached from that popup's click handlers.
     */
    public TextView correctView;
    public TextView recognizeView;

    @BindView(R.id.view)
    public View viewClick;
    public VideoPlayerFragment videoFragment;
    public TanZouFragment tanZouFragment;
    public BKPGameFragment gameFragment;
    public AnswerQuestionFragment questionFragment;
    /**
     * Chooses both the fragment and the play control: 0 video, 1 scored playing, 2 playing without
     * score, 3 quiz, 4 game, per the branches of selectSection.
     */
    public int sectionType;
    public  int teachType;
    public boolean connected;//是否与钢琴连接

    /**
     * unitIndex and sectionIndex are the navigation position; the selected* pair is what the
     * adapter currently shows as selected, kept so the next selectSection can clear exactly those
     * flags.
     */
    public int unitIndex = 0;
    public int selectedUnitIndex = 0;
    public int sectionIndex = 0;
    public int selectedSectionIndex = 0;
    public Dialog loadingDialog;
    public boolean leftHidden = false;
    /**
     * False shows the start image or text; start() flips it to true after it begins playback, so
     * true means something is running and the button offers pause or stop.
     */
    public boolean  isPaused = false;
    public FragmentManager fragmentManager;
    public    FragmentTransaction fragmentTransaction;
    public String courseName;

    /**
     * guideShowing is set before the guide appears, and pendingAutoPlay records a video auto-play
     * that arrived meanwhile; guideStep counts Next clicks from 0 and ends the guide past 2.
     */
    public boolean guideShowing = false;
    public boolean pendingAutoPlay = false;
    public int guideStep = 0;

    /**
     * Auto-hide of the play control: hideDelay is in milliseconds, and lastTouchTime is the time
     * of the latest scheduleHide call, -1 before any.
     */
    public boolean controlsVisible = true;
    public int hideDelay = 3000;
    public long lastTouchTime = -1;
    /**
     * Receives only the what=100 messages queued by scheduleHide; other message codes are ignored.
     */
    public android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Each scheduleHide queues its own message, so stale ones must be filtered. Example: a
            // call at t=0 and another at t=1000 queue messages for t=3000 and t=4000. At t=3000
            // elapsed is 2000, and 2000+300 < 3000, so nothing hides. At t=4000 elapsed is 3000
            // and the control hides. The 300 ms slack lets the latest message pass even if elapsed
            // reads slightly short.
            if(msg.what==100) {
                // 距上次操作已超过隐藏时间时才隐藏按钮
                if ((System.currentTimeMillis() - lastTouchTime) + 300 >= hideDelay) {
                    if(controlsVisible) {
                        setControlsVisible(false);
                    }
                }
            }
        }
    };

    /**
     * 默认显示/隐藏按钮
     */
    public void setControlsVisible(boolean controlsVisible) {
        // Only the control belonging to the current type is toggled: the image button for video,
        // the text button for every other type.
        if(sectionType==0){
            imgPlay.setVisibility(controlsVisible ? View.VISIBLE : View.GONE);
        }else {
            tvPlay.setVisibility(controlsVisible ? View.VISIBLE : View.GONE);
        }
        this.controlsVisible = controlsVisible;
        // Called for both showing and hiding; the hide message queued after hiding is harmless
        // because the handler checks controlsVisible first.
        scheduleHide();
    }
    /**
     * 设置隐藏时间
     */
    public final void scheduleHide() {
        // Refreshing lastTouchTime here is what makes every earlier queued message fail the
        // elapsed-time check in the handler.
        lastTouchTime = System.currentTimeMillis();
        Message message =  Message.obtain();
        message.what = 100;
        handler.sendMessageDelayed(message,hideDelay);
    }
    @Override
    public TeachPresenter createPresenter() {
        return new TeachPresenter(this);
    }

    @Override
    public void initViews() {

    }

    public int popupXOffset = 0, popupYOffset = 0;
    public PopupWindow modelPopup;

    /**
     * Passed straight to TanZouFragment.setPracticeMode; modelMode starts on the correcting mode,
     * matching the label the popup first shows.
     */
    public static final int MODE_CORRECT = 2;
    public static final int MODE_RECOGNIZE = 3;
    public int modelMode = MODE_CORRECT;



    /**
     * Highlights the chosen tab and restores the other one only when the mode actually changes.
     * Example: with modelMode 2 and the recognize tab chosen, correctView loses its drawable and
     * highlight, and modelMode becomes 3. Choosing the same mode again just repaints the
     * highlight. Both callers pass fromPopup false, so an open popup is dismissed on selection.
     */
    public final void selectModelTab(TextView tab, int mode, boolean fromPopup) {
        if (modelPopup != null && modelPopup.isShowing() && !fromPopup) {
            modelPopup.dismiss();
        }
        tab.setBackgroundColor(Color.parseColor("#F9E3E4"));
        tab.setTextColor(getResources().getColor(R.color.tv_color));

        // 重置另一个标签
        if (modelMode == MODE_CORRECT && mode != MODE_CORRECT) {
            correctView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            correctView.setTextColor(getResources().getColor(R.color.tv_black_15));
            correctView.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else if (modelMode == MODE_RECOGNIZE && mode != MODE_RECOGNIZE) {
            recognizeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            recognizeView.setTextColor(getResources().getColor(R.color.tv_black_15));
            recognizeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        modelMode = mode;

        // The mode is only forwarded when a playing fragment exists; otherwise it is kept in
        // modelMode alone and not sent to a later fragment.
        if (tanZouFragment != null) {
            tanZouFragment.setPracticeMode(mode);
        }
    }


    /**
     * Closes the screen without posting ExitCourseMsg, unlike exitCourse.
     */
    @OnClick(2131230961)
    public void back() {
        finish();
    }

    /**
     * Window flags are set before setContentView so the first layout pass is already full screen.
     */
    @Override
    public void initLayout() {
        // 隐藏状态栏（全屏）
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Keeps the display awake during long videos or playing without touch input.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_teach_info);
        // Binding must follow setContentView; before it, every @BindView field is still null.
        ButterKnife.bind(this);
        //设置屏幕横向 SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        if(getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    @Override
    public void initListeners() {
        // A tap on the overlay toggles the play control, and for video also the player's own
        // controls.
        viewClick.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void initData(Bundle mSavedInstanceState) {
        // teach_type and cscore_id are the parameters of the network request. teachType also picks
        // the help image and is passed to each playing fragment.
        teachType = getIntent().getIntExtra("teach_type", 0);
        cscoreId = getIntent().getIntExtra("cscore_id", 0);
        courseName = getIntent().getStringExtra("course_name");

        // A unit passed in the intent skips the loading dialog and the request; the list then has
        // one element, so nextSection ends at that unit's last section.
        TeachInfoEntity.UnitListDTO simple = getIntent().getParcelableExtra("unit");
        if (simple != null) {
            // 已传入单元，直接渲染单元/列表
            unitList = new ArrayList<>();
            unitList.add(simple);
            setupUnits(unitList);
        } else {
            // 未传入单元，走网络请求
            loadingDialog=DialogUtils.createLoadingDialog(context,"Loading...");
            DialogUtils.showDialog(loadingDialog);
            presenter.getTeachInfo(cscoreId,teachType);
        }
        // The guide runs only until its flag is stored. guideShowing is set now rather than after
        // the 100 ms delay, so a video that prepares in between already defers its auto-play to
        // pendingAutoPlay.
        if (!SharedPreferencesMgr.getBoolean("cache_key_jiaoxue_guide", false)) {
            guideShowing = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showGuide(guideStep);
                }
            }, 100);
        }
        // The listener is started first, then the indicator is drawn from the current state, so
        // later changes arrive as AboutQinMsg events.
        MIDIHelper.startConnectLisenter();
        updateConnectionStatus();
    }

    public int cscoreId;

    @Override
    public void onTeachInfo(boolean isSuccess, String msg, TeachInfoEntity data) {
        DialogUtils.dismissDialog(loadingDialog);
        if (isSuccess) {
            this.unitList = data.getUnit_list();
            setupUnits(unitList);
        } else {
            showToast(msg);
        }
    }

    /**
     * Builds the adapter and opens the first section. A null list only shows a toast. An empty
     * list reaches showUnit, where 0 >= 0 shows the no-content toast and nothing is selected.
     */
    public final void setupUnits(List<TeachInfoEntity.UnitListDTO> units) {
        if (units == null) {
            showToast("数据异常");
            return;
        }
        unitAdapter = new TeachUnitAdapter(units, context);
        // Row clicks on a unit do nothing; only the section callback below navigates.
        unitAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
        unitAdapter.setSectionClickListener(new TeachUnitAdapter.OnSectionClickListener() {
            @Override
            public void onSectionClick(int unitPosition, int sectionPosition) {
                // The fields are updated before selectSection so the result dialogs and
                // nextSection continue from the section the user picked.
                unitIndex = unitPosition;
                sectionIndex = sectionPosition;
                selectSection(unitIndex, sectionIndex, 0);
            }
        });

        setupDefaultRecycler(unitAdapter, null);
        // The directory panel starts hidden, matching leftHidden's initial false that mulu toggles
        // from.
        llLeft.setVisibility(View.GONE);
        showUnit(unitIndex, 0);
    }


    /**
     * The parameter shadows the field, and the section comes from the field sectionIndex, which
     * nextSection resets to 0 before calling. Only the upper bound of unitIndex is checked.
     */
    public final void showUnit(int unitIndex, int playType) {
        if (unitIndex >= unitList.size()) {
            showToast("没有内容了");
            return;
        }
        selectSection(unitIndex, sectionIndex, playType);
    }

    public TeachUnitAdapter unitAdapter;

    @OnClick({2131231420, 2131231505})
    public void mulu() {
        // leftHidden is false while the panel is gone, so the first tap on either bound view shows
        // it and later taps alternate.
        if (leftHidden) {
            llLeft.setVisibility(View.GONE);
        } else {
            llLeft.setVisibility(View.VISIBLE);
        }
        leftHidden = !leftHidden;
    }


    @OnClick(2131231401)
    public void help() {
        // The dialog is shown before its window is resized, and the image is looked up only after
        // show.
        Dialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.layout_imageview);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ImageView imageView = dialog.findViewById(R.id.image);
        // teachType 1 gets one help picture and every other value the general one; tapping the
        // picture closes the dialog.
        if(teachType==1){
            imageView.setImageResource(R.drawable.ic_help_wxp);
        }else {
            imageView.setImageResource(R.drawable.ic_help_jiaoxue);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

    }

    /**
     * Advances one section, rolling into the next unit when the current one is exhausted. Example:
     * a unit with 3 sections and sectionIndex 2 gives 3 == count, so unitIndex goes up and
     * sectionIndex becomes 0. In the last unit only the toast is shown. isAutoPlay only matters
     * for video sections.
     */
    public  void nextSection(int isAutoPlay) {
        sectionIndex++;
        int count = sectionList.size();
        if (count == sectionIndex) {
            if(unitIndex==unitList.size()-1){
                showToast("没有内容了");
            }else {
                unitIndex++;
                sectionIndex=0;
                showUnit(unitIndex, isAutoPlay);
            }
        } else {
            selectSection(unitIndex, sectionIndex, isAutoPlay);
        }
    }

    /**
     * Resets the play state, moves the selected flags in the adapter, titles the screen and picks
     * the fragment for the section type. The previous flags are cleared before sectionList is
     * reassigned, because selectedSectionIndex indexes the old unit's list. Payload 1 refreshes
     * only the changed rows. A type outside 0 to 4 leaves the old fragment in place.
     */
    public final void selectSection(int position, int positionSection, int isAutoPlay) {
        // 重置播放按钮状态
        isPaused = false;
        updatePlayButton();
        if (sectionList != null) {
            unitAdapter.getItem(selectedUnitIndex).setSelected(false);
            sectionList.get(selectedSectionIndex).setSelected(false);
            unitAdapter.notifyItemChanged(selectedUnitIndex, 1);
        }
        currentUnit = unitAdapter.getItem(position);
        currentUnit.setSelected(true);
        sectionList = currentUnit.getSection_list();
        currentSection = sectionList.get(positionSection);
        currentSection.setSelected(true);

        unitAdapter.notifyItemChanged(position, 1);
        selectedUnitIndex = position;
        selectedSectionIndex = positionSection;

        // The title prefers show_name and falls back to section_name when it is null or empty.
        String shownName = currentSection.getSection_info().getShow_name();
        if (TextUtils.isEmpty(shownName)) {
            shownName = currentSection.getSection_info().getSection_name();
        }
        tvName.setText(courseName+"-"+ shownName);

        if (selectedSectionIndex != positionSection) {
            sectionList.get(selectedSectionIndex).setSelected(false);
        }
        selectedSectionIndex = positionSection;
        unitAdapter.notifyItemChanged(position, 1);

        sectionType = currentSection.getSection_type();
        // 重置按钮可见性，由各播放方法根据需要重新显示
        imgPlay.setVisibility(View.VISIBLE);

        // Type 1 shows the speed, mode and llXFYS controls, type 2 only llXFYS, and types 0, 3 and
        // 4 none of them.
        if (sectionType == 0) {
            tvTisoSu.setVisibility(View.GONE);
            llMoshi.setVisibility(View.GONE);
            llXFYS.setVisibility(View.GONE);
            showVideoSection(currentSection, isAutoPlay);
        } else if (sectionType == 1) {
            tvTisoSu.setVisibility(View.VISIBLE);
            llMoshi.setVisibility(View.VISIBLE);
            llXFYS.setVisibility(View.VISIBLE);
            showScoredTanZouSection(currentSection);
        } else if (sectionType == 2) {
            tvTisoSu.setVisibility(View.GONE);
            llMoshi.setVisibility(View.GONE);
            llXFYS.setVisibility(View.VISIBLE);
            showTanZouOnlySection(currentSection);
        } else if (sectionType == 3) {
            tvTisoSu.setVisibility(View.GONE);
            llMoshi.setVisibility(View.GONE);
            llXFYS.setVisibility(View.GONE);
            showQuestionSection(currentSection);
        } else if (sectionType == 4) {
            tvTisoSu.setVisibility(View.GONE);
            llMoshi.setVisibility(View.GONE);
            llXFYS.setVisibility(View.GONE);
            showGameSection(currentSection);
        }
    }

    /**
     * With isAutoPlay 1, the case from nextSection, the start image is hidden and the flag is
     * passed to the player. The section's own auto_play field is checked separately in onPrepared.
     */
    public final void showVideoSection(TeachInfoEntity.UnitListDTO.SectionListDTO o, final int isAutoPlay) {
        if(isAutoPlay==1){
            imgPlay.setVisibility(View.GONE);
        }else {
            imgPlay.setVisibility(View.VISIBLE);
        }
        tvPlay.setVisibility(View.GONE);
        viewClick.setVisibility(View.VISIBLE);
        // Every fragment that exists is stopped and removed in the same transaction as the add, so
        // the frame holds one fragment. Stopping first halts video, practice or audio before
        // detaching.
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        if (tanZouFragment != null) {
            tanZouFragment.stopPractice();
            fragmentTransaction.remove(tanZouFragment);
            tanZouFragment=null;
        }
        if(videoFragment!=null){
            videoFragment.pausePlayback();
            fragmentTransaction.remove(videoFragment);
            videoFragment=null;
        }

        if (gameFragment != null) {
            gameFragment.stopDescription();
            fragmentTransaction.remove(gameFragment);
            gameFragment = null;
        }

        if (questionFragment != null) {
            questionFragment.releaseAudio();
            fragmentTransaction.remove(questionFragment);
            questionFragment = null;
        }

        // The fields of the video teach info are read without a null check, so video sections are
        // expected to carry that object.
        videoFragment = VideoPlayerFragment.newInstance(o.getVideo_teach_info().getVideo_vod_id(), o.getVideo_teach_info().getPoster_path(),isAutoPlay);
        videoFragment.setPlayListener(new VideoPlayerFragment.PlayListener() {
            @Override
            public void onPrepared() {
                // Auto-play waits for the guide: pendingAutoPlay is consumed in showGuide's final
                // dismiss. Otherwise start() runs with isPaused false, which means play.
                if (o.getSection_info().getAuto_play() == 1) {
                    if (guideShowing) {
                        pendingAutoPlay = true;
                    } else {
                        start();
                    }
                }
            }

            @Override
            public void onHalfPlayed() {
                // Reaching half of the video counts as learned: the row is refreshed and the
                // section is submitted as completed.
                currentSection.setHave_learn(1);
                unitAdapter.notifyItemChanged(selectedUnitIndex, 1);
                presenter.submitUnitSection(UserManager.getInstance().getUserId(), currentSection.getUnit_section_id());
            }

            @Override
            public void onFinish() {
                // Resetting isPaused before the dialog makes its again button call start() as a
                // fresh play rather than a pause.
                isPaused = false;
                updatePlayButton();
                showFinishDialog();
            }
        });
        fragmentTransaction.add(R.id.framelayout,videoFragment);
        // commitAllowingStateLoss does not throw when the state is already saved, which can happen
        // when this runs from a dialog or fragment callback.
        fragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * 仅弹奏（section_type==2）
     */
    public final void showTanZouOnlySection(TeachInfoEntity.UnitListDTO.SectionListDTO o) {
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

        if (gameFragment != null) {
            gameFragment.stopDescription();
            fragmentTransaction.remove(gameFragment);
            gameFragment = null;
        }

        if (questionFragment != null) {
            questionFragment.releaseAudio();
            fragmentTransaction.remove(questionFragment);
            questionFragment = null;
        }

        tanZouFragment = TanZouFragment.newInstance(o.getInfo().getScore_id(),null, sectionType, teachType);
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
     * 有评分弹奏（section_type==1）
     */
    public final void showScoredTanZouSection(TeachInfoEntity.UnitListDTO.SectionListDTO o) {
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

        if (gameFragment != null) {
            gameFragment.stopDescription();
            fragmentTransaction.remove(gameFragment);
            gameFragment = null;
        }

        if (questionFragment != null) {
            questionFragment.releaseAudio();
            fragmentTransaction.remove(questionFragment);
            questionFragment = null;
        }

        tanZouFragment = TanZouFragment.newInstance(o.getSection_info().getScore_id(),o.getScore_segment_info(), sectionType, teachType);
        tanZouFragment.setScoreListener(new TanZouFragment.ScoreListener() {
            @Override
            public void updateScore(int score) {
                // The reset lets the dialog's retry button start a new practice through start().
                isPaused = false;
                updatePlayButton();
                TeachInfoPhoneActivity.this.showScoreDialog(score);
            }

        });
        fragmentTransaction.add(R.id.framelayout, tanZouFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Quiz sections hide both play controls and the tap overlay, so control toggling is left to
     * the fragment.
     */
    public final void showQuestionSection(TeachInfoEntity.UnitListDTO.SectionListDTO o) {
        imgPlay.setVisibility(View.GONE);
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

        if (gameFragment != null) {
            gameFragment.stopDescription();
            fragmentTransaction.remove(gameFragment);
            gameFragment = null;
        }

        if (questionFragment != null) {
            questionFragment.releaseAudio();
            fragmentTransaction.remove(questionFragment);
            questionFragment = null;
        }

        questionFragment = AnswerQuestionFragment.newInstance(o.getTest_list(), o.getSection_info().getSection_test_id());
        questionFragment.setResultListener(new AnswerQuestionFragment.ResultListener() {
            @Override
            public void onScoreSubmitted(int score, String test_info_id_str, int section_test_id) {
                // Two submissions follow: this one marks the section done, and showPracticeResult
                // submits the test id as teaching progress.
                presenter.submitUnitSection(UserManager.getInstance().getUserId(), currentSection.getUnit_section_id());
                showPracticeResult(score, test_info_id_str);
            }
        });
        fragmentTransaction.add(R.id.framelayout, questionFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * 牧谱游戏模式（section_type==4）
     */
    public final void showGameSection(TeachInfoEntity.UnitListDTO.SectionListDTO o) {
        imgPlay.setVisibility(View.GONE);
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

        if (gameFragment != null) {
            gameFragment.stopDescription();
            fragmentTransaction.remove(gameFragment);
            gameFragment = null;
        }

        if (questionFragment != null) {
            questionFragment.releaseAudio();
            fragmentTransaction.remove(questionFragment);
            questionFragment = null;
        }

        gameFragment = BKPGameFragment.newInstance(o.getBkp_test_list());
        gameFragment.setResultCallback(new BKPGameFragment.ResultCallback() {
            @Override
            public void onResult(int rightNum, String test_record_id, int total) {
                presenter.submitUnitSection(UserManager.getInstance().getUserId(), currentSection.getUnit_section_id());
                showPracticeResult(rightNum, test_record_id);
            }
        });
        fragmentTransaction.add(R.id.framelayout, gameFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onNormalResult(boolean isSuccess, String msg, NormalResult data) {

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMidiMsg(AboutQinMsg msg) {
        // Only QIN_CONNECT and QIN_DISCONNECT refresh the connection display, and QIN_DISCONNECT
        // also clears the "cache_key_qin_is_update" flag. Messages arrive on the main thread, so
        // views are updated directly.
        if (msg.type == AboutQinMsg.QIN_CONNECT || msg.type == AboutQinMsg.QIN_DISCONNECT) {

            if (msg.type == AboutQinMsg.QIN_DISCONNECT) {
                SharedPreferencesMgr.setBoolean("cache_key_qin_is_update", false);
            }
            updateConnectionStatus();
        }
    }
    /**
     * connected mirrors JYFApplication.isInit. Tablets and phones get different icon sizes, and
     * the label and its color follow the state.
     */
    public final void updateConnectionStatus() {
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
    /**
     * isPaused false shows the start state and true the pause or stop state. The type decides
     * whether the image button or the text button changes.
     */
    public final void updatePlayButton() {
        if (sectionType == 0) {
            // 视频教学：播放按钮是 ImageView
            if (!isPaused) {
                if (ScreenUtils.isTabletDevice(context)) {
                    imgPlay.setImageResource(R.mipmap.ic_play_yanzou_pad);
                } else {
                    imgPlay.setImageResource(R.mipmap.ic_play_yanzou_phone);
                }
            } else {
                if (ScreenUtils.isTabletDevice(context)) {
                    imgPlay.setImageResource(R.mipmap.ic_zt_tanzou);
                } else {
                    imgPlay.setImageResource(R.mipmap.ic_zt_tanzou_phone);
                }
            }
        } else {
            // 弹奏教学、习题、牧谱游戏：播放按钮是 TextView
            if (!isPaused) {
                tvPlay.setText("开始弹奏");
            } else {
                tvPlay.setText("停止弹奏");
            }
        }
    }

    /**
     * Toggles the current section. Video and playing sections pause or stop when running,
     * otherwise they start and hide the control after forcing controlsVisible true. Type 3
     * restarts the quiz and type 4 reloads the section. isPaused flips for every type, including 3
     * and 4, whose button is hidden.
     */
    @OnClick({R.id.img_bf, R.id.tv_bf})
    public void start() {

        if (sectionType == 0) {
            if(isPaused){
                videoFragment.pausePlayback();
            } else {
                controlsVisible = true;
                videoFragment.play();
                setControlsVisible(false);
            }
        } else if (sectionType == 1 || sectionType == 2) {
            if (isPaused) {
                tanZouFragment.stopPractice();
            } else {
                controlsVisible = true;
                tanZouFragment.startPractice();
                setControlsVisible(false);
            }
        } else if (sectionType == 3) {
            if (questionFragment != null) {
                questionFragment.resetQuiz();
            }
        } else if (sectionType == 4) {
            selectSection(unitIndex, sectionIndex, 0);
        }
        isPaused = !isPaused;
        updatePlayButton();
    }

    /**
     * Shown after each score of a scored playing section. It marks the section learned, submits it
     * and blocks dismissal until a button is used. Scores of 90 or more get the praise text.
     */
    public final void showScoreDialog(int score) {
        currentSection.setHave_learn(1);
        unitAdapter.notifyItemChanged(unitIndex, 1);
        presenter.submitUnitSection(UserManager.getInstance().getUserId(), currentSection.getUnit_section_id());
        Dialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_point_mozou);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        TextView tv = dialog.findViewById(R.id.tv1);
        TextView tv2 = dialog.findViewById(R.id.tv2);
        TextView tvnext = dialog.findViewById(R.id.tv_next);
        if (score >= 90) {
            tv.setText("太棒啦！");
        } else {
            tv.setText("继续加油呦!");
        }

        tv2.setText("本次得分:" + score + "分");
        // Example: with 3 units and 4 sections in the last one, unitIndex 2 and sectionIndex 3
        // turn the next button into exit, and pressing it calls exitCourse instead of nextSection.
        if (unitIndex == unitList.size() - 1 && sectionIndex == (sectionList.size() - 1)) {
            tvnext.setText("退出课程");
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
                // The score callback has already reset isPaused, so start() begins a new practice.
                start();
            }
        });

        dialog.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (unitIndex == unitList.size() - 1 && sectionIndex == (sectionList.size() - 1)) {
                    exitCourse();
                } else {
                    nextSection(1);
                }
            }
        });

    }
    /**
     * 显示训练结果弹窗（无评分）
     */
    public final void showPracticeResult(int rightNum, String test_record_id) {
        currentSection.setHave_learn(1);
        unitAdapter.notifyItemChanged(unitIndex, 1);
        presenter.submitTeachProgress(test_record_id);
        Dialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_point_mozou);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        TextView tv1 = dialog.findViewById(R.id.tv1);
        TextView tv2 = dialog.findViewById(R.id.tv2);
        TextView tvNext = dialog.findViewById(R.id.tv_next);
        TextView tvZtyb = dialog.findViewById(R.id.tv_ztyb);

        if (rightNum >= 100) {
            tv1.setText("太棒啦！");
            tvZtyb.setVisibility(View.GONE);
        } else {
            tv1.setText("继续加油呦!");
            tvZtyb.setText("再来一次");
        }

        tv2.setText("本次正确率:" + rightNum + "%");
        if (unitIndex == unitList.size() - 1 && sectionIndex == (sectionList.size() - 1)) {
            tvNext.setText("退出课程");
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
                // For a quiz, start() resets the questions; for a game it reloads the section
                // through selectSection.
                start();
            }
        });

        dialog.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (unitIndex == unitList.size() - 1 && sectionIndex == (sectionList.size() - 1)) {
                    exitCourse();
                } else {
                    nextSection(1);
                }
            }
        });
    }
    /**
     * Shown when a video ends. Replay calls start(), which plays because onFinish reset isPaused,
     * and next follows the same last-section rule as the score dialogs.
     */
    public final void showFinishDialog() {
        Dialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_play_finish);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        TextView tvnext = dialog.findViewById(R.id.tv_next);
        if (unitIndex == unitList.size() - 1 && sectionIndex == (sectionList.size() - 1)) {
            tvnext.setText("退出课程");
        }
        dialog.findViewById(R.id.tv_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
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
                if (unitIndex == unitList.size() - 1 && sectionIndex == (sectionList.size() - 1)) {
                    exitCourse();
                } else {
                    nextSection(1);
                }
            }
        });
    }
    /**
     * A second tap closes an open popup. The popup is built once, sized for tablet or phone, and
     * its offsets are computed on that first open and reused. Example: a 200 px anchor and a 340
     * px popup give (200 - 340) / 2 = -70, so the popup is centred under the anchor.
     */
    @OnClick(2131231052)
    public void moshi(View v) {
        if (modelPopup != null && modelPopup.isShowing()) {
            modelPopup.dismiss();
            return;
        }
        if (modelPopup == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_model_teach, null);
            if (ScreenUtils.isTabletDevice(context)) {
                modelPopup = new PopupWindow(view, (int) getResources().getDimension(R.dimen.dp_152), (int) getResources().getDimension(R.dimen.dp_100));
            } else {
                modelPopup = new PopupWindow(view, ScreenUtils.dip2px(113), ScreenUtils.dip2px(80));
            }

            // Measuring with unspecified specs gives the content its natural size, read below as
            // the popup width on tablets.
            view.measure(0, 0);// 计算大小

            modelPopup.setOutsideTouchable(true);
            modelPopup.setFocusable(true);
            int vWidth = v.getMeasuredWidth();
            int vHeight = v.getMeasuredHeight();
            int popupWidth;
            if (ScreenUtils.isTabletDevice(context)) {
                popupWidth = modelPopup.getContentView().getMeasuredWidth();
                popupYOffset = (int) getResources().getDimension(R.dimen.dp_90);
            } else {
                popupWidth = ScreenUtils.dip2px(113);
            }
            popupXOffset = (vWidth - popupWidth) / 2;
            modelPopup.setOnDismissListener(() -> onPopupDismissed());
            modelPopup.showAsDropDown(v, popupXOffset, 0);
            correctView = (TextView) view.findViewById(R.id.tv_jiucuo);
            recognizeView = (TextView) view.findViewById(R.id.tv_shipu);
            // The tab listeners are attached after the first show and only once, because later
            // taps reuse the same popup and views.
            correctView.setOnClickListener(v1 -> onCorrectClicked(v1));
            recognizeView.setOnClickListener(v1 -> onRecognizeClicked(v1));
        } else {
            modelPopup.showAsDropDown(v, popupXOffset, 0);
        }
    }
    /**
     * Updates the mode label before selecting the tab, so the label changes even when no playing
     * fragment exists.
     */
    private void onCorrectClicked(View v) {
        tvModel.setText("纠错");
        selectModelTab(correctView, MODE_CORRECT, false);
    }

    private void onRecognizeClicked(View v) {
        tvModel.setText("识谱");
        selectModelTab(recognizeView, MODE_RECOGNIZE, false);
    }

    public static void onPopupDismissed() {
    }
    /**
     * Does nothing unless a playing fragment exists, since the speed dialog belongs to that
     * fragment.
     */
    @OnClick(R.id.tv_tiaosu)
    public void tiaosu() {
        if (tanZouFragment != null) {
            tanZouFragment.toggleSpeedDialog();
        }
    }

    /**
     * Only acts while a playing fragment exists and leaves the transfer itself to that fragment.
     */
    @OnClick(2131231069)
    public void xfys() {
        if (tanZouFragment != null) {
            tanZouFragment.downloadAndSendB00();
        }
    }

    /**
     * Showing the control also schedules its auto-hide after hideDelay. The video player's
     * controls are switched together with the activity's button so both stay in step.
     */
    private void onViewClicked(View view) {
        if (controlsVisible) {
            setControlsVisible(false);
            if(sectionType==0){
                videoFragment.setControlsVisible(false);
            }
        } else {
            setControlsVisible(true);
            if(sectionType==0){
                videoFragment.setControlsVisible(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending hide messages so the handler cannot touch views after destruction.
        handler.removeCallbacksAndMessages(null);
        // Only the quiz audio and game players are released here; the other fragments are stopped
        // only when a section switch removes them.
        if (questionFragment != null) {
            questionFragment.releaseAudio();
        }
        if (gameFragment != null) {
            gameFragment.releasePlayers();
        }
    }

    /**
     * Posts ExitCourseMsg before finishing so subscribers elsewhere can react; the back button
     * finishes without it.
     */
    public final void exitCourse() {
        EventBus.getDefault().post(new ExitCourseMsg());
        finish();
    }
    /**
     * Shows guide step 0 on the directory button, step 1 on help and any later step on the play
     * image. Auto-dismiss is off, so only Next advances. Next increments guideStep and dismisses,
     * and onDismiss shows the following step. After the third step guideStep is 3, so the flag is
     * stored, guideShowing clears and any deferred auto-play starts.
     */
    public void showGuide(int step) {
        final GuideBuilder builder = new GuideBuilder();

        int layoutRes;
        View anchor;
        if (step == 0) {
            layoutRes = R.layout.layout_guide_1;
            anchor = tvMulu;
        } else if (step == 1) {
            layoutRes = R.layout.layout_guide_2;
            anchor = tvHelp;
        } else {
            layoutRes = R.layout.layout_guide_3;
            anchor = imgPlay;
        }

        builder.setTargetView(anchor)
                .setAlpha(150)
                .setAutoDismiss(false)
                .setHighTargetCorner(0)
                .setHighTargetPadding(10);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // Example: after the third Next, guideStep is 3 > 2 and the guide ends; after the
                // first it is 1, so showGuide(1) follows.
                if (guideStep > 2) {
                    SharedPreferencesMgr.setBoolean("cache_key_jiaoxue_guide", true);
                    guideShowing = false;
                    if (pendingAutoPlay) {
                        pendingAutoPlay = false;
                        start();
                    }
                } else {
                    showGuide(guideStep);
                }
            }
        });

        GuideLayout layout = new GuideLayout(layoutRes);
        builder.addComponent(layout);
        final Guide guide = builder.createGuide();
        guide.show(this);
        layout.setOnNextClickListener(new GuideLayout.OnNextClickListener() {
            @Override
            public void onNextClick() {
                guideStep++;
                guide.dismiss();
            }
        });
    }

}
