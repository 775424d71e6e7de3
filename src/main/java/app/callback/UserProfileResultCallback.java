/*
 * Adds three more NormalResult outcomes to the profile and normal-result pair: cancel, delete and
 * save. All four NormalResult methods share one payload type, so the method name is what tells the
 * outcomes apart.
 */
package app.callback;

import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.UserProfileEntity;

public interface UserProfileResultCallback {
    void onUserProfile(Boolean success, String method_tag, UserProfileEntity profileEntity);
    void onNormalResult(Boolean success, String method_tag, NormalResult normalBean);

    void onCancelResult(Boolean success, String method_tag, NormalResult normalBean);
    void onDeleteResult(final boolean successes, String s, NormalResult handlerbean);
    void onSaveResult(final boolean successes, String s, NormalResult handlerbean);

}
