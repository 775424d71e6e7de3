// Stands in for the device that hosts the app: starts the server stand-in, launches the app under Robolectric, taps agree, prints the screens.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.JYFApplication;
import com.veldalix.joyofo.ui.adapter.HomeVPAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * README's start command: {@code mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 * Not part of the normal test run (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        server.start(0);
        System.setProperty("joyofo.baseUrl", server.baseUrl());
        try {
            System.out.println("server stand-in on " + server.baseUrl());
            // The launcher activity as the manifest names it, in the application the manifest names.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
            Activity splash = open(launch);
            System.out.println("  shows: " + texts(splash.getWindow().getDecorView()));
            Dialog agreement = ShadowDialog.getLatestDialog();
            System.out.println("  dialog: " + texts(agreement.getWindow().getDecorView()));
            System.out.println("> tap \"" + ((TextView) agreement.findViewById(R.id.tv_agree)).getText() + "\"");
            agreement.findViewById(R.id.tv_agree).performClick();
            Intent next = null;
            // On a device the next screen opens by itself, but Robolectric only records a started
            // activity. So this polls getNextStartedActivity for up to 15 seconds, and open() then
            // builds the screen.
            for (long end = System.currentTimeMillis() + 15000; next == null && System.currentTimeMillis() < end; ) {
                settle(200);
                next = shadowOf(splash).getNextStartedActivity();
            }
            if (next == null) {
                throw new AssertionError("the splash opened no screen");
            }
            System.out.println("app init: JYFApplication.mode = " + JYFApplication.mode
                    + (splash.isFinishing() ? ", splash finished" : ""));
            Activity main = open(next);
            for (int i = 0; i < 10; i++) {
                settle(200);
            }
            BottomNavigationView nav = main.findViewById(R.id.bottom_nv);
            Menu menu = nav.getMenu();
            List<String> tabs = new ArrayList<>();
            for (int i = 0; i < menu.size(); i++) {
                tabs.add(menu.getItem(i).getTitle() + (menu.getItem(i).isChecked() ? " (selected)" : ""));
            }
            System.out.println("  tabs: " + tabs);
            ViewPager vp = main.findViewById(R.id.vp);
            Fragment page = ((HomeVPAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
            System.out.println("  page " + vp.getCurrentItem() + " (" + page.getClass().getSimpleName() + "): "
                    + texts(page.getView()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != agreement && dialog != null && dialog.isShowing()) {
                System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the screen of the intent as the system would. */
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle(200);
        System.out.println("== " + cls.getSimpleName());
        return activity;
    }

    /** Lets the app's requests answer and the main looper's clock run on. */
    private static void settle(long millis) throws InterruptedException {
        Thread.sleep(50);
        // On a device the main looper runs on its own, but here its delayed messages run only as
        // idleFor moves its clock. The short real sleep first lets replies from other threads
        // arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || !view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ').trim();
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
