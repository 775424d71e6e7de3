/*
 * onUserInfo passes a UserInfoResult, while onUserInfoError passes only a flag and a string.
 */
package app.callback;

import com.veldalix.joyofo.model.UserInfoResult;

public interface UserInfoCallback {
    void onUserInfo(Boolean successes, String result, UserInfoResult userInfoResult);

    void onUserInfoError(Boolean successes, String result);
}
