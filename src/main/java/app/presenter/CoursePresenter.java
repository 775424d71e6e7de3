/*
 * Loads course data for a CourseDetailTeachCallback. One call fetches a course's detail, and the
 * other fetches teaching info for a course id and teach id pair. Each request reports to its own
 * view method, so the two can run independently and in either order.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import app.callback.CourseDetailTeachCallback;

import com.veldalix.joyofo.model.CourseDetailEntity;
import com.veldalix.joyofo.model.TeachInfoEntity;

public class CoursePresenter extends BasePresenter<CourseDetailTeachCallback> {

    public CoursePresenter(CourseDetailTeachCallback view) {
        super(view);
    }

    public void loadCourseDetail(int courseId) {
        ApiClient.getCourseDetail(courseId, new ApiCallback<CourseDetailEntity>() {
            @Override
            public void onFailure(String error) {
                // On failure the entity slot is null and the error text comes from ApiClient; on
                // success the error slot is null instead.
                if (view != null) {
                    view.onCourseDetail(false, error, null);
                }
            }

            @Override
            public void onSuccess(CourseDetailEntity result) {
                if (view != null) {
                    view.onCourseDetail(true, null, result);
                }
            }
        });
    }

    public void loadTeachInfo(int courseId, int teachId) {
        // Both ids go to ApiClient together, and the replies land in onTeachInfo, never in
        // onCourseDetail.
        ApiClient.getTeachInfo(courseId, teachId, new ApiCallback<TeachInfoEntity>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onTeachInfo(false, error, null);
                }
            }

            @Override
            public void onSuccess(TeachInfoEntity result) {
                if (view != null) {
                    view.onTeachInfo(true, null, result);
                }
            }
        });
    }
}
