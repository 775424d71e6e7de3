/*
 * Tests app start under Robolectric: the agreement dialog on SplashActivity, the init request that
 * sets JYFApplication.mode, the tabs on MainActivity and MainActivityPad, and PDFActivity
 * downloading a served file. setUp starts a fresh server and presets mode to 1. Agreeing then
 * shows init switching mode to 0 with three tabs, while a failed init leaves mode 1 and only two
 * tabs. The jump from the splash is posted for later, so nextStarted moves the main looper's clock
 * until an activity is started. assertTabs checks that navigation and pager follow each other in
 * both directions.
 */
package com.veldalix.joyofo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veldalix.joyofo.base.JYFApplication;
import com.veldalix.joyofo.ui.activity.MainActivity;
import com.veldalix.joyofo.ui.activity.MainActivityPad;
import com.veldalix.joyofo.ui.activity.PDFActivity;
import com.veldalix.joyofo.ui.activity.SplashActivity;
import com.veldalix.joyofo.utils.SharedPreferencesMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;

import server.StubServer;

/** Splash and agreement, app init, the main screen's tabs, the agreement PDF. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Created in setUp for each test; two tests stop it early to make the app's requests fail.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Mode is preset to 1 so a switch to 0 is visible after a successful init and a failed
        // init is seen to leave it unchanged.
        JYFApplication.mode = 1;
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    @Test
    public void closingTheAgreementFinishesAndStoresNothing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView warn = dialog.findViewById(R.id.tv_warn);
        assertEquals(splash.getString(R.string.des_agreement), warn.getText().toString());
        Spanned text = (Spanned) warn.getText();
        // 85 and 92 are character offsets into the agreement text where its two clickable spans
        // lie; each six-character range picks out one span, and each span opens PDFActivity with a
        // .pdf path.
        for (int start : new int[]{85, 92}) {
            text.getSpans(start, start + 6, ClickableSpan.class)[0].onClick(warn);
            Intent pdf = shadowOf(splash).getNextStartedActivity();
            assertEquals(PDFActivity.class.getName(), pdf.getComponent().getClassName());
            assertTrue(pdf.getStringExtra("path").endsWith(".pdf"));
        }
        // Closing finishes the splash without storing consent or starting any activity.
        dialog.findViewById(R.id.tv_close).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(SharedPreferencesMgr.getBoolean("isAgreeAgreement", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreeingInitsAndOpensMainWithTheServersTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Agreeing stores consent at once, then init runs and the splash moves on to the main
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        assertTrue(SharedPreferencesMgr.getBoolean("isAgreeAgreement", false));
        // The start of the main screen is scheduled on the main looper for later, so the clock has
        // to be advanced rather than just idled.
        Intent main = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The successful init switched the mode from the preset 1 to 0, which gives the three-tab
        // layout below.
        assertEquals(0, JYFApplication.mode);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTabs(activity.bottomNavigationView, activity.vp, R.id.home, R.id.qk, R.id.me);
    }

    @Test
    public void failingInitStillOpensMainInMode1() {
        // The server is stopped before the splash opens, so the init request fails.
        server.stop();
        // Consent is already stored, so no dialog appears and init runs straight away.
        SharedPreferencesMgr.setBoolean("isAgreeAgreement", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent main = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // With the mode left at 1, the home tab is absent and only two tabs remain.
        assertTabs(activity.bottomNavigationView, activity.vp, R.id.qk, R.id.me);
    }

    @Test
    public void leavingTheSplashBeforeItsJumpOpensNothing() {
        SharedPreferencesMgr.setBoolean("isAgreeAgreement", true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The next scheduled task time stays zero until a delayed task is queued, so this waits
        // until the splash has posted its jump.
        TestSupport.waitFor(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
        // The splash is torn down before its jump, and after three seconds of looper time nothing
        // may have been started.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void aTabletOpensMainActivityPad() {
        SharedPreferencesMgr.setBoolean("isAgreeAgreement", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Stored consent means no agreement dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
        Intent main = nextStarted(splash);
        assertEquals(MainActivityPad.class.getName(), main.getComponent().getClassName());
        MainActivityPad activity = Robolectric.buildActivity(MainActivityPad.class, main).setup().get();
        assertTabs(activity.bottomNavigationView, activity.vp, R.id.home, R.id.qk, R.id.me);
    }

    @Test
    public void pdfActivityShowsTheServedFile() throws Exception {
        // The path is a URL on the test server, which PDFActivity downloads to a local file before
        // showing it.
        PDFActivity activity = Robolectric.buildActivity(PDFActivity.class,
                new Intent().putExtra("path", server.baseUrl() + "files/agreement.pdf")).setup().get();
        PDFView pdfView = activity.findViewById(R.id.pdfView);
        TestSupport.waitFor(pdfView::isLoaded);
        // The downloaded file must begin with the %PDF header.
        assertTrue(new String(Files.readAllBytes(pdfView.getFile().toPath()), "US-ASCII").startsWith("%PDF"));
    }

    @Test
    public void aFailedPdfDownloadShowsTheMessage() {
        // With the server stopped, the download fails, the message is shown and the view never
        // loads.
        server.stop();
        PDFActivity activity = Robolectric.buildActivity(PDFActivity.class,
                new Intent().putExtra("path", server.baseUrl() + "files/agreement.pdf")).setup().get();
        TestSupport.waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((PDFView) activity.findViewById(R.id.pdfView)).isLoaded());
    }

    /** Runs the main looper, letting its clock go on, until the activity starts another. */
    private static Intent nextStarted(Activity activity) {
        // Ten seconds of wall time at most.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Unlike TestSupport.waitFor, each round advances the clock by 500 ms so delayed posts
            // fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            // Fails with a message once the ten seconds have passed without a start.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                // A short sleep gives background threads time to post their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The bottom navigation shows these items, the pager has one page each, and both stay in step. */
    private static void assertTabs(BottomNavigationView nav, ViewPager vp, int... ids) {
        Menu menu = nav.getMenu();
        // The menu and the pager must have one entry per expected id.
        assertEquals(ids.length, menu.size());
        assertEquals(ids.length, vp.getAdapter().getCount());
        // Going from last to first makes each selection an actual page change, since the pager
        // starts at page 0 and selecting index 0 first would prove nothing.
        for (int i = ids.length - 1; i >= 0; i--) {
            assertEquals(ids[i], menu.getItem(i).getItemId());
            nav.setSelectedItemId(ids[i]);
            assertEquals(i, vp.getCurrentItem());
        }
        // The reverse direction: moving the pager to the last page must select the last navigation
        // item.
        vp.setCurrentItem(ids.length - 1);
        assertEquals(ids[ids.length - 1], nav.getSelectedItemId());
    }
}
