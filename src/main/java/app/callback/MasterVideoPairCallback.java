/*
 * Separates two results of the same type. onMasterVideoSaved and onMasterVideoLoaded both carry a
 * MasterVideoEntity, a flag and a tag.
 */
package app.callback;

import com.veldalix.joyofo.model.MasterVideoEntity;

public interface MasterVideoPairCallback {
    void onMasterVideoSaved(final boolean successes, String method_tag, MasterVideoEntity masterVideo);
    void onMasterVideoLoaded(final boolean successes, String method_tag, MasterVideoEntity masterVideo);
}
