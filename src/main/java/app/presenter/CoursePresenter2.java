/*
 * Loads the course list and one course's detail for a CourseListCallback view. Each method makes
 * one ApiClient call and forwards either (true, null, entity) or (false, message, null) to the
 * matching view method. That call is skipped when view is null at the moment the callback runs.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import app.callback.CourseListCallback;
import com.veldalix.joyofo.model.CourseDetailEntity;
import com.veldalix.joyofo.model.CourseListEntity;

public class CoursePresenter2 extends BasePresenter<CourseListCallback> {
    public CoursePresenter2(CourseListCallback view) {
        super(view);
    }

    public void getCourseList() {
        ApiClient.getCourseList(new ApiCallback<CourseListEntity>() {
            @Override
            public void onSuccess(CourseListEntity jsonResult) {
                if (view != null) {
                    view.onCourseList(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onCourseList(false, errorMsg, null);
                }
            }
        });
    }

    /**
     * Both outcomes go to onCourseDetail rather than onCourseList, so the view can have both
     * requests in flight and still tell which result it is handling.
     */
    public void getCourseDetail(int id) {
        ApiClient.getCourseDetail(id, new ApiCallback<CourseDetailEntity>() {
            @Override
            public void onSuccess(CourseDetailEntity jsonResult) {
                if (view != null) {
                    view.onCourseDetail(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onCourseDetail(false, errorMsg, null);
                }
            }
        });
    }
}
