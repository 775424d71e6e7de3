package com.veldalix.joyofo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.veldalix.joyofo.base.JYFApplication;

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
        assertEquals("img_close", app.getResources().getResourceEntryName(2131230961));
    }
}
