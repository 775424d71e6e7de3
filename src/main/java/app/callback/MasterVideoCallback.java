/*
 * Receives a MasterVideoEntity with a success flag and a tag string.
 */
package app.callback;

import com.veldalix.joyofo.model.MasterVideoEntity;

public interface MasterVideoCallback {
    void onMasterVideo(final boolean successes, String method_tag, MasterVideoEntity masterVideo);
}
