/*
 * Checks the list screens for the logged-in user: bought courses and scores, favourites,
 * downloads, practice records and the print list, each against a StubServer started for that test.
 * Each test first writes data to the server through the app's own presenters. Their callbacks are
 * dynamic proxies that queue the first argument of each call, and awaitSuccess takes these from
 * the front of the queue in order. The test then builds the activity with Robolectric and waits
 * for its adapter to fill. Row taps go through click, which lays the RecyclerView out so view
 * holders exist, and through tap, which idles the main looper after the click; the started Intent
 * is then read from the activity's shadow.
 */
package com.veldalix.joyofo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalix.joyofo.model.GetPlayResultParams;
import com.veldalix.joyofo.ui.activity.BaseScoreInfoActivity;
import com.veldalix.joyofo.ui.activity.CourseDetailActivity;
import com.veldalix.joyofo.ui.activity.MyCollectionActivity;
import com.veldalix.joyofo.ui.activity.MyCourseActivity;
import com.veldalix.joyofo.ui.activity.MyDownLoadActivity;
import com.veldalix.joyofo.ui.activity.PracticeRecordActivity;
import com.veldalix.joyofo.ui.activity.PrintListActivity;
import com.veldalix.joyofo.ui.activity.PrintRechargeActivity;
import com.veldalix.joyofo.utils.SharedPreferencesMgr;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.callback.PlayResultCallback;
import app.callback.ScoreActionCallback;
import app.callback.VipPayCallback;
import app.presenter.PayPresenter;
import app.presenter.ScorePresenter;
import app.presenter.ScorePresenter2;
import server.StubServer;

/** The lists opened from MeFragment show what the server holds for the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {
    /**
     * Every request body and server lookup uses this number, so all of them hit the account that
     * setUp logs in.
     */
    private static final String M = TestSupport.MOBILE;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.login(M);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    @Test
    public void myCoursesShowBoughtCourseAndScoreInTwoTabs() {
        // Both orders are paid before the screen is built, so its first load from the server
        // already includes them.
        buy(2, 212);
        buy(3, 2);
        MyCourseActivity a = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        // The tab fragments appear only once the asynchronous load has finished, so the navigator
        // and the fragments are read after this wait.
        TestSupport.waitFor(() -> a.fragments != null);
        CommonNavigator nav = (CommonNavigator) a.magicIndicator.getNavigator();
        assertEquals("课程", ((TextView) nav.getPagerTitleView(0)).getText().toString());
        // Selecting the second title switches the pager and recolours that title; tap idles the
        // looper so both have happened before the asserts.
        tap((View) nav.getPagerTitleView(1));
        assertEquals(1, a.viewPager.getCurrentItem());
        assertEquals(a.getResources().getColor(R.color.tv_color), ((TextView) nav.getPagerTitleView(1)).getCurrentTextColor());
        // Each tab has its own RecyclerView; row 0 of the first opens a course page and row 0 of
        // the second opens a score info page.
        assertEquals(2, openedByRow(a, list(a.fragments.get(0)), 0, CourseDetailActivity.class).getIntExtra("id", 0));
        assertEquals(103, openedByRow(a, list(a.fragments.get(1)), 0, BaseScoreInfoActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void favouritesShowServerListAndDeletingTwoOfThreeLeavesOne() {
        for (int id : new int[]{101, 102, 104}) {
            // Each request is awaited before the next, so the results queue never holds more than
            // one flag and awaitSuccess pairs each flag with its own request.
            new ScorePresenter(cb(ScoreActionCallback.class)).submitPrintRequest("{\"score_list\":[" + id + "],\"mobile\":\"" + M + "\",\"optype\":1}");
            awaitSuccess();
        }
        MyCollectionActivity a = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // The list is loaded asynchronously, so the test waits for all three favourites to arrive.
        TestSupport.waitFor(() -> a.adapter.getData().size() == 3);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        tap(a.tvRight);                     // 选择
        tap(a.findViewById(R.id.ll_all));   // 全选
        click(rv, 2);                       // keeps 童年
        // Select-all picked three rows and the tap on row 2 unpicked one, so two are deleted and
        // exactly one row should remain.
        tap(a.findViewById(R.id.ll_delete));
        TestSupport.waitFor(() -> a.adapter.getData().size() == 1);  // reloaded from the server
        tap(a.tvRight);                     // 取消: a tap opens the score again
        assertEquals(104, openedByRow(a, rv, 0, BaseScoreInfoActivity.class).getIntExtra("id", 0));
        // Once edit mode is off, the row's tv_d view must be hidden.
        assertFalse(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_d).isShown());
        tap(a.tvRight);                     // 选择
        // Back in edit mode, the tap selects the only row instead of opening it.
        click(rv, 0);
        tap(a.findViewById(R.id.ll_delete));
        TestSupport.waitFor(() -> a.adapter.getData().isEmpty());
        // Emptying the list also leaves edit mode and hides the bottom bar.
        assertFalse(a.llBottom.isShown() || a.editMode);
    }

    @Test
    public void downloadsOpenLocalCopyDirectlyAndAskFirstForAnotherDevicesCopy() {
        download(101, 102);
        // Both scores are on the server, but only 101 has the local cache key, so row 0 counts as
        // local and row 1 as another device's copy.
        SharedPreferencesMgr.setString("cache_key_score_download101", "local");  // this device keeps a copy of 101 only
        MyDownLoadActivity a = Robolectric.buildActivity(MyDownLoadActivity.class).setup().get();
        TestSupport.waitFor(() -> a.adapter.getData().size() == 2);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        Intent local = openedByRow(a, rv, 0, BaseScoreInfoActivity.class);
        assertEquals(101, local.getIntExtra("id", 0));
        assertTrue(local.getBooleanExtra("isDownload", false));
        click(rv, 1);
        // The copy from another device starts nothing until the user confirms in the dialog.
        assertNull(shadowOf(a).getNextStartedActivity());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv2));
        Intent other = shadowOf(a).getNextStartedActivity();
        assertEquals(102, other.getIntExtra("id", 0));
        // A confirmed copy from another device opens without the isDownload extra, unlike the
        // local one above.
        assertFalse(other.hasExtra("isDownload"));
    }

    @Test
    public void downloadListOpensOfflineFromItsCache() {
        download(101);
        MyDownLoadActivity online = Robolectric.buildActivity(MyDownLoadActivity.class).setup().get();
        TestSupport.waitFor(() -> online.adapter.getData().size() == 1);
        // With no active network and the server stopped, the second screen can fill only from the
        // cache the first screen wrote. Its data is checked straight after setup, with no wait.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        server.stop();
        MyDownLoadActivity offline = Robolectric.buildActivity(MyDownLoadActivity.class).setup().get();
        assertEquals(101, offline.adapter.getData().get(0).getScore_id());
    }

    @Test
    public void deletingADownloadRemovesServerRecordCacheAndFiles() {
        download(101);
        SharedPreferencesMgr.setString("cache_key_score_download101", "local");
        MyDownLoadActivity a = Robolectric.buildActivity(MyDownLoadActivity.class).setup().get();
        File files = a.getExternalFilesDir("101");
        // mkdirs makes page_0.png a directory, which is enough to leave something inside the
        // score's folder. The final assert then checks that the whole folder is gone.
        assertTrue(new File(files, "page_0.png").mkdirs());
        TestSupport.waitFor(() -> a.adapter.getData().size() == 1);  // reloaded from the server
        tap(a.tvRight);
        tap(a.findViewById(R.id.ll_all));
        tap(a.findViewById(R.id.ll_delete));
        TestSupport.waitFor(() -> a.adapter.getData().isEmpty());
        // Deleting also resets the local cache key to the empty default.
        assertEquals("", SharedPreferencesMgr.getString("cache_key_score_download101", ""));
        assertFalse(files.exists());
    }

    @Test
    public void practiceRecordsShowSubmittedPlayResult() {
        GetPlayResultParams p = new GetPlayResultParams();
        p.score_id = 102;
        p.point = 88;
        p.mobile = M;
        // Posts a result of 88 points for score 102, which the record screen should read back as
        // its first row.
        new ScorePresenter2(cb(PlayResultCallback.class)).submitPlayResult(p, null, 0);
        awaitSuccess();
        PracticeRecordActivity a = Robolectric.buildActivity(PracticeRecordActivity.class).setup().get();
        TestSupport.waitFor(() -> a.adapter != null);
        assertEquals(88, a.adapter.getData().get(0).getPoint());
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertEquals(102, openedByRow(a, rv, 0, BaseScoreInfoActivity.class).getIntExtra("id", 0));
        // Outside edit mode a record row hides its tv_d view, just as the favourites list does.
        assertFalse(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_d).isShown());
    }

    @Test
    public void printListShowsQuotaAndPrintedScoreAndOpensRecharge() {
        // Registers a print of score 101 so the print list has one entry.
        new ScorePresenter(cb(ScoreActionCallback.class)).requestPrint(M, 101);
        awaitSuccess();
        PrintListActivity a = Robolectric.buildActivity(PrintListActivity.class).setup().get();
        TestSupport.waitFor(() -> a.adapter != null);
        // After that one print request the screen shows 0 in tvNum.
        assertEquals("0", a.tvNum.getText().toString());
        assertEquals("小星星", a.adapter.getData().get(0).getName());
        tap(a.findViewById(R.id.tv_buy));
        opened(a, PrintRechargeActivity.class);
    }

    // ---- helpers ----

    private final List<Object> results = new CopyOnWriteArrayList<>();

    /** A presenter callback that keeps the success flag of each result it gets. */
    private <T> T cb(Class<T> type) {
        // The proxy answers Object's own methods locally: equals by identity, hashCode 0 and
        // toString a fixed string. This keeps them off the result queue when a library stores or
        // logs the callback. Every other call queues its first argument, which awaitSuccess
        // expects to be Boolean.TRUE.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? 0 : "callback";
            }
            results.add(args[0]);
            return null;
        }));
    }

    private void awaitSuccess() {
        TestSupport.waitFor(() -> !results.isEmpty());
        // remove(0) takes the oldest flag, so results are matched to requests in the order those
        // requests were made.
        assertEquals(Boolean.TRUE, results.remove(0));
    }

    /** Orders an item as OrderSureActivity does and marks the order paid on the server. */
    private void buy(int itemType, int itemId) {
        new PayPresenter(cb(VipPayCallback.class)).createWxOrder(itemType, itemId, "1", 1, "1", "1");
        awaitSuccess();
        // The order just created is the latest for this number; markOrderPaid must report true, or
        // the lists would show nothing bought.
        assertTrue(server.markOrderPaid(server.lastOrderNo(M)));
    }

    /** Records downloads on the server through the endpoint the practice screen's download uses. */
    private void download(int... ids) {
        StringBuilder list = new StringBuilder();
        for (int id : ids) {
            // Joins the ids with commas: for 101 and 102 this builds "101,102", which goes inside
            // the score_list array.
            list.append(list.length() > 0 ? "," : "").append(id);
        }
        new ScorePresenter2(cb(PlayResultCallback.class)).submitScoreData("{\"score_list\":[" + list + "],\"mobile\":\"" + M + "\",\"optype\":1}");
        awaitSuccess();
    }

    /** A click as the user makes it; ButterKnife takes the next click only once the main looper has run. */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recyclerView);
    }

    /** Lays the list out and taps the row at a position. */
    private static void click(RecyclerView rv, int position) {
        // A RecyclerView that has never been laid out has no view holders, so
        // findViewHolderForAdapterPosition would return null. Exact specs of 1080 by 4000 give the
        // short lists room to bind every row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        tap(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    private static Intent openedByRow(Activity a, RecyclerView rv, int position, Class<?> target) {
        click(rv, position);
        return opened(a, target);
    }

    private static Intent opened(Activity a, Class<?> target) {
        // getNextStartedActivity removes the intent it returns, so each start can be checked only
        // once and a later call sees the next start.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        // The component stores the class name as a string, so the target is compared by name.
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }
}
