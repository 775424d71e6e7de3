/*
 * Receives a UserProfileEntity or a plain NormalResult through separate methods, each with a flag
 * and a tag.
 */
package app.callback;

import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.UserProfileEntity;

public interface UserProfileCallback {
    void onUserProfile(Boolean success, String method_tag, UserProfileEntity profileEntity);
    void onNormalResult(Boolean success, String method_tag, NormalResult normalBean);
}
