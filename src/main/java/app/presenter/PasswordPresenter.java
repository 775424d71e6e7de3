/*
 * Sends a password change. The mobile number and the old and new passwords go into one JSON
 * object, which is posted through ApiClient.postCollect. The NormalResult or the error text is
 * then handed to the NormalResultCallback.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import app.callback.NormalResultCallback;

import com.veldalix.joyofo.model.NormalResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 密码更改
 */
public class PasswordPresenter extends BasePresenter<NormalResultCallback> {

    public PasswordPresenter(NormalResultCallback view) {
        super(view);
    }

    public void changePassword(String mobile, String oldPassword, String newPassword) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject json = new JSONObject();
        try {
            json.put("mobile", mobile);
            json.put("old_password", oldPassword);
            json.put("new_password", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RequestBody.create encodes the JSON text with the UTF-8 charset named in mediaType.
        RequestBody requestBody = RequestBody.create(mediaType, json.toString());
        ApiClient.postCollect(requestBody, new ApiCallback<NormalResult>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onNormalResult(false, error, null);
                }
            }

            @Override
            public void onSuccess(NormalResult result) {
                if (view != null) {
                    view.onNormalResult(true, null, result);
                }
            }
        });
    }
}
