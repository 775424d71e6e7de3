/*
 * Loads the current user's courses through ApiClient and reports them to a MyCourseCallback as
 * (true, null, entity) on success or (false, message, null) on failure. The view is called only if
 * it is non-null when the callback runs.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import app.callback.MyCourseCallback;
import com.veldalix.joyofo.model.MyCourseEntity;

public class MyCoursePresenter extends BasePresenter<MyCourseCallback> {
    public MyCoursePresenter(MyCourseCallback view) {
        super(view);
    }

    /**
     * No user id is passed here; which user's courses come back is left to ApiClient.getMyCourse.
     */
    public void getMyCourses() {
        ApiClient.getMyCourse(new ApiCallback<MyCourseEntity>() {
            @Override
            public void onSuccess(MyCourseEntity jsonResult) {
                if (view != null) {
                    view.onMyCourse(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onMyCourse(false, errorMsg, null);
                }
            }
        });
    }
}
