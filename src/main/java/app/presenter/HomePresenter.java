/*
 * Fetches the home screen data and a course's detail, and checks whether a newer app package
 * exists, reporting each result to a HomeDataCallback view. Each method makes one ApiClient call
 * whose callback hands (true, null, entity) or (false, message, null) to the matching view method,
 * but only while view is non-null. The update check alone builds a JSON body from its arguments
 * before posting it.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import app.callback.HomeDataCallback;
import com.veldalix.joyofo.model.CourseDetailEntity;
import com.veldalix.joyofo.model.HomeDataEntity;
import com.veldalix.joyofo.model.UpdateVersionEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter extends BasePresenter<HomeDataCallback> {
    public HomePresenter(HomeDataCallback view) {
        super(view);
    }

    public void getHomeData() {
        ApiClient.getHomeData(new ApiCallback<HomeDataEntity>() {
            @Override
            public void onSuccess(HomeDataEntity jsonResult) {
                if (view != null) {
                    view.onHomeData(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onHomeData(false, errorMsg, null);
                }
            }
        });
    }

    /**
     * Same request as the course list presenter's detail call, but the result is reported to this
     * presenter's HomeDataCallback.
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

    /**
     * The body has three keys: "version" carries versionName as a JSON string, while
     * "package_code" and "public_type" carry the two ints as JSON numbers. A null versionName
     * leaves "version" out, because org.json drops a key whose value is null.
     */
    public void checkUpdate(String versionName, int publicType, int packageCode) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject param = new JSONObject();
        try {
            param.put("version", versionName);
            param.put("package_code", packageCode);
            param.put("public_type", publicType);
        } catch (JSONException e) {
            // The exception is only printed; the request still goes out with whatever keys were
            // added before the failure.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(mediaType, param.toString());
        // The view gets the UpdateVersionEntity through onUpdateVersion; any decision about
        // whether to update is left to the view.
        ApiClient.postCheckVersion(body, new ApiCallback<UpdateVersionEntity>() {
            @Override
            public void onSuccess(UpdateVersionEntity jsonResult) {
                if (view != null) {
                    view.onUpdateVersion(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onUpdateVersion(false, errorMsg, null);
                }
            }
        });
    }
}
