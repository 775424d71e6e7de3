/*
 * Fetches a course's practice record through ApiClient and passes it to a PracticeRecordCallback:
 * (true, null, entity) on success, (false, message, null) on failure. The view is skipped if it is
 * null when the result comes back.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import app.callback.PracticeRecordCallback;
import com.veldalix.joyofo.model.PracticeRecordEntity;

public class PracticeRecordPresenter extends BasePresenter<PracticeRecordCallback> {
    public PracticeRecordPresenter(PracticeRecordCallback view) {
        super(view);
    }

    /**
     * courseId is passed straight to ApiClient with no local checks, so an empty or null id goes
     * to the server as given.
     */
    public void getPracticeRecord(String courseId) {
        ApiClient.getPracticeRecord(courseId, new ApiCallback<PracticeRecordEntity>() {
            @Override
            public void onSuccess(PracticeRecordEntity jsonResult) {
                if (view != null) {
                    view.onPracticeRecord(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onPracticeRecord(false, errorMsg, null);
                }
            }
        });
    }
}
