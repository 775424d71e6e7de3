/*
 * Builds requests for the registration flow from phone numbers, codes and profile fields, sends
 * them through ApiClient, and reports each outcome to a single ProgressCallback. Every method
 * except sendSmsCode puts its arguments into a JSON object and sends it as a UTF-8 JSON OkHttp
 * request body. sendSmsCode instead passes the mobile and a fixed 0 straight to ApiClient. Each
 * method reports to a different callback method, so the view must handle onVerifyCode, onProgress,
 * onLoadError and onRegister. Calls are independent and may overlap, and no state is kept besides
 * the view.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.callback.ProgressCallback;
import com.veldalix.joyofo.model.IsRegisterEntity;
import com.veldalix.joyofo.model.NormalResult;

import app.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录注册
 */
public class RegisterPresenter extends BasePresenter<ProgressCallback> {

    public RegisterPresenter(ProgressCallback view) {
        super(view);
    }

    /**
     * Success and failure both go to onVerifyCode, and the error string is null on success.
     */
    public void verifyCode(String mobile, String code) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject jsonObject = new JSONObject();
        // If a put throws, the stack trace is printed and the request is still sent with only the
        // fields added before the failure; the same holds for every JSON body built in this class.
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postUpdateProgress(RequestBody.create(mediaType, jsonObject.toString()), new ApiCallback<NormalResult>() {
            @Override
            public void onSuccess(NormalResult obj) {
                if (view != null) {
                    view.onVerifyCode(true, null);
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.onVerifyCode(false, error);
                }
            }
        });
    }

    public void checkRegistered(String mobile) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postIsRegister(RequestBody.create(mediaType, jsonObject.toString()), new ApiCallback<IsRegisterEntity>() {
            @Override
            public void onSuccess(IsRegisterEntity obj) {
                if (view != null) {
                    // On success the server's is_exist value is passed as the third argument; on
                    // error -1 takes its place, together with a false success flag.
                    view.onProgress(true, null, obj.getIs_exist());
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.onProgress(false, error, -1);
                }
            }
        });
    }

    public void sendSmsCode(String mobile) {
        // Sends the mobile with a fixed 0 as the second argument, and both outcomes are reported
        // through onLoadError, true with a null error on success.
        ApiClient.queryNormalResult(mobile, 0, new ApiCallback<NormalResult>() {
            @Override
            public void onSuccess(NormalResult obj) {
                if (view != null) {
                    view.onLoadError(true, null);
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.onLoadError(false, error);
                }
            }
        });
    }

    /**
     * The result goes to onRegister. gender is sent as a JSON number and the other fields as
     * strings.
     */
    public void register(String nickName, String password, int gender, String mobile, String code) {

        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("code", code);
            jsonObject.put("nick_name", nickName);
            jsonObject.put("gender", gender);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The NormalResult returned on success is not passed on, so the view only learns whether
        // the call succeeded or gets the error text.
        ApiClient.postCourseCheck(RequestBody.create(mediaType, jsonObject.toString()), new ApiCallback<NormalResult>() {
            @Override

            public void onSuccess(NormalResult obj) {
                if (view != null) {
                    view.onRegister(true, null);
                }

            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.onRegister(false, error);
                }

            }
        });
    }
}
