/*
 * Drives the course screens end to end under Robolectric against a local StubServer, which is
 * started before each test and stopped after it. Tests build activities with intent extras and
 * wait through TestSupport.waitFor for adapters, intents or server records. They click rows
 * through the row and click helpers, then check started intents, view state or what the server
 * recorded. JYFApplication.mode is static shared state that some tests set to 0, and tearDown
 * resets it to 1. A guide preference is set to true before every test.
 */
package com.veldalix.joyofo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.source.VidAuth;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.gson.JsonObject;
import com.veldalix.joyofo.base.JYFApplication;
import com.veldalix.joyofo.model.BKPPosition;
import com.veldalix.joyofo.model.CourseDetailEntity;
import com.veldalix.joyofo.model.HomeDataEntity;
import com.veldalix.joyofo.model.TeachInfoEntity;
import com.veldalix.joyofo.ui.activity.CourseDetailActivity;
import com.veldalix.joyofo.ui.activity.LoginActivity;
import com.veldalix.joyofo.ui.activity.MainActivity;
import com.veldalix.joyofo.ui.activity.OrderSureActivity;
import com.veldalix.joyofo.ui.activity.TeachDetailActivity;
import com.veldalix.joyofo.ui.activity.TeachDetailPhoneActivity;
import com.veldalix.joyofo.ui.activity.TeachInfoActivity;
import com.veldalix.joyofo.ui.activity.TeachInfoPhoneActivity;
import com.veldalix.joyofo.ui.fragment.BKPGameFragment;
import com.veldalix.joyofo.utils.SharedPreferencesMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import server.StubServer;

/** Home courses and update, course detail and its purchase gate, teaching sections. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {
    /**
     * A new stub server is started for each test, so server records such as orders and results do
     * not carry across tests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // This preference is stored before any activity is built, so every test starts with it
        // already true.
        SharedPreferencesMgr.setBoolean("cache_key_jiaoxue_guide", true);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
        // mode is static, so without this reset a test that sets it to 0 would leak that value
        // into the next test.
        JYFApplication.mode = 1;
    }

    @Test
    public void homeShowsServerCoursesAndTapOpensCourseAfterLogin() {
        // This is set before buildActivity so the value is already in place when setup() runs the
        // activity's lifecycle.
        JYFApplication.mode = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView courses = main.findViewById(R.id.recyclerView_course);
        TestSupport.waitFor(() -> courses.getAdapter() != null);
        BaseQuickAdapter<HomeDataEntity.CourseListDTO, ?> adapter = adapter(courses);
        assertEquals("钢琴入门课", adapter.getItem(0).getName());
        assertEquals("名曲进阶课", adapter.getItem(1).getName());
        // The third item is not a server course; it holds the id -1, after the two named courses.
        assertEquals(-1, adapter.getItem(2).getId());

        // While logged out, a tap starts LoginActivity. After TestSupport.login, the same row
        // starts CourseDetailActivity with id 2 and a parcelled entity holding three scores.
        click(courses, 1, 0);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        TestSupport.login(TestSupport.MOBILE);
        click(courses, 1, 0);
        Intent course = nextStarted(main);
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(2, course.getIntExtra("id", 0));
        CourseDetailEntity.CourseInfoDTO entity = course.getParcelableExtra("entity");
        assertEquals(3, entity.getCscore_list().size());
    }

    @Test
    public void forcedUpdateShowsNoCancelAndDownloadReportsProgress() {
        // The server is told to answer the update check as forced, and the test expects the dialog
        // to hide its cancel button.
        server.forceUpdate();
        JYFApplication.mode = 0;
        // Storage permissions are granted up front so the download runs without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog update = dialogWith(R.id.img_update);
        assertEquals(View.GONE, update.findViewById(R.id.img_cancel).getVisibility());

        update.findViewById(R.id.img_update).performClick();
        NumberProgressBar progress = dialogWith(R.id.npb).findViewById(R.id.npb);
        // This polls until the progress bar reaches 100. The next started activity must then be
        // the install intent, with the APK MIME type and a file path ending in the expected name.
        TestSupport.waitFor(() -> progress.getProgress() == 100);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("joyofo-2.0.0.apk"));
    }

    @Test
    public void freeCourseOpensItsUnits() {
        TestSupport.login(TestSupport.MOBILE);
        CourseDetailActivity detail = openCourse(1).get();
        assertEquals("钢琴入门课", detail.tvTitle.getText().toString());
        // Course 1 hides the purchase text tvQT, whereas course 2 below shows a price in it.
        assertEquals(View.GONE, detail.tvQT.getVisibility());
        RecyclerView units = detail.findViewById(R.id.rv_unit);
        TestSupport.waitFor(() -> units.getAdapter() != null);
        BaseQuickAdapter<TeachInfoEntity.UnitListDTO, ?> unitAdapter = adapter(units);
        assertEquals("第一单元", unitAdapter.getItem(0).getName());
        click(units, 0, 0);
        Intent unit = nextStarted(detail);
        assertEquals(TeachInfoPhoneActivity.class.getName(), unit.getComponent().getClassName());
        assertEquals(2010, unit.<TeachInfoEntity.UnitListDTO>getParcelableExtra("unit").getUnit_id());

        // Tapping tvFive reloads the units. Waiting for teach_type 1 on the first unit confirms
        // the reload has landed before the second score row is clicked, which then starts with
        // cscore_id 202 and teach_type 1.
        detail.tvFive.performClick();
        TestSupport.waitFor(() -> unitAdapter.getItem(0).getTeach_type() == 1);
        click(detail.findViewById(R.id.recyclerView), 1, 0);
        Intent teach = nextStarted(detail);
        assertEquals(TeachInfoPhoneActivity.class.getName(), teach.getComponent().getClassName());
        assertEquals(202, teach.getIntExtra("cscore_id", 0));
        assertEquals(1, teach.getIntExtra("teach_type", 0));
    }

    @Test
    public void paidScoreGoesToOrderScreenAndOnceBoughtOpensItsPractice() {
        TestSupport.login(TestSupport.MOBILE);
        // A package with this name is installed in the shadow package manager, so app code that
        // looks for it finds it present.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ActivityController<CourseDetailActivity> controller = openCourse(2);
        CourseDetailActivity detail = controller.get();
        assertEquals("¥99.00/全套购买", detail.tvQT.getText().toString());
        assertEquals(View.VISIBLE, detail.tvQT.getVisibility());
        RecyclerView scores = detail.findViewById(R.id.recyclerView);

        // On a score not yet bought, tapping the row body starts nothing. Only its tv_status view
        // leads to OrderSureActivity, carrying item_type 2 and pay_item_id 212.
        click(scores, 1, 0);
        assertNull(shadowOf(detail).getNextStartedActivity());
        click(scores, 1, R.id.tv_status);
        Intent order = nextStarted(detail);
        assertEquals(OrderSureActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("item_type", 0));
        assertEquals(212, order.getIntExtra("pay_item_id", 0));

        // Pressing tv_pay makes the app create an order. The test waits until the server records
        // an order number for this mobile, then marks that order paid itself.
        Robolectric.buildActivity(OrderSureActivity.class, order).setup().get().findViewById(R.id.tv_pay).performClick();
        TestSupport.waitFor(() -> server.lastOrderNo(TestSupport.MOBILE) != null);
        server.markOrderPaid(server.lastOrderNo(TestSupport.MOBILE));
        // Pausing and resuming runs onResume again so the screen refetches. Waiting for is_buy 1
        // on row 1 confirms the refreshed data has arrived before tv_status is tapped again.
        controller.pause().resume();
        BaseQuickAdapter<CourseDetailEntity.CourseInfoDTO.CscoreListDTO, ?> scoreAdapter = adapter(scores);
        TestSupport.waitFor(() -> scoreAdapter.getItem(1).getIs_buy() == 1);
        click(scores, 1, R.id.tv_status);
        Intent teach = nextStarted(detail);
        assertEquals(TeachDetailPhoneActivity.class.getName(), teach.getComponent().getClassName());
        TeachDetailPhoneActivity teachDetail = Robolectric.buildActivity(TeachDetailPhoneActivity.class, teach).setup().get();
        assertEquals(View.VISIBLE, teachDetail.rlTanZou.getVisibility());
    }

    /**
     * These qualifiers give a large landscape configuration, which this test and the next use with
     * TeachInfoActivity and TeachDetailActivity rather than the Phone screens.
     */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void quizWithOneRightAndOneWrongPostsResultAndShowsAccuracy() {
        // Every media source reports a 500 ms duration with no preparation delay, so MediaPlayer
        // playback finishes under the shadow instead of never completing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        TestSupport.login(TestSupport.MOBILE);
        TeachInfoActivity teach = openTeachInfo(TeachInfoActivity.class);
        // This section click brings up the answer fragment whose list is clicked below.
        teach.unitAdapter.sectionClickListener.onSectionClick(0, 3);
        idle(0);
        RecyclerView answers = teach.answerFragment.getView().findViewById(R.id.recyclerView);
        click(answers, 0, 0);
        // Advancing the main looper 1.1 seconds lets delayed work after each answer run before the
        // next click or check.
        idle(1100);
        click(answers, 1, 0);
        idle(1100);

        TestSupport.waitFor(() -> server.lastTestResult(TestSupport.MOBILE) != null);
        JsonObject result = server.lastTestResult(TestSupport.MOBILE);
        // One answer scored 100 and one scored 0 give an average of (100 + 0) / 2 = 50. That
        // matches both the posted point and the 50% text in the latest dialog.
        assertEquals(50, result.get("point").getAsInt());
        assertEquals("[{\"test_id\":311,\"point\":100},{\"test_id\":312,\"point\":0}]", result.get("test_list").toString());
        TextView accuracy = ShadowDialog.getLatestDialog().findViewById(R.id.tv2);
        assertEquals("本次正确率:50%", accuracy.getText().toString());
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void gameOnLastSectionPostsResultAndExitClosesDetail() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        TestSupport.login(TestSupport.MOBILE);
        // The detail screen is built first so the test can check that the game's exit also
        // finishes it.
        TeachDetailActivity detail = Robolectric.buildActivity(TeachDetailActivity.class,
                new Intent().putExtra("CScore_id", 201).putExtra("name", "认识键盘")).setup().get();
        TeachInfoActivity teach = openTeachInfo(TeachInfoActivity.class);
        teach.unitAdapter.sectionClickListener.onSectionClick(0, 4);
        BKPGameFragment game = teach.bkpFragment;
        // This waits until the fragment has computed a positive scale for the game image. The
        // further 200 ms lets remaining posted work run before positions are read.
        TestSupport.waitFor(() -> game.scaleX > 0);
        idle(200);
        BKPPosition spot = game.positions.get(0);
        // The first target's right and bottom edges lie within the image's laid-out size, so a
        // touch at lx + 1, ly + 1 falls inside the target.
        assertTrue(spot.rx <= game.imgGame.getLayoutParams().width && spot.ry <= game.imgGame.getLayoutParams().height);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A DOWN then an UP at the same point, in rlGame's coordinates, makes one tap on the
            // first target.
            game.rlGame.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, spot.lx + 1, spot.ly + 1, 0));
        }

        TestSupport.waitFor(() -> server.lastTestResult(TestSupport.MOBILE) != null);
        assertEquals(4, server.lastTestResult(TestSupport.MOBILE).get("section_type").getAsInt());
        assertEquals(100, server.lastTestResult(TestSupport.MOBILE).get("point").getAsInt());
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("本次正确率:100%", ((TextView) result.findViewById(R.id.tv2)).getText().toString());
        // Tapping tv_next on the result dialog must finish both the teaching screen and the detail
        // screen beneath it.
        result.findViewById(R.id.tv_next).performClick();
        assertTrue(teach.isFinishing());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void practiceSectionsOpenTanZouFragmentWithTheirScore() {
        TestSupport.login(TestSupport.MOBILE);
        TeachInfoPhoneActivity teach = openTeachInfo(TeachInfoPhoneActivity.class);
        // The first section passes score 101, type 1 and a bar segment from 1 to 2. The second
        // section below passes the same score with type 2 and no segment.
        teach.unitAdapter.sectionClickListener.onSectionClick(0, 1);
        idle(0);
        Bundle segment = teach.getSupportFragmentManager().findFragmentById(R.id.framelayout).getArguments();
        assertEquals(101, segment.getInt("score_id"));
        assertEquals(1, segment.getInt("section_type"));
        TeachInfoEntity.UnitListDTO.SectionListDTO.ScoreSegmentInfoDTO bars = segment.getParcelable("info");
        assertEquals(1, bars.getStart());
        assertEquals(2, bars.getEnd());

        teach.unitAdapter.sectionClickListener.onSectionClick(0, 2);
        idle(0);
        Bundle whole = teach.getSupportFragmentManager().findFragmentById(R.id.framelayout).getArguments();
        assertEquals(101, whole.getInt("score_id"));
        assertEquals(2, whole.getInt("section_type"));
        assertNull(whole.getParcelable("info"));
    }

    @Test
    public void videoSectionAsksPlayAuthAndMarksSectionLearned() {
        TestSupport.login(TestSupport.MOBILE);
        TeachInfoPhoneActivity teach = openTeachInfo(TeachInfoPhoneActivity.class);
        // The player's data source becomes a VidAuth only after the server has answered with the
        // video id and a play auth.
        TestSupport.waitFor(() -> teach.videoFragment.player.getDataSource() != null);
        VidAuth auth = (VidAuth) teach.videoFragment.player.getDataSource();
        assertEquals("vod-t-2011", auth.getVid());
        assertTrue(auth.getPlayAuth().length() > 0);

        // Advancing 31 seconds of main-looper time lets timed work run, and the server is then
        // polled until it marks id 2011 as learned.
        idle(31000);
        TestSupport.waitFor(() -> server.learned(TestSupport.MOBILE, 2011));

        // Reopening course 1 must then show the first unit's ll container, and its tv_status must
        // show the in-progress text.
        RecyclerView units = openCourse(1).get().findViewById(R.id.rv_unit);
        TestSupport.waitFor(() -> units.getAdapter() != null);
        View row = row(units, 0);
        assertTrue(row.findViewById(R.id.ll).isShown());
        assertEquals("进行中", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
    }

    /**
     * Builds and sets up CourseDetailActivity for the given course id. It returns only once the
     * score list has an adapter, and hands back the controller so callers can drive the lifecycle
     * later.
     */
    private ActivityController<CourseDetailActivity> openCourse(int id) {
        ActivityController<CourseDetailActivity> controller = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("id", id)).setup();
        RecyclerView scores = controller.get().findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> scores.getAdapter() != null);
        return controller;
    }

    /**
     * Works for either teaching screen class. It passes teach_type 0 and cscore_id 201, then waits
     * for the unit list adapter before returning.
     */
    private <T extends Activity> T openTeachInfo(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("teach_type", 0)
                .putExtra("cscore_id", 201).putExtra("course_name", "钢琴入门课");
        T teach = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView units = teach.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> units.getAdapter() != null);
        return teach;
    }

    /**
     * The cast is unchecked, so the item type is whatever the caller declares; a wrong type fails
     * only when an item is read.
     */
    @SuppressWarnings("unchecked")
    private static <T> BaseQuickAdapter<T, ?> adapter(RecyclerView view) {
        return (BaseQuickAdapter<T, ?>) view.getAdapter();
    }

    /** Clicks a row of a list (childId 0) or a view inside it, as a finger would. */
    private static void click(RecyclerView list, int position, int childId) {
        View row = row(list, position);
        View target = childId == 0 ? row : row.findViewById(childId);
        // The target must be shown and laid out with a non-zero width, so a click on a hidden or
        // collapsed view fails instead of silently succeeding.
        assertTrue(target.isShown() && target.getWidth() > 0);
        target.performClick();
        // Idling for zero time runs tasks already queued on the main looper, such as work posted
        // by the click handler.
        idle(0);
    }

    /** Lays the list out on a 1000×2000 screen and gives the row at the position. */
    private static View row(RecyclerView list, int position) {
        // An exact 1000×2000 measure and layout binds the visible view holders. A position outside
        // that area has no holder, so reading itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The one-element array lets the lambda keep the intent it polled. getNextStartedActivity
     * consumes each intent, so successive calls return successive starts.
     */
    private static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Each poll scans all shown dialogs, and the last one that is still showing and holds the view
     * is kept.
     */
    private static Dialog dialogWith(int viewId) {
        Dialog[] found = new Dialog[1];
        TestSupport.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                found[0] = d.isShowing() && d.findViewById(viewId) != null ? d : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Runs main-looper tasks that fall due within the given span of simulated time; 0 runs only
     * what is due now.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
