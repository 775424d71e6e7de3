/*
 * Screen for playing a whole score. The score, its state and the practice logic live in
 * TanZouFragment, and most buttons here only read or flip that fragment's fields (practicing,
 * isSegment, the staff flags, the segment pages) or call its methods. showFragment swaps in a new
 * fragment on first entry, on a notation switch and on a switch to a similar score, while the
 * toolbar views are bound only once, in onStart. Server work goes through ScorePresenter2: a
 * download is recorded, then the play data is loaded and cached, and the settings dialog reads and
 * writes the user's display settings. EventBus messages refresh the piano connection label and
 * start play for joint practice.
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.google.gson.Gson;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.base.JYFApplication;
import com.veldalix.joyofo.model.GetPlayResultParams;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.PlayResultEntity;
import com.veldalix.joyofo.model.ScoreSwitchEntity;
import com.veldalix.joyofo.model.ScoreYanZouEntity;
import com.veldalix.joyofo.model.UserScoreSettingEntity;
import com.veldalix.joyofo.model.eventbusmsg.AboutQinMsg;
import com.veldalix.joyofo.model.eventbusmsg.DownloadScoreDetailMsg;
import com.veldalix.joyofo.model.eventbusmsg.FinishHLMsg;
import com.veldalix.joyofo.ui.fragment.TanZouFragment;
import com.veldalix.joyofo.utils.MIDIHelper;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.SharedPreferencesMgr;
import com.veldalix.joyofo.utils.helian.ClientEntity;
import com.veldalix.joyofo.utils.helian.eventbusmsg.HLSendContentMsg;
import com.veldalix.joyofo.utils.helian.eventbusmsg.HLStatusMsg;

import java.util.Collections;

import app.callback.PlayResultCallback;
import app.presenter.ScorePresenter2;
import core.UserManager;
import dialog.CustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 整曲弹奏：乐谱区和弹奏逻辑都在 TanZouFragment 里，本页只放工具栏并把按钮转给 fragment、MIDIHelper 和 ScorePresenter2。
 */
public class TanZouActivity extends BaseMvpActivity<ScorePresenter2> implements PlayResultCallback {

    /**
     * These views are null until the binding in onStart; this is why showFragment checks llFD and
     * updateConnectionStatus checks imgDuankai first.
     */
    public LinearLayout llTop;
    public RelativeLayout rlBottom;
    public ImageView qiu;
    public NestedScrollView nsv;
    public RecyclerView rv;
    public LinearLayout llFD;
    public ImageView imgXunHuan;
    public TextView imgStartFlag;
    public TextView imgEndFlag;
    public RelativeLayout rl;
    public ImageView imgPlay;
    public LinearLayout llTS;
    public LinearLayout llJPQ;
    public LinearLayout llFenDuanBottom;
    public LinearLayout llJPQ2;
    public LinearLayout llTanChang;
    public ImageView imgJPQ1;
    public ImageView imgJPQ2;
    public TextView tvJPQ;
    public TextView tvJPQ2;
    public TextView tvFD;
    public ImageView imgFD;
    public ImageView imgShiting;
    public TextView tvShiting;
    public TextView tvModel;
    public ImageView imgModel;
    public LinearLayout tvShiTing;
    public ImageView imgDuankai;
    public TextView tvDuanKai;
    public RecyclerView rvDJS;
    public LinearLayout llYiDiao;
    public LinearLayout llDZHX;
    public TextView tvNumHl;
    public TextView tvYiDiaoNum;
    public ImageView imgWXP;
    public TextView tvTC;
    public ImageView imgTC;
    public ImageView imgTiaoSu;
    public TextView imgTiaoSuTV;
    public LinearLayout llZuoShou;
    public LinearLayout llYouShou;
    public ImageView imgZuoShou;
    public TextView tvZuoShou;
    public ImageView imgYouShou;
    public TextView tvYouShou;
    public View line;
    public View viewFill;
    public View viewCircle;
    public View viewSquare;

    /**
     * Comes from the "id" extra, which defaults to 0. onScoreSwitch replaces it with a similar
     * score's id.
     */
    public int scoreId;
    /**
     * 0 or 1, flipped by wuxianpu; it is passed to each new fragment and to the similar-score
     * request, and imgWXP is selected when it is 1.
     */
    public int teachType = 0;
    public TanZouFragment tanZouFragment;
    /**
     * Null until the first onStart; it marks whether the one-time binding has happened.
     */
    public Unbinder unbinder;
    public PopupWindow modelPopup;
    public Dialog settingDialog;
    /**
     * Flipped by jiepaiqi; while it is true, the fragment holds a beat player.
     */
    public boolean metronome = false;
    public boolean tanChang = false;
    /**
     * Transposition in semitone steps, kept between -6 and 6 by its number dialog.
     */
    public int yiDiao = 0;
    /**
     * The server's message from recording the download, shown only once the play data has been
     * saved.
     */
    public String downloadMsg;
    /**
     * Seconds, taken from a join message. A value of 0 or less starts play at once.
     */
    public double delayTime;

    @Override
    public ScorePresenter2 createPresenter() {
        return new ScorePresenter2(this);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_tanzou);
        // Read before showFragment, which builds the fragment for this id.
        scoreId = getIntent().getIntExtra("id", 0);
        // 乐谱区(qiu、line、nsv、rl、recyclerView、view_square、flags、rv_djs)是 fragment 的布局，
        // 它的 view 在 onStart 里才建好，所以绑定放在 onStart
        showFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the screen. The null check limits the binding, the
        // status refresh and the tap listener to the first start, so the listener is not added
        // twice.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
            updateConnectionStatus();
            bindScoreTap();
        }
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * 换上新的弹奏 fragment（首次进入、五线谱/简谱切换、切换曲谱）
     */
    public final void showFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (tanZouFragment != null) {
            // The old fragment's practice is stopped before its removal, so playback does not
            // outlive it.
            tanZouFragment.stopPractice();
            transaction.remove(tanZouFragment);
        }
        tanChang = false;
        // A fresh fragment for the current scoreId and teachType; sing-along was reset just above,
        // because the new fragment starts with its own staff flags.
        tanZouFragment = TanZouFragment.newInstance(scoreId, null, 2, teachType);
        // Each score the fragment reports unselects the play button.
        tanZouFragment.setScoreListener(point -> imgPlay.setSelected(false));
        // commitNow runs the transaction at once, so on a later swap, with the activity already
        // started, the new fragment's list exists for bindScoreTap below.
        transaction.add(R.id.framelayout, tanZouFragment).commitNow();
        // llFD is still null on the first call from initLayout. On later swaps the segment bar is
        // hidden, sing-along is unselected and the tap listener is added to the new fragment's
        // list.
        if (llFD != null) {
            llFD.setVisibility(View.GONE);
            llTanChang.setSelected(false);
            bindScoreTap();
        }
    }

    /**
     * 分段时点乐谱选中小节
     */
    public final void bindScoreTap() {
        // The fragment is captured in a final local, so the listener keeps working on the fragment
        // whose list it was added to, even after a swap.
        final TanZouFragment fragment = tanZouFragment;
        fragment.rv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Only a finger lift selects a bar at the tap point, and only while segment mode
                // is on, no practice is running and the pages are loaded.
                if (e.getAction() == MotionEvent.ACTION_UP && fragment.isSegment && !fragment.practicing && fragment.pagesList != null) {
                    fragment.selectPage(e.getX(), e.getY(), null);
                    fragment.viewSquare.setVisibility(View.VISIBLE);
                }
                // Returning false lets the list still receive the touch and scroll as usual.
                return false;
            }
        });
    }

    public final void updateConnectionStatus() {
        // Returns until the views are bound; onStart calls this again right after binding.
        if (imgDuankai == null) {
            return;
        }
        // The tablet flag only picks between two icon sets.
        boolean tablet = ScreenUtils.isTabletDevice(context);
        // isInit being true shows the connected state in green; false shows the disconnected state
        // in red.
        if (JYFApplication.isInit) {
            imgDuankai.setImageResource(tablet ? R.mipmap.ic_yilianjie_teach : R.mipmap.ic_yilianjie_teach_phone);
            tvDuanKai.setText("已连接");
            tvDuanKai.setTextColor(Color.parseColor("#1CB421"));
        } else {
            imgDuankai.setImageResource(tablet ? R.mipmap.ic_duankai_teach : R.mipmap.ic_duankai_teach_phone);
            tvDuanKai.setText("断开");
            tvDuanKai.setTextColor(Color.parseColor("#EA6C6C"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMidiMsg(AboutQinMsg aboutQinMsg) {
        // Only connect and disconnect messages redraw the status; all other types are ignored.
        if (aboutQinMsg.type == AboutQinMsg.QIN_CONNECT || aboutQinMsg.type == AboutQinMsg.QIN_DISCONNECT) {
            updateConnectionStatus();
        }
    }

    /**
     * 合练：老师端显示合练人数(3)，退出、断开、结束(2、4、6)时隐藏；学生加入时(1)记下启动延迟(秒)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveHLStatus(HLStatusMsg msg) {
        if (msg.type == HLStatusMsg.type_num) {
            tvNumHl.setText("" + msg.num);
            tvNumHl.setVisibility(View.VISIBLE);
        } else if (msg.type == HLStatusMsg.type_exit || msg.type == HLStatusMsg.type_close || msg.type == HLStatusMsg.type_end) {
            tvNumHl.setVisibility(View.GONE);
        } else if (msg.type == HLStatusMsg.type_join) {
            delayTime = msg.delayTime;
        }
    }

    /**
     * 合练：老师点确定(T2S_2)后，学生按估出的延迟开始弹奏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveHLStart(HLSendContentMsg msg) {
        // Empty content and any packet_type other than T2S_2 are ignored; the content is parsed as
        // ClientEntity JSON.
        if (TextUtils.isEmpty(msg.content) || !"T2S_2".equals(new Gson().fromJson(msg.content, ClientEntity.class).getHeader().packet_type)) {
            return;
        }
        Runnable start = () -> {
            // The check runs when the start fires, because play toggles: a delayed start must not
            // stop a practice that is already running.
            if (!tanZouFragment.practicing) {
                play();
            }
        };
        if (delayTime > 0) {
            // delayTime is in seconds, so 1.5 becomes a 1500 ms delay. The Handler belongs to the
            // main thread, where this subscriber runs.
            new Handler().postDelayed(start, (long) (delayTime * 1000));
        } else {
            start.run();
        }
    }

    /**
     * True while the score info has not arrived or a practice is running; every button guarded by
     * it then does nothing.
     */
    public boolean notReady() {
        return tanZouFragment.scoreInfo == null || tanZouFragment.practicing;
    }

    public void chongzhi() {
        if (tanZouFragment.scoreInfo == null) {
            return;
        }
        // Reset: any running practice is stopped, the segment flags are cleared and the segment
        // bar is hidden. The play button then follows practicing as it stands after the stop.
        if (tanZouFragment.practicing) {
            tanZouFragment.stopPractice();
        }
        tanZouFragment.clearSegmentFlags(true);
        llFD.setVisibility(View.GONE);
        imgPlay.setSelected(tanZouFragment.practicing);
    }

    public void play() {
        if (tanZouFragment.scoreInfo == null) {
            return;
        }
        if (tanZouFragment.practicing) {
            tanZouFragment.stopPractice();
        } else {
            tanZouFragment.startPractice();
        }
        imgPlay.setSelected(tanZouFragment.practicing);
    }

    /**
     * 弹唱：右手旋律交给钢琴示范(样本 MIDI)，自己弹左手
     */
    public void switchTanChang() {
        // Works only when the score is ready, no practice is running and the first staff's part
        // exists, shown by '1' at keyboard index 0.
        if (notReady() || tanZouFragment.keyboard.charAt(0) != '1') {
            return;
        }
        // The first staff is always turned on. With sing-along on, the second staff is "0"; with
        // it off, the second staff takes keyboard index 1. Example: keyboard "11" gives "0" when
        // on and "1" when off.
        tanChang = !tanChang;
        tanZouFragment.firstStaffFlag = "1";
        tanZouFragment.secondStaffFlag = tanChang ? "0" : tanZouFragment.keyboard.substring(1, 2);
        llTanChang.setSelected(tanChang);
    }

    public void wuxianpu() {
        // The notation cannot change during a practice. teachType flips between 0 and 1 and the
        // fragment is rebuilt for it.
        if (tanZouFragment.practicing) {
            return;
        }
        teachType = teachType == 1 ? 0 : 1;
        imgWXP.setSelected(teachType == 1);
        showFragment();
    }

    /**
     * 下载到本机：服务器记下载(postVerifyCode)，再把加密的弹奏数据存到 cache_key_score_download+id
     */
    public void download(View view) {
        // Builds {"score_list":[id],"mobile":...,"optype":1}, where optype 1 adds the score to
        // downloads. Success reaches onNormalResult, which loads the play data, and onScoreYanZou
        // then stores it.
        JSONObject json = new JSONObject();
        try {
            json.put("score_list", new JSONArray().put(scoreId));
            json.put("mobile", UserManager.getInstance().getMobile());
            json.put("optype", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.submitScoreData(json.toString());
    }

    public void fenduan(View view) {
        if (notReady()) {
            return;
        }
        // Segment mode is flipped, and the flags are cleared both when entering and when leaving,
        // so an old range never carries over.
        boolean segment = !tanZouFragment.isSegment;
        tanZouFragment.clearSegmentFlags(true);
        tanZouFragment.isSegment = segment;
        llFD.setVisibility(segment ? View.VISIBLE : View.GONE);
        llFenDuanBottom.setSelected(segment);
    }

    public void finish(View view) {
        // Practice and MIDI stop before FinishHLMsg is posted and the screen closes.
        if (tanZouFragment.practicing) {
            tanZouFragment.stopPractice();
        }
        MIDIHelper.closeYDD();
        MIDIHelper.stopMIDI();
        EventBus.getDefault().post(new FinishHLMsg()); // 离开弹奏页，合练页（HLActivity）随之结束
        finish();
    }

    public void jianpan(View view) {
        if (notReady()) {
            return;
        }
        // llZuoShou means the first staff; any other view means the second staff.
        boolean left = view == llZuoShou;
        // flag is the new state: "1" becomes "0" and anything else becomes "1". Example: with both
        // flags "1", tapping llZuoShou turns the first staff off, and a later tap on llYouShou is
        // refused, since one staff must stay on.
        String flag = (left ? tanZouFragment.firstStaffFlag : tanZouFragment.secondStaffFlag).equals("1") ? "0" : "1";
        String other = left ? tanZouFragment.secondStaffFlag : tanZouFragment.firstStaffFlag;
        // 谱里没有这只手，或要关掉最后一只手
        if (tanZouFragment.keyboard.charAt(left ? 0 : 1) != '1' || flag.equals("0") && other.equals("0")) {
            return;
        }
        if (left) {
            tanZouFragment.firstStaffFlag = flag;
        } else {
            tanZouFragment.secondStaffFlag = flag;
        }
        // Selected means muted: the view is highlighted while its staff is off.
        view.setSelected(flag.equals("0"));
    }

    public void jiepaiqi(View view) {
        // Both metronome buttons follow one flag. Turning it off releases the beat player and
        // clears it, so the next turn on builds a new one.
        metronome = !metronome;
        llJPQ.setSelected(metronome);
        llJPQ2.setSelected(metronome);
        if (metronome) {
            tanZouFragment.initBeatPlayer();
        } else if (tanZouFragment.beatPlayer != null) {
            tanZouFragment.beatPlayer.release();
            tanZouFragment.beatPlayer = null;
        }
    }

    public void pushYinSe(View view) {
        // Does nothing until the score info has been loaded.
        if (tanZouFragment.scoreInfo != null) {
            tanZouFragment.downloadAndSendB00();
        }
    }

    public void setEndFlag(View view) {
        TanZouFragment fragment = tanZouFragment;
        // An end needs a visible selection, a start already set (-1 means none) and a selected bar
        // at or after the start. Example: with start 3, selecting bar 5 sets the end to 5, and
        // selecting bar 2 is refused.
        if (fragment.viewSquare.getVisibility() != View.VISIBLE || fragment.segmentStartPage == -1
                || fragment.selectedSegmentIndex < fragment.segmentStartPage) {
            showToast("请选择开始或结束小节");
            return;
        }
        fragment.segmentEndPage = fragment.selectedSegmentIndex;
        fragment.showEndFlag();
    }

    public void setStartFlag(View view) {
        TanZouFragment fragment = tanZouFragment;
        if (fragment.viewSquare.getVisibility() != View.VISIBLE) {
            showToast("请选择开始或结束小节");
            return;
        }
        // A start only needs a visible selection; it may lie after an existing end, because
        // nothing here checks the end.
        fragment.segmentStartPage = fragment.selectedSegmentIndex;
        fragment.showStartFlag();
        fragment.updateSegmentSelection();
    }

    /**
     * 示范：连琴时把样本 MIDI 发给钢琴
     */
    public void shiting(View view) {
        if (notReady()) {
            return;
        }
        // It turns on only when it is off and the piano is connected; turning it off always works,
        // and without a connection it stays off.
        tanZouFragment.sampleEnabled = !tanZouFragment.sampleEnabled && JYFApplication.isInit;
        tvShiTing.setSelected(tanZouFragment.sampleEnabled);
    }

    public void showModelPW(View view) {
        if (notReady()) {
            return;
        }
        // The popup is built once and reused. The ids and modes arrays go by index, so each entry
        // of one must stay at the same position as its match in the other.
        if (modelPopup == null) {
            View contentView = getLayoutInflater().inflate(R.layout.dialog_model_tanzou, null);
            modelPopup = new PopupWindow(contentView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            modelPopup.setOutsideTouchable(true);
            modelPopup.setFocusable(true);
            int[] ids = {R.id.tv_gentan, R.id.tv_tanzou, R.id.tv_1, R.id.tv_2};
            int[] modes = {TanZouFragment.MODE_FOLLOW, TanZouFragment.MODE_PLAY, TanZouFragment.MODE_WAIT, TanZouFragment.MODE_FREE};
            for (int i = 0; i < ids.length; i++) {
                final int mode = modes[i];
                contentView.findViewById(ids[i]).setOnClickListener(v -> {
                    modelPopup.dismiss();
                    tanZouFragment.setPracticeMode(mode);
                    // The mode label copies the text of the tapped item.
                    tvModel.setText(((TextView) v).getText());
                });
            }
        }
        modelPopup.showAsDropDown(view);
    }

    public void showSettingDialog(View view) {
        // The dialog is built once. Each opening fetches the settings again, and
        // onUserScoreSetting sets the radio buttons from them.
        if (settingDialog == null) {
            settingDialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_setting_tanzou_land);
            settingDialog.findViewById(R.id.img_close).setOnClickListener(v -> settingDialog.dismiss());
            settingDialog.findViewById(R.id.tv_sure).setOnClickListener(v -> saveSettings());
        }
        settingDialog.show();
        presenter.getScoreSettings(UserManager.getInstance().getMobile());
    }

    public final boolean isChecked(int id) {
        // Needs settingDialog to be built, and id must name one of its RadioButtons.
        return ((RadioButton) settingDialog.findViewById(id)).isChecked();
    }

    /**
     * 得分、光标、小球三项存到服务器；选了“相似曲谱”就切换到服务器给的那首
     */
    public final void saveSettings() {
        // Each of the three settings is sent as 1 when its "open" button is checked and 0
        // otherwise; onSettingResult shows the answer.
        presenter.updateScoreSettings(0, UserManager.getInstance().getMobile(), isChecked(R.id.rb_open_score) ? 1 : 0,
                isChecked(R.id.rb_open_zpgb) ? 1 : 0, isChecked(R.id.rb_open_zpxq) ? 1 : 0, false);
        // A similar score is requested only when not practicing, and onScoreSwitch switches to it.
        if (isChecked(R.id.rb_open_hyms) && !tanZouFragment.practicing) {
            presenter.switchScoreSetting(scoreId, teachType);
        }
        settingDialog.dismiss();
    }

    public void showYiDiaoPW(View view) {
        // Limits -6 to 6. The confirmed value is stored, passed to MIDIHelper.changeSampleMIDI and
        // shown.
        showNumberDialog(R.layout.dialog_yidiao_tanzou, yiDiao, -6, 6, value -> {
            yiDiao = value;
            MIDIHelper.changeSampleMIDI(value);
            tvYiDiaoNum.setText("" + value);
        });
    }

    public void showhelian(View view) {
        Intent intent = new Intent(context, HLActivity.class);
        intent.putExtra("score_id", scoreId);
        // "list" holds a JSON array of this one score, for example [12] for id 12.
        intent.putExtra("list", new Gson().toJson(Collections.singletonList(scoreId)));
        startActivity(intent);
    }

    public void tiaosu(View view) {
        tanZouFragment.toggleSpeedDialog();
    }

    public void xunhuan(View view) {
        // The loop count runs from 0 up to the fragment's repeatTarget, and any count above 0
        // selects the loop icon.
        showNumberDialog(R.layout.popup_repeat, tanZouFragment.repeatCount, 0, tanZouFragment.repeatTarget, value -> {
            tanZouFragment.repeatCount = value;
            imgXunHuan.setSelected(value > 0);
        });
    }

    /**
     * Receives the number only when sure is pressed; a dialog closed any other way calls nothing.
     */
    public interface NumberListener {
        void onNumber(int value);
    }

    /**
     * 移调和循环次数共用的加减对话框(img_reduce、tv_num、img_add、tv_chongzhi、tv_sure)
     */
    public final void showNumberDialog(int layout, int value, int min, int max, NumberListener listener) {
        // A new dialog is built on each call. The number lives only in tvNum's text, which is
        // parsed again on every tap.
        Dialog dialog = new CustomDialog(this, R.style.customDialog, layout);
        dialog.show();
        TextView tvNum = dialog.findViewById(R.id.tv_num);
        tvNum.setText("" + value);
        // Clamped at both ends. Example: with min -6, a shown -6 stays -6 after reduce, and a
        // shown 6 stays 6 after add with max 6.
        dialog.findViewById(R.id.img_reduce).setOnClickListener(v -> tvNum.setText("" + Math.max(min, Integer.parseInt(tvNum.getText().toString()) - 1)));
        dialog.findViewById(R.id.img_add).setOnClickListener(v -> tvNum.setText("" + Math.min(max, Integer.parseInt(tvNum.getText().toString()) + 1)));
        // Reset shows 0 when min is 0 or less, and min otherwise.
        dialog.findViewById(R.id.tv_chongzhi).setOnClickListener(v -> tvNum.setText("" + Math.max(min, 0)));
        // The dialog is dismissed before the listener runs, and the value passed is the last one
        // shown.
        dialog.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onNumber(Integer.parseInt(tvNum.getText().toString()));
        });
    }

    @Override
    public void onNormalResult(boolean success, String msg, NormalResult result) {
        if (success) {
            // Runs after the download has been recorded. The server's message is kept for the
            // toast after saving, and the play data is loaded next.
            downloadMsg = result.getMsg();
            presenter.loadScore(scoreId, null);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onScoreYanZou(boolean success, String msg, ScoreYanZouEntity entity, boolean isCache, boolean isMade) {
        if (success && entity != null) {
            // 按服务器给的原样(加密)保存
            SharedPreferencesMgr.setString("cache_key_score_download" + scoreId, new Gson().toJson(entity));
            // The event is posted after the data is stored, so any subscriber that reads the cache
            // finds it.
            EventBus.getDefault().post(new DownloadScoreDetailMsg());
            showToast(downloadMsg);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onPlayResult(boolean success, String msg, PlayResultEntity entity, GetPlayResultParams params, Dialog dialog) {
    }

    @Override
    public void onSettingResult(boolean success, String msg, NormalResult result) {
        // A success shows the server's message; a failure shows the error text.
        showToast(success ? result.getMsg() : msg);
    }

    @Override
    public void onScoreSwitch(boolean success, String msg, ScoreSwitchEntity entity) {
        if (!success) {
            showToast(msg);
        } else if (entity.getScore_switch() != null && entity.getScore_switch().getSimilar_score_id() > 0) {
            scoreId = entity.getScore_switch().getSimilar_score_id();
            showFragment();
        }
    }

    @Override
    public void onUserScoreSetting(boolean success, String msg, UserScoreSettingEntity entity) {
        if (!success) {
            showToast(msg);
            return;
        }
        UserScoreSettingEntity.UserScoreSettingBean setting = entity.getScore_setting();
        // A null setting leaves the buttons as they were. For each of the three, 1 checks "open"
        // and any other value checks "close"; the similar-score choice is always reset to close,
        // so it acts once per confirm.
        if (setting != null) {
            ((RadioButton) settingDialog.findViewById(setting.getShow_point() == 1 ? R.id.rb_open_score : R.id.rb_close_score)).setChecked(true);
            ((RadioButton) settingDialog.findViewById(setting.getShow_cursor() == 1 ? R.id.rb_open_zpgb : R.id.rb_close_zpgb)).setChecked(true);
            ((RadioButton) settingDialog.findViewById(setting.getShow_ball() == 1 ? R.id.rb_open_zpxq : R.id.rb_close_zpxq)).setChecked(true);
            ((RadioButton) settingDialog.findViewById(R.id.rb_close_hyms)).setChecked(true);
        }
    }
}
