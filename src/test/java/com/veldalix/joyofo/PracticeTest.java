/*
 * Drives TanZouActivity and its TanZouFragment against the stub server, using scores 101, 102 and
 * 103. setUp resets static MIDI and application state before logging in, and tearDown stops sample
 * playback and detaches any keyboard. Tests that need a keyboard connect a keyboard and piano pair
 * through p1.a_2.attach. They feed notes through keyboard and check the bytes that reached piano
 * with sent. Timed checks combine real sleeps, measured from fragment.startTimeMs, with idling the
 * main looper's clock.
 */
package com.veldalix.joyofo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.veldalix.joyofo.base.JYFApplication;
import com.veldalix.joyofo.model.ScoreYanZouEntity;
import com.veldalix.joyofo.ui.activity.BaseScoreInfoActivity;
import com.veldalix.joyofo.ui.activity.MyDownLoadActivity;
import com.veldalix.joyofo.ui.activity.TanZouActivity;
import com.veldalix.joyofo.ui.fragment.TanZouFragment;
import com.veldalix.joyofo.utils.MIDIHelper;
import com.veldalix.joyofo.utils.SharedPreferencesMgr;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/** Practising a score in TanZouActivity over TanZouFragment, with the USB-MIDI driver stand-in as the keyboard. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    private StubServer server;
    /**
     * Replaced on every plug-in; tests call noteOn and noteOff on it to play into the app.
     */
    private p1.b_2 keyboard;
    /**
     * Keeps the messages the app sends, which sent searches by prefix.
     */
    private p1.c_2 piano;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Clears the static output device and marks playback as ended, so each test starts with no
        // keyboard and nothing playing.
        ReflectionHelpers.setStaticField(MIDIHelper.class, "mMIDIOutputDevice", null);
        MIDIHelper.isEnd = true;
        JYFApplication.isInit = false;
        TestSupport.login(TestSupport.MOBILE);
    }

    @After
    public void tearDown() {
        MIDIHelper.stopSampleMIDI();
        // Sample playback is stopped before the pair is detached, since the samples are sent
        // through that pair.
        p1.a_2.detach();
        TestSupport.stopServer(server);
    }

    @Test
    public void opensAScoreFromItsInfoPageAndShowsItsPages() {
        BaseScoreInfoActivity info = Robolectric.buildActivity(BaseScoreInfoActivity.class, new Intent().putExtra("id", 101)).setup().get();
        // The info page loads its data asynchronously, and the play button needs it.
        TestSupport.waitFor(() -> info.baseInfo != null);
        click(info.findViewById(R.id.ll_yanzou));
        Intent[] next = new Intent[1];
        // A one-slot array holds the intent found inside the lambda, because a lambda can only
        // capture effectively final locals.
        TestSupport.waitFor(() -> (next[0] = shadowOf(info).getNextStartedActivity()) != null);
        assertEquals(TanZouActivity.class.getName(), next[0].getComponent().getClassName());

        TanZouActivity activity = start(next[0]);
        TanZouFragment fragment = activity.tanZouFragment;
        assertEquals(1, fragment.rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.qiu.getVisibility());
        // With no keyboard attached the connect button reads 断开; attaching one changes it to 已连接.
        assertEquals("断开", activity.tvDuanKai.getText().toString());
    }

    @Test
    public void playingAVipScoreNeedsTheServersConsent() {
        BaseScoreInfoActivity info = Robolectric.buildActivity(BaseScoreInfoActivity.class, new Intent().putExtra("id", 103)).setup().get();
        TestSupport.waitFor(() -> info.baseInfo != null);
        click(info.findViewById(R.id.ll_yanzou));
        TestSupport.waitFor(() -> "该曲谱为会员专享，请先开通会员".equals(ShadowToast.getTextOfLatestToast()));
        // A refused VIP score starts no activity, only a toast.
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "de") // a comma is the decimal separator
    public void notesPlayedOnTheKeyboardAreJudgedAndTheResultIsPosted() throws Exception {
        // Score 101 is opened straight from an intent rather than from the info page.
        TanZouActivity activity = start(new Intent().putExtra("id", 101));
        TanZouFragment fragment = activity.tanZouFragment;
        attachKeyboard();
        assertEquals("已连接", activity.tvDuanKai.getText().toString());
        click(activity.llZuoShou); // the right hand (channel 0) alone is practised
        // At tempo 120 the score runs at half its times: C4 (beat 4) is due from 2.0 s for 0.45 s.
        click(activity.llTS);
        Dialog speed = ShadowDialog.getLatestDialog();
        ((SeekBar) speed.findViewById(R.id.seekBar)).setProgress(120);
        speed.dismiss();
        click(activity.imgPlay);
        assertTrue(fragment.practicing);
        long start = fragment.startTimeMs;
        // At tempo 120, C4 is due from 2.0 s to 2.45 s after start. Note 60 goes on at 2.01 s and
        // off at 2.30 s, inside that window. Note 61 then comes right after and is not due there,
        // so it counts as wrong.
        sleepUntil(start + 2010);
        keyboard.noteOn(0, 0, 60, 80);
        sleepUntil(start + 2300);
        keyboard.noteOff(0, 0, 60, 0);
        keyboard.noteOn(0, 0, 61, 80);
        keyboard.noteOff(0, 0, 61, 0);
        assertEquals(2, statusOf(fragment, 60)); // right
        assertEquals(1, statusOf(fragment, 61)); // wrong

        // Advancing the looper by 7 s lets the rest of the score play out, which ends practice and
        // opens the loading dialog while the result is posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Dialog request = ShadowDialog.getLatestDialog();
        assertEquals("数据请求中...", ((TextView) request.findViewById(R.id.tv_des)).getText().toString());
        TestSupport.waitFor(() -> server.lastPlayResult(TestSupport.MOBILE) != null && !request.isShowing());
        JsonObject result = server.lastPlayResult(TestSupport.MOBILE);
        assertEquals(101, result.get("score_id").getAsInt());
        // The single error is the stray note 61.
        assertEquals(1, result.get("error_num").getAsInt());
        assertFalse(fragment.practicing);
    }

    @Test
    public void onlyTheFlaggedBarsArePractised() {
        TanZouActivity activity = start(new Intent().putExtra("id", 101));
        TanZouFragment fragment = activity.tanZouFragment;
        click(activity.llFenDuanBottom);
        assertEquals(View.VISIBLE, activity.llFD.getVisibility());
        // Tapping slot 1 before both start and end marks the same bar, the second on the sheet, as
        // first and last. This gives segment_start and segment_end 2.
        tapBar(fragment, 1);
        click(activity.findViewById(R.id.tv_start));
        tapBar(fragment, 1);
        click(activity.findViewById(R.id.tv_end));
        assertEquals(View.VISIBLE, fragment.imgStartFlag.getVisibility());
        assertEquals(View.VISIBLE, fragment.imgEndFlag.getVisibility());

        click(activity.imgPlay);
        // Nine seconds on the looper clock is enough for the one-bar segment to finish and its
        // result to be posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        TestSupport.waitFor(() -> server.lastPlayResult(TestSupport.MOBILE) != null);
        JsonObject result = server.lastPlayResult(TestSupport.MOBILE);
        assertEquals(2, result.get("segment_start").getAsInt());
        assertEquals(2, result.get("segment_end").getAsInt());
        assertEquals(3, result.get("total_num").getAsInt()); // the three notes of bar 2 only
    }

    @Test
    public void theSettingsDialogSavesToTheServerAndSwitchesToTheSimilarScore() {
        TanZouActivity activity = start(new Intent().putExtra("id", 101));
        click(activity.findViewById(R.id.ll_setting));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is filled from the server, so the test waits until one of its buttons shows
        // the loaded state.
        TestSupport.waitFor(() -> checked(dialog, R.id.rb_close_hyms));
        assertTrue(checked(dialog, R.id.rb_open_score) && checked(dialog, R.id.rb_open_zpgb) && checked(dialog, R.id.rb_open_zpxq)); // the server's defaults
        // With no click listener on the radio buttons there is nothing posted to run, so a plain
        // performClick without idling is enough.
        dialog.findViewById(R.id.rb_close_zpgb).performClick(); // radio buttons have no click listener
        dialog.findViewById(R.id.rb_open_hyms).performClick();
        click(dialog.findViewById(R.id.tv_sure));
        assertFalse(dialog.isShowing());
        // Saving closes the dialog and reloads the fragment as score 102, so the wait covers the
        // toast, the new id and the new score data.
        TestSupport.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()) && activity.tanZouFragment.scoreId == 102
                && activity.tanZouFragment.scoreInfo != null);

        ((RadioGroup) dialog.findViewById(R.id.rg_zpgb)).clearCheck();
        click(activity.findViewById(R.id.ll_setting));
        TestSupport.waitFor(() -> checked(dialog, R.id.rb_close_zpgb)); // read back from the server
        assertTrue(checked(dialog, R.id.rb_open_score) && checked(dialog, R.id.rb_open_zpxq));
    }

    @Test
    public void aDownloadedScoreOpensFromMyDownloadsWithTheServerStopped() {
        BaseScoreInfoActivity info = Robolectric.buildActivity(BaseScoreInfoActivity.class, new Intent().putExtra("id", 101)).setup().get();
        TestSupport.waitFor(() -> info.baseInfo != null);
        click(info.findViewById(R.id.ll_yanzou));
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(info).getNextStartedActivity()) != null);
        TanZouActivity activity = start(next[0]);
        click(activity.findViewById(R.id.ll_download));
        TestSupport.waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        String saved = SharedPreferencesMgr.getString("cache_key_score_download101", "");
        assertFalse(saved.isEmpty());
        // The saved score must not contain the plain key compare_midi.
        assertFalse(saved.contains("compare_midi")); // kept encrypted
        assertFalse(SharedPreferencesMgr.getString("cache_key_score_download_detail101", "").isEmpty());
        MyDownLoadActivity online = Robolectric.buildActivity(MyDownLoadActivity.class).setup().get();
        TestSupport.waitFor(() -> online.adapter.getData().size() == 1);

        // With the server stopped and no active network, everything after this point must come
        // from the two cached entries.
        server.stop();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MyDownLoadActivity downloads = Robolectric.buildActivity(MyDownLoadActivity.class).setup().get();
        // Idling lets the list bind the cached entries before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(downloads.adapter.getData().get(0).isLocalHave());
        RecyclerView list = downloads.findViewById(R.id.recyclerView);
        // The list must be measured and laid out before a view holder exists to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent offlineInfo = shadowOf(downloads).getNextStartedActivity();
        assertTrue(offlineInfo.getBooleanExtra("isDownload", false));
        BaseScoreInfoActivity info2 = Robolectric.buildActivity(BaseScoreInfoActivity.class, offlineInfo).setup().get();
        TestSupport.waitFor(() -> info2.baseInfo != null);
        click(info2.findViewById(R.id.ll_yanzou));
        // The offline info page starts the practice screen during the click's idle, so no wait is
        // needed before reading the intent.
        TanZouActivity offline = start(shadowOf(info2).getNextStartedActivity());
        assertEquals(1, offline.tanZouFragment.rv.getAdapter().getItemCount());
    }

    @Test
    public void aProtectedSampleReachesThePianoOnlyAfterTheTimbreUpload() throws Exception {
        TanZouActivity activity = start(new Intent().putExtra("id", 102));
        TanZouFragment fragment = activity.tanZouFragment;
        // The keyboard is attached without idling, so its connect message is still waiting on the
        // main looper.
        plugInKeyboard(); // its connect message, which starts the timbre upload, is not delivered yet
        activity.shiting(activity.tvShiTing);
        // performClick followed by a single idle starts playback while the connect message from
        // the keyboard is still pending.
        activity.imgPlay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The 100 ms pause gives any sending thread time to reach the piano before the check.
        Thread.sleep(100);
        assertFalse(sent(0xFF, 0x51, 0x03)); // no sample (it starts with set_tempo) before the upload
        // This click's idle also delivers the pending connect message, so the timbre upload can
        // start.
        click(activity.imgPlay);

        TestSupport.waitFor(() -> fragment.midiReady);
        assertTrue(sent(0xF0, 0x7D, 0x01, 0x02, 0x03, 0xF7)); // the timbre went out as SysEx
        click(activity.llYouShou); // the piano plays the right hand
        click(activity.llYiDiao);
        Dialog shift = ShadowDialog.getLatestDialog();
        click(shift.findViewById(R.id.img_add));
        click(shift.findViewById(R.id.img_add));
        // Two taps on img_add before confirming shift the score up by two semitones.
        click(shift.findViewById(R.id.tv_sure));
        click(activity.imgPlay);
        TestSupport.waitFor(() -> sent(0xFF, 0x51, 0x03, 0x0C, 0xB7, 0x35));
        TestSupport.waitFor(() -> sent(0x90, 0x42)); // its first E4, two semitones up
        click(activity.imgPlay); // a pause while it sounds ends it
        assertTrue(sent(0x80, 0x42));
    }

    private TanZouActivity start(Intent intent) {
        TanZouActivity activity = Robolectric.buildActivity(TanZouActivity.class, intent).setup().get();
        // Each test uses the activity only after its fragment has loaded the score.
        TestSupport.waitFor(() -> activity.tanZouFragment.scoreInfo != null);
        return activity;
    }

    /** Plugs a fake keyboard into the driver stand-in; its messages to the app wait on the main looper. */
    private void plugInKeyboard() {
        // A UsbDevice is built through Robolectric's Shadow helper, and its manufacturer field is
        // set by reflection before the piano side is made with it.
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mManufacturerName", "Medeli");
        keyboard = new p1.b_2();
        piano = new p1.c_2(device);
        p1.a_2.attach(keyboard, piano);
    }

    private void attachKeyboard() {
        plugInKeyboard();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean sent(int... bytes) {
        byte[] wanted = new byte[bytes.length];
        // Casting each int to byte lets values above 0x7F be written as plain hex; for example
        // 0x90 becomes the byte -112.
        for (int i = 0; i < bytes.length; i++) {
            wanted[i] = (byte) bytes[i];
        }
        // A message matches when it is at least as long as the wanted bytes and begins with them,
        // so a short prefix also matches longer messages.
        return piano.getSentMessages().stream().anyMatch(m -> m.length >= wanted.length
                && Arrays.equals(Arrays.copyOf(m, wanted.length), wanted));
    }

    private static boolean checked(Dialog dialog, int id) {
        return ((RadioButton) dialog.findViewById(id)).isChecked();
    }

    private static int statusOf(TanZouFragment fragment, int note) {
        // Returns the status of the first practised note with this pitch, or -1 if none was
        // practised.
        for (ScoreYanZouEntity.ScoreInfoBean.CompareMidiBean.MsgsBeanX played : fragment.practiceNotes) {
            if (played.getNote() == note) {
                return played.getStatus();
            }
        }
        return -1;
    }

    /** Taps the middle of a bar on the sheet (the server's bars: 400x160 at x 100/500, y 150 + 200 per row). */
    private static void tapBar(TanZouFragment fragment, int slot) {
        // slot % 2 picks the column and slot / 2 picks the row. For slot 1 this gives x = 700 and
        // y = 230 in the server's pixels, and dividing by pixelScale turns those into the list's
        // coordinates.
        float x = (float) ((100 + slot % 2 * 400 + 200) / fragment.pixelScale);
        float y = (float) ((150 + slot / 2 * 200 + 80) / fragment.pixelScale);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make one tap on the bar under it.
        fragment.rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        fragment.rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void sleepUntil(long time) throws InterruptedException {
        // Math.max keeps the sleep at zero once the target time has passed, since Thread.sleep
        // rejects negative values.
        Thread.sleep(Math.max(0, time - System.currentTimeMillis()));
    }

    /** Clicks and lets the debounced click listeners take the next click. */
    private static void click(View view) {
        // performClick returns true only when a listener handled the click, so a view with no
        // listener fails here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
