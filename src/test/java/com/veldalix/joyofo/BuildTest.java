/*
 * Checks under Robolectric that the manifest instantiates JYFApplication and registers it as the
 * app context, that string, layout and raw-id lookups resolve to the expected entries, and that
 * layouts whose R field name matches their resource entry inflate under the app theme.
 */
package com.veldalix.joyofo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.veldalix.joyofo.base.JYFApplication;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manifest creates JYFApplication, and res resolves under the ids that the committed R.java holds. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void applicationAndPinnedResourcesResolve() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof JYFApplication);
        assertEquals(app, JYFApplication.getAppContext());
        String agreement = app.getString(R.string.des_agreement);
        assertTrue(agreement.length() >= 98);
        assertEquals("layout", app.getResources().getResourceTypeName(R.layout.activity_main));
        // A raw literal is used rather than an R constant, so this fails if the id assigned to
        // this entry shifts.
        assertEquals("img_close", app.getResources().getResourceEntryName(2131230961));
    }

    @Test
    public void everyLayoutInflatesWithTheAppTheme() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        int inflated = 0;
        for (Field field : R.layout.class.getFields()) {
            int id = field.getInt(null);
            try {
                if (!field.getName().equals(context.getResources().getResourceEntryName(id))) {
                    continue; // a layout that R.java names and no code or res uses: a library's holds the id
                }
            } catch (Resources.NotFoundException e) {
                continue;
            }
            // A fresh FrameLayout parent with attachToRoot false lets the inflater build layout
            // params without attaching anything; any inflation exception fails the test.
            inflater.inflate(id, new FrameLayout(context), false);
            inflated++;
        }
        // The lower bound catches the name check skipping most layouts without notice.
        assertTrue(inflated >= 90);
    }
}
