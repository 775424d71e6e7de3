/*
 * Drives the score-library screens under Robolectric against a local server started fresh for each
 * test, following books, score pages, favourites, the play gate, sample listening and sheet
 * printing. Each test builds activities from intents (often the intent a previous screen just
 * started), waits through TestSupport.waitFor for results the app posts to the main looper, then
 * checks views, started intents and, through get, what the server now holds. Logged-in tests call
 * TestSupport.login before opening a screen. tearDown clears the floating player and the
 * BackgroundMusic singleton before stopping the server, because both live beyond any one activity.
 */
package com.veldalix.joyofo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lzf.easyfloat.EasyFloat;
import com.veldalix.joyofo.ui.activity.AudioPlayerActivity;
import com.veldalix.joyofo.ui.activity.BaseScoreInfoActivity;
import com.veldalix.joyofo.ui.activity.BookDetailActivity;
import com.veldalix.joyofo.ui.activity.BookDetailSpan;
import com.veldalix.joyofo.ui.activity.LoginActivity;
import com.veldalix.joyofo.ui.activity.MainActivity;
import com.veldalix.joyofo.ui.activity.PrintRechargeActivity;
import com.veldalix.joyofo.ui.activity.TanZouActivity;
import com.veldalix.joyofo.ui.activity.YuePuActivity;
import com.veldalix.joyofo.ui.adapter.BookScoreAdapter;
import com.veldalix.joyofo.ui.fragment.QKCategoryOneFragment;
import com.veldalix.joyofo.ui.fragment.QKCategoryTwoFragment;
import com.veldalix.joyofo.ui.fragment.QuKuFragment;
import com.veldalix.joyofo.utils.BackgroundMusic;
import com.veldalix.joyofo.utils.FlowWindowUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import server.StubServer;

/** Categories → books → score page, favourites, the play gate, sample listening, sheet pages and printing. */
@RunWith(RobolectricTestRunner.class)
public class ScoreLibraryTest {
    /**
     * Created in setUp for each test; its baseUrl is what get reads from, and it is stopped in
     * tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // The "audio" floating window and the shared music player are process-wide singletons
        // started by the sample-listening test, so they are cleared here or they would carry into
        // later tests.
        EasyFloat.dismiss("audio");
        BackgroundMusic.getInstance().end();
        // Goes last because stopServer idles the main looper before stopping, letting pending
        // callbacks run against a live server.
        TestSupport.stopServer(server);
    }

    @Test
    public void categoriesLeadToABookAndItsScores() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The library tab is found by type rather than by position, so the lookup does not depend
        // on tab order.
        QuKuFragment quKu = (QuKuFragment) main.fragments.stream().filter(f -> f instanceof QuKuFragment).findFirst().get();
        QKCategoryOneFragment play = (QKCategoryOneFragment) quKu.fragments.get(0);
        QKCategoryOneFragment sing = (QKCategoryOneFragment) quKu.fragments.get(1);
        // The category titles arrive asynchronously from the server, so both pages must have
        // loaded before their titles are compared.
        TestSupport.waitFor(() -> play.titles != null && sing.titles != null);
        assertEquals(Arrays.asList("钢琴入门"), play.titles);
        assertEquals(Arrays.asList("流行弹唱"), sing.titles);
        QKCategoryTwoFragment subs = (QKCategoryTwoFragment) play.fragments.get(0);
        // Without letting layout run, the outer list has no view holder at position 0 and the
        // lookup below would return null.
        layout();
        assertEquals("基础练习", subs.categoryAdapter.getItem(0).getName());
        // Each category row holds its own nested list of books under the id rv; clicking its first
        // book starts BookDetailActivity with book_id 11.
        RecyclerView books = subs.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv);
        books.getChildAt(0).performClick();
        Intent toBook = shadowOf(main).getNextStartedActivity();
        assertEquals(11, toBook.getIntExtra("book_id", 0));

        // Building the next activity from the captured intent carries book_id over exactly as the
        // real start would.
        BookDetailActivity book = Robolectric.buildActivity(BookDetailActivity.class, toBook).setup().get();
        TestSupport.waitFor(() -> book.bookDetail != null);
        assertEquals("钢琴基础教程", book.tvName.getText().toString());
        // The count label agrees with the two scores the adapter holds below.
        assertEquals("2首", book.tvQM.getText().toString());
        RecyclerView scores = book.findViewById(R.id.recyclerView);
        BookScoreAdapter adapter = (BookScoreAdapter) scores.getAdapter();
        assertEquals("小星星", adapter.getItem(0).getName());
        assertEquals("欢乐颂", adapter.getItem(1).getName());
        // Layout runs again so the score rows exist as child views before one is clicked.
        layout();
        scores.getChildAt(0).performClick();
        Intent toScore = shadowOf(book).getNextStartedActivity();
        assertEquals(BaseScoreInfoActivity.class.getName(), toScore.getComponent().getClassName());
        // The first row is the score with id 101, the same id the later tests open.
        assertEquals(101, toScore.getIntExtra("id", 0));
    }

    @Test
    public void scorePageShowsTheDecryptedInfoAndLinksItsBooks() {
        // openScore returns only once baseInfo has arrived from the server.
        BaseScoreInfoActivity info = openScore(102).get();
        assertEquals("欢乐颂", info.tvName.getText().toString());
        // The composer is compared with whatever baseInfo holds, so only the label prefix and a
        // non-empty value are pinned here.
        assertEquals("作曲:" + info.baseInfo.getComposer(), info.tvZuoQu.getText().toString());
        assertTrue(info.baseInfo.getComposer().length() > 0);
        assertTrue(info.tvSuoShu.getText().toString().startsWith("《钢琴基础教程》"));
        // tvSuoShu lists each book the score belongs to as its own BookDetailSpan; links[1] is the
        // second book, and clicking it starts the book page with book_id 12.
        BookDetailSpan[] links = ((Spanned) info.tvSuoShu.getText()).getSpans(0, info.tvSuoShu.length(), BookDetailSpan.class);
        links[1].onClick(info.tvSuoShu);
        assertEquals(12, shadowOf(info).getNextStartedActivity().getIntExtra("book_id", 0));
    }

    @Test
    public void favouriteTogglesBothWaysOnTheServer() throws Exception {
        // Login stores the user through UserManager, so the favourite requests below are made for
        // MOBILE.
        TestSupport.login(TestSupport.MOBILE);
        BaseScoreInfoActivity info = openScore(101).get();
        assertEquals("收藏", info.tvCollection.getText().toString());
        // llC toggles the favourite; the favorite field flips only after the server answers, hence
        // the wait.
        info.llC.performClick();
        TestSupport.waitFor(() -> info.favorite == 1);
        assertEquals("已收藏", info.tvCollection.getText().toString());
        // The server's own collection list is checked, not just the label, so both directions of
        // the toggle are proven to reach it.
        assertTrue(get("api/user/collections?user=" + TestSupport.MOBILE).contains("\"score_id\":101"));
        info.llC.performClick();
        TestSupport.waitFor(() -> info.favorite == 0);
        assertEquals("收藏", info.tvCollection.getText().toString());
        assertFalse(get("api/user/collections?user=" + TestSupport.MOBILE).contains("\"score_id\":101"));
    }

    @Test
    public void playNeedsLoginAndTheServersRightToPlay() {
        // Before any login in this test, tapping play goes straight to LoginActivity without
        // asking the server.
        BaseScoreInfoActivity guest = openScore(101).get();
        guest.findViewById(R.id.ll_yanzou).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        TestSupport.login(TestSupport.MOBILE);
        // Score 103 is refused for this user: a toast appears and no activity is started.
        BaseScoreInfoActivity vipOnly = openScore(103).get();
        vipOnly.findViewById(R.id.ll_yanzou).performClick();
        // The refusal arrives asynchronously, so the toast is awaited before its text is read.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该曲谱为会员专享，请先开通会员", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(vipOnly).getNextStartedActivity());

        // A fresh activity for score 101, opened after login, is allowed to play; peek is used in
        // the wait so the intent is not consumed before getNextStartedActivity reads it.
        BaseScoreInfoActivity free = openScore(101).get();
        free.findViewById(R.id.ll_yanzou).performClick();
        TestSupport.waitFor(() -> shadowOf(free).peekNextStartedActivity() != null);
        Intent play = shadowOf(free).getNextStartedActivity();
        assertEquals(TanZouActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(101, play.getIntExtra("id", 0));
    }

    @Test
    public void sampleListeningPlaysTheScoresOwnSampleInTheFloatingPlayer() {
        // With overlay permission denied, tapping listen must first send the user to the system
        // overlay settings.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<BaseScoreInfoActivity> controller = openScore(101);
        BaseScoreInfoActivity info = controller.get();
        String sample = info.baseInfo.getSample_audio_path();
        assertTrue(sample.endsWith("sample_101.wav"));
        // Registers a 60000 ms duration for the sample's data source so the shadow player can
        // prepare it; that number reappears as the seek bar's maximum.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sample), new ShadowMediaPlayer.MediaInfo(60000, 0));
        info.findViewById(R.id.ll_shiting).performClick();
        // The permission request is started for a result, so it is read from the for-result queue.
        Intent ask = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        // Pausing, granting the permission, delivering the result and resuming mimics the return
        // from the settings screen; only then does the app show the floating player and start the
        // sample.
        controller.pause();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(info).receiveResult(ask, Activity.RESULT_OK, null);
        controller.resume();
        assertTrue(FlowWindowUtils.getInstance().getIsShowAudio());
        assertEquals(DataSource.toDataSource(sample), shadowOf(BackgroundMusic.getInstance().getPlayer()).getDataSource());
        assertTrue(BackgroundMusic.getInstance().isBackgroundMusicPlaying());

        // Clicking the floating window opens AudioPlayerActivity for the same score.
        EasyFloat.getFloatView("audio").performClick();
        Intent toPlayer = shadowOf(info).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), toPlayer.getComponent().getClassName());
        AudioPlayerActivity player = Robolectric.buildActivity(AudioPlayerActivity.class, toPlayer).setup().get();
        assertEquals("小星星", player.tvTitle.getText().toString());
        assertEquals(60000, player.seekBar.getMax());
        // The status button pauses the shared player.
        player.imgStatus.performClick();
        assertFalse(BackgroundMusic.getInstance().isBackgroundMusicPlaying());
        // Progress is set between start and stop of tracking so it counts as a user drag; after
        // idling, the player sits at 30000 ms, and ending the drag resumes playback even though it
        // was paused above.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(player.seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(player.seekBar);
        player.seekBar.setProgress(30000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, BackgroundMusic.getInstance().getPlayer().getCurrentPosition());
        drag.onStopTrackingTouch(player.seekBar);
        assertTrue(BackgroundMusic.getInstance().isBackgroundMusicPlaying());
        assertEquals(R.mipmap.ic_start_audio, shadowOf(player.imgStatus.getDrawable()).getCreatedFromResId());
        // The copy button puts the sample's path on the clipboard.
        player.tvCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) player.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(sample, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void printingSavesThePagesAndUsesAPrintThenAsksForARecharge() throws Exception {
        TestSupport.login(TestSupport.MOBILE);
        // Score 999 is unknown to the server; the remaining print count still loads and reads 1.
        YuePuActivity unknown = Robolectric.buildActivity(YuePuActivity.class, new Intent().putExtra("score_id", 999)).setup().get();
        TestSupport.waitFor(() -> "1".equals(unknown.tvNum.getText().toString()));
        // Printing the unknown score shows the error toast, and the server's print_num staying at
        // 1 shows the failed attempt used no print.
        unknown.findViewById(R.id.ll_dayin).performClick();
        TestSupport.waitFor(() -> "数据异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(get("api/user/prints?user=" + TestSupport.MOBILE).contains("\"print_num\":1"));
        // A known score loads its title and sheet pages.
        YuePuActivity sheet = Robolectric.buildActivity(YuePuActivity.class, new Intent().putExtra("score_id", 101)).setup().get();
        TestSupport.waitFor(() -> sheet.adapter != null && "1".equals(sheet.tvNum.getText().toString()));
        assertEquals("小星星", sheet.tvTitle.getText().toString());
        assertTrue(sheet.adapter.getItemCount() > 0);

        // A successful print lowers the count to 0 both on screen and on the server; the wait also
        // covers the loading dialog closing.
        sheet.findViewById(R.id.ll_dayin).performClick();
        TestSupport.waitFor(() -> "0".equals(sheet.tvNum.getText().toString()) && !sheet.loadingDialog.isShowing());
        assertTrue(get("api/user/prints?user=" + TestSupport.MOBILE).contains("\"print_num\":0"));

        // With no prints left, the tap shows a dialog instead, and confirming it opens
        // PrintRechargeActivity.
        sheet.findViewById(R.id.ll_dayin).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(PrintRechargeActivity.class.getName(), shadowOf(sheet).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the controller rather than the activity so the sample-listening test can drive pause
     * and resume.
     */
    private ActivityController<BaseScoreInfoActivity> openScore(int id) {
        ActivityController<BaseScoreInfoActivity> controller = Robolectric.buildActivity(BaseScoreInfoActivity.class,
                new Intent().putExtra("id", id)).setup();
        // Every caller reads baseInfo right away, so the helper waits for it here.
        TestSupport.waitFor(() -> controller.get().baseInfo != null);
        return controller;
    }

    /** Lets the main looper's clock run so that pending layout passes (pager pages, list rows) happen. */
    private static void layout() {
        // idleFor moves the looper's clock on by 100 ms, running delayed layout posts that a plain
        // idle would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Reads the server's reply as UTF-8 text so tests can look for JSON fragments with contains.
     */
    private String get(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
