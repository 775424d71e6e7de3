/*
 * Sends a course's collection record to the server and fetches that course's collection score,
 * passing each outcome to the attached CollectionScoreCallback. Both methods follow one pattern:
 * one ApiClient call with an anonymous ApiCallback, which on success hands (true, null, entity) to
 * the view and on failure hands (false, message, null). Each callback reads the inherited view
 * field when it fires, so a result that arrives while view is null is dropped without notice.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import app.callback.CollectionScoreCallback;
import com.veldalix.joyofo.model.CollectionScoreEntity;
import com.veldalix.joyofo.model.NormalResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CollectionPresenter extends BasePresenter<CollectionScoreCallback> {
    public CollectionPresenter(CollectionScoreCallback view) {
        super(view);
    }

    /**
     * The course id string itself becomes the whole request body, labelled as JSON; no object is
     * built around it, so an id of "12" goes out as the bytes 12.
     */
    public void submitCollection(String courseId) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, courseId);
        ApiClient.postRecordScore(body, new ApiCallback<NormalResult>() {
            @Override
            public void onSuccess(NormalResult jsonResult) {
                if (view != null) {
                    view.onNormalResult(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onNormalResult(false, errorMsg, null);
                }
            }
        });
    }

    /**
     * The id goes to ApiClient unchanged; the result arrives through onCollectionScore, kept apart
     * from onNormalResult so the view can tell the two requests apart.
     */
    public void getCollectionScore(String courseId) {
        ApiClient.getCollectionScore(courseId, new ApiCallback<CollectionScoreEntity>() {
            @Override
            public void onSuccess(CollectionScoreEntity jsonResult) {
                if (view != null) {
                    view.onCollectionScore(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onCollectionScore(false, errorMsg, null);
                }
            }
        });
    }
}
