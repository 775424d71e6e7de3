/*
 * Loads a user's profile through ApiClient and reports it to a UserProfileCallback: (true, null,
 * entity) on success, (false, message, null) on failure. Nothing is delivered if view is null when
 * the callback runs.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import app.callback.UserProfileCallback;
import com.veldalix.joyofo.model.UserProfileEntity;

public class UserProfilePresenter extends BasePresenter<UserProfileCallback> {
    public UserProfilePresenter(UserProfileCallback view) {
        super(view);
    }

    /**
     * The caller supplies userId; this method does not look up the current user itself.
     */
    public void getUserProfile(String userId) {
        ApiClient.getUserProfile(userId, new ApiCallback<UserProfileEntity>() {
            @Override
            public void onSuccess(UserProfileEntity jsonResult) {
                if (view != null) {
                    view.onUserProfile(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onUserProfile(false, errorMsg, null);
                }
            }
        });
    }
}
