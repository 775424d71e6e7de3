/*
 * Logs a user in with mobile number, password and a uuid by posting them as JSON, then passes the
 * UserInfoResult to a UserInfoCallback through onUserInfo. On success the view gets (true, null,
 * result), on failure (false, message, null), and neither happens if view is null.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import app.callback.UserInfoCallback;
import com.veldalix.joyofo.model.UserInfoResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UuidLoginPresenter extends BasePresenter<UserInfoCallback> {
    public UuidLoginPresenter(UserInfoCallback view) {
        super(view);
    }

    /**
     * The arguments go under the keys "mobile", "password" and "uuid"; a null argument leaves its
     * key out of the body.
     */
    public void loginByUuid(String mobile, String password, String uuid) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject param = new JSONObject();
        try {
            param.put("mobile", mobile);
            param.put("password", password);
            param.put("uuid", uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(mediaType, param.toString());
        // The returned UserInfoResult is passed on without being stored here; keeping the
        // logged-in user's data is left to the view.
        ApiClient.postUserInfo(body, new ApiCallback<UserInfoResult>() {
            @Override
            public void onSuccess(UserInfoResult jsonResult) {
                if(view!=null){
                    view.onUserInfo(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if(view!=null){
                    view.onUserInfo(false,errorMsg,null);
                }
            }
        });
    }
}
