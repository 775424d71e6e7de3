/*
 * Logs a user in with mobile, password and code, and requests a login code for a mobile number,
 * reporting to a StatusCallback view. The login posts a JSON body and hands the full NormalResult
 * to onNormalResult, while the code request reports only success or an error message through
 * onStatusChanged. Both callbacks do nothing when view is null.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import app.callback.StatusCallback;
import com.veldalix.joyofo.model.NormalResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginCodePresenter extends BasePresenter<StatusCallback> {
    public LoginCodePresenter(StatusCallback view) {
        super(view);
    }

    /**
     * Each argument goes under its own key ("mobile", "password", "code"); a null argument leaves
     * its key out of the body.
     */
    public void loginByCode(String mobile, String password, String code) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject param = new JSONObject();
        try {
            param.put("mobile", mobile);
            param.put("password", password);
            param.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(mediaType, param.toString());
        // The body is posted through ApiClient.postOrder, and the view receives the NormalResult
        // unchanged.
        ApiClient.postOrder(body, new ApiCallback<NormalResult>() {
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
     * The NormalResult payload is discarded on success, so the view learns only that the call
     * worked or gets the failure message. The second argument is always the literal 0.
     */
    public void sendLoginCode(String mobile) {
        ApiClient.queryNormalResult(mobile, 0, new ApiCallback<NormalResult>() {
            @Override
            public void onSuccess(NormalResult jsonResult) {
                if (view != null) {
                    view.onStatusChanged(true, null);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onStatusChanged(false, errorMsg);
                }
            }
        });
    }
}
