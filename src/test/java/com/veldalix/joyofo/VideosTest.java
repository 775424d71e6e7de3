/*
 * Robolectric tests that drive the app's video list, player, like and upload screens against a
 * StubServer that is started before each test and stopped after it. A test opens a list through
 * openList, clicks its first row with clickRow and builds the player from the intent that row
 * started, so the player gets exactly the extras the list passed. Each step that depends on a
 * server reply or a posted callback is waited for with TestSupport.waitFor instead of being
 * asserted at once. For the upload test, MediaRows answers the app's MediaStore queries with a
 * single video row that points at a file the test writes.
 */
package com.veldalix.joyofo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.veldalix.joyofo.model.MasterVideoEntity;
import com.veldalix.joyofo.ui.activity.BaseScoreInfoActivity;
import com.veldalix.joyofo.ui.activity.SelectVideoActivity;
import com.veldalix.joyofo.ui.activity.UpLoadVideoActivity;
import com.veldalix.joyofo.ui.activity.VideoListActivity;
import com.veldalix.joyofo.ui.activity.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import server.StubServer;

/** Video lists, the player (URL and VOD), likes, and uploading a performance video. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /**
     * setUp starts a StubServer for every test and tearDown stops it, so no test reuses another
     * test's server object.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    @Test
    public void studentVideoPlaysFromItsUrlAndTheViewIsCounted() {
        ActivityController<VideoListActivity> list = openList(0);
        // The first row is read before the player opens, so its path and view count can be
        // compared afterwards.
        MasterVideoEntity.VideoMasterListDTO row = list.get().adapter.getItem(0);
        VideoPlayerActivity player = openPlayer(list.get()).get();
        // The player starts asynchronously, so the test waits for playback instead of asserting
        // right after setup.
        TestSupport.waitFor(() -> player.isPlaying);
        // A row of this list type plays by URL: the data source must be a UrlSource that holds
        // exactly the row's video_path.
        assertEquals(row.getVideo_path(), ((UrlSource) player.player.getDataSource()).getUri());
        int views = row.getView_num();
        // The test relies on the pause/resume cycle to bring a fresh view count into the list. The
        // wait then expects exactly one more view, e.g. 5 before and 6 after.
        list.pause().resume();
        TestSupport.waitFor(() -> list.get().adapter.getItem(0).getView_num() == views + 1);
    }

    @Test
    public void masterVideoAsksForPlayAuthAndPlaysByItsId() {
        // Rows of type 1 are expected to play by VOD id and play auth instead of by URL.
        ActivityController<VideoPlayerActivity> screen = openPlayer(openList(1).get());
        VideoPlayerActivity player = screen.get();
        // getDataSource stays null until the player has been given a source, so both conditions
        // are waited for before the VidAuth cast below.
        TestSupport.waitFor(() -> player.player.getDataSource() != null && player.isPlaying);
        VidAuth auth = (VidAuth) player.player.getDataSource();
        assertEquals("vod-m-1", auth.getVid());
        assertTrue(auth.getPlayAuth().length() > 0);
        // This advances the main looper by 3 s. The player's position ticks every 500 ms, so the
        // seek bar should be near 3000 ms, and the lower bound of 2500 allows for one tick of lag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // This matches the player's fixed 60 000 ms duration.
        assertEquals(60000, player.seekBar.getMax());
        assertTrue(player.seekBar.getProgress() >= 2500);
        // The first tap on the view area hides the bottom controls, and the second tap shows them
        // again.
        player.viewClick.performClick();
        assertEquals(View.GONE, player.rlBottom.getVisibility());
        player.viewClick.performClick();
        assertEquals(View.VISIBLE, player.rlBottom.getVisibility());
        // icon_zt is expected while playing. The click below pauses, and the screen must still be
        // paused, showing icon_bf, after the stop/restart cycle.
        assertEquals(R.mipmap.icon_zt, iconOf(player.imgPlay));
        player.imgPlay.performClick();
        // The stop/restart cycle checks that bringing the activity back does not restart a video
        // the user paused.
        screen.pause().stop().restart().resume();
        assertFalse(player.isPlaying);
        assertEquals(R.mipmap.icon_bf, iconOf(player.imgPlay));
    }

    @Test
    public void likeThenUnlikeChangesTheIconAfterTheServerAgrees() {
        // A guest who is not logged in tries to like first. The expected result is the toast
        // checked below, with the icon left as ic_zan_new_pad.
        VideoPlayerActivity guest = openPlayer(openList(1).get()).get();
        guest.imgPraiseNum.performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.ic_zan_new_pad, iconOf(guest.imgPraiseNum));

        // After login, a new list and a new player are opened so that both fetch this user's like
        // state.
        TestSupport.login(TestSupport.MOBILE);
        ActivityController<VideoListActivity> list = openList(1);
        VideoPlayerActivity player = openPlayer(list.get()).get();
        player.imgPraiseNum.performClick();
        // praiseState changes only once the like request has been answered, and the icon is
        // checked only after that.
        TestSupport.waitFor(() -> player.praiseState == 1);
        assertEquals(R.mipmap.ic_have_zan, iconOf(player.imgPraiseNum));
        // The resumed list must reflect the like as well, so the row's have_thumb_up becomes 1.
        // Unliking below takes both the icon and the row back to 0.
        list.pause().resume();
        TestSupport.waitFor(() -> list.get().adapter.getItem(0).getHave_thumb_up() == 1);
        player.imgPraiseNum.performClick();
        TestSupport.waitFor(() -> player.praiseState == 0);
        assertEquals(R.mipmap.ic_zan_new_pad, iconOf(player.imgPraiseNum));
        list.pause().resume();
        TestSupport.waitFor(() -> list.get().adapter.getItem(0).getHave_thumb_up() == 0);
    }

    @Test
    public void pickingALocalFileAndUploadingItLeavesTheScoreVideoPending() throws Exception {
        TestSupport.login(TestSupport.MOBILE);
        // A 2048-byte zero-filled file gives the media row a real path on disk, and its size
        // matches the size column MediaRows reports.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "play.mp4");
        Files.write(file.toPath(), new byte[2048]);
        // path is static because Robolectric creates the provider instance itself, so it has to be
        // set before buildContentProvider.
        MediaRows.path = file.getPath();
        // This registers MediaRows under the media store authority, so the app's queries on
        // MediaStore URIs reach it.
        Robolectric.buildContentProvider(MediaRows.class).create(MediaStore.AUTHORITY);
        // Storage permissions are granted up front so the picker does not stop to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        BaseScoreInfoActivity info = Robolectric.buildActivity(BaseScoreInfoActivity.class,
                new Intent().putExtra("id", 101)).setup().get();
        // The upload button is clicked only after the piece's info (id 101) has arrived, because
        // the next intent carries its name.
        TestSupport.waitFor(() -> info.baseInfo != null);
        // Robolectric records started activities without launching them, so each next screen is
        // built by hand from the intent its caller started.
        info.findViewById(R.id.img_upload).performClick();
        TestSupport.waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent toUpload = shadowOf(info).getNextStartedActivity();
        assertEquals("小星星", toUpload.getStringExtra("videoName"));
        UpLoadVideoActivity upload = Robolectric.buildActivity(UpLoadVideoActivity.class, toUpload).setup().get();

        upload.llAdd.performClick();
        // The add button starts the picker for a result. Its result is fed back by hand with
        // receiveResult, using the same request intent.
        Intent toSelect = shadowOf(upload).getNextStartedActivityForResult().intent;
        SelectVideoActivity select = Robolectric.buildActivity(SelectVideoActivity.class, toSelect).setup().get();
        RecyclerView rows = select.findViewById(R.id.recyclerView);
        // The single row comes from the one video that MediaRows reports.
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        clickRow(rows, 0);
        // 110 is the result code the picker sets when a row is chosen, and the upload screen must
        // accept it and show the file name.
        assertEquals(110, shadowOf(select).getResultCode());
        shadowOf(upload).receiveResult(toSelect, 110, shadowOf(select).getResultIntent());
        assertEquals("play.mp4", upload.tvVideoName.getText().toString());

        // After commit, the button hides and the name line shows the pending text. A later tap on
        // upload from the info screen must then give that same text as a toast.
        upload.tvCommit.performClick();
        TestSupport.waitFor(() -> upload.tvCommit.getVisibility() == View.GONE);
        assertEquals("演奏视频已提交，请耐心等待审核结果", upload.tvVideoName.getText().toString());
        info.findViewById(R.id.img_upload).performClick();
        TestSupport.waitFor(() -> "演奏视频已提交，请耐心等待审核结果".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Rows come from the server after setup, so this waits until the adapter exists and holds at
     * least one row.
     */
    private ActivityController<VideoListActivity> openList(int type) {
        ActivityController<VideoListActivity> list = Robolectric.buildActivity(VideoListActivity.class,
                new Intent().putExtra("type", type)).setup();
        TestSupport.waitFor(() -> list.get().adapter != null && list.get().adapter.getItemCount() > 0);
        return list;
    }

    private ActivityController<VideoPlayerActivity> openPlayer(Activity list) {
        clickRow(list.findViewById(R.id.recyclerView), 0);
        return Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(list).getNextStartedActivity()).setup();
    }

    /**
     * The RecyclerView is measured and laid out at 1080×1920 first, because without a layout it
     * has no view holders and the lookup below would give null.
     */
    private static void clickRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * This returns the resource id the drawable was created from, so icons are compared by their
     * R.mipmap ids.
     */
    private static int iconOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The device's media store: one video row at {@link #path}, no thumbnails. */
    public static class MediaRows extends ContentProvider {
        /**
         * The test sets this before the provider is created, and it is read on every query.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns are whatever projection the caller asks for, but the row below always
            // has six fixed values. A projection with a different column count makes addRow throw
            // an IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the external video URI gets a row. Any other URI, thumbnail queries included,
            // gets an empty cursor with the requested columns.
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                cursor.addRow(new Object[]{7, path, "play", "video/mp4", 90500, 2048});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // The provider reports itself as loaded, and the write operations below change
            // nothing.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
