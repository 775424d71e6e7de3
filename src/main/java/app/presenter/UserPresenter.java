/*
 * Sends profile, login, data-clearing and logout requests through ApiClient and reports each
 * outcome to a UserProfileResultCallback. The three POST methods build a JSON object from their
 * arguments and send it as a UTF-8 JSON body. getProfile passes its argument directly to
 * ApiClient, and logout passes none. Each method reports to its own callback method:
 * onCancelResult, onNormalResult, onDeleteResult, onUserProfile or onSaveResult. The server object
 * is passed on success and null on error, and nothing happens when view is null.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.callback.UserProfileResultCallback;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.UserProfileEntity;

import app.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPresenter extends BasePresenter<UserProfileResultCallback> {

    public UserPresenter(UserProfileResultCallback view) {
        super(view);
    }


    /**
     * gender is put as a JSON number and the other three fields as given. If a put throws, the
     * trace is printed and the body keeps only the fields added before it.
     */
    public void updateProfile(String mobile, String nickName, int gender, String icon) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("nick_name", nickName);
            jsonObject.put("gender", gender);
            jsonObject.put("icon", icon);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postFavorite(RequestBody.create(mediaType, jsonObject.toString()), new ApiCallback<NormalResult>() {
            @Override
            public void onSuccess(NormalResult user) {
                if(view!=null){
                    view.onCancelResult(Boolean.TRUE,null,user);
                }
            }

            @Override
            public void onError(String error) {
                if(view!=null) {
                    view.onCancelResult(Boolean.FALSE, error, null);
                }
            }
        });

    }


    /**
     * The phone argument is sent under the key "mobile" together with the password through
     * ApiClient.postStudyTime, and the NormalResult reaches onNormalResult.
     */
    public void login(String phone, String password) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phone);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postStudyTime(RequestBody.create(mediaType, jsonObject.toString()), new ApiCallback<NormalResult>() {
            @Override
            public void onSuccess(NormalResult user) {
                if(view!=null){
                    view.onNormalResult(Boolean.TRUE,null,user);
                }
            }

            @Override
            public void onError(String error) {
                if(view!=null) {
                    view.onNormalResult(Boolean.FALSE, error, null);
                }
            }
        });

    }


    /**
     * clearData is sent as a number under "clear_data" alongside the mobile, and the outcome goes
     * to onDeleteResult.
     */
    public void clearData(String mobile, int clearData) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("clear_data", clearData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postRegister(RequestBody.create(mediaType, jsonObject.toString()), new ApiCallback<NormalResult>() {
            @Override
            public void onSuccess(NormalResult user) {
                if(view!=null) {
                    view.onDeleteResult(true, null, user);
                }
            }

            @Override
            public void onError(String error) {
                if(view!=null) {
                    view.onDeleteResult(false, error, null);
                }
            }
        });
    }


    /**
     * The phone number is the only lookup key, and the UserProfileEntity is passed on unchanged on
     * success.
     */
    public void getProfile(String phone) {
        ApiClient.getUserProfile(phone, new ApiCallback<UserProfileEntity>() {

            @Override
            public void onSuccess(UserProfileEntity obj) {
                if (view != null) {
                    view.onUserProfile(Boolean.TRUE, null, obj);
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.onUserProfile(Boolean.FALSE, error, null);
                }
            }
        });
    }

    /**
     * Takes no arguments, so the request carries nothing from this class; the NormalResult or the
     * error goes to onSaveResult.
     */
    public void logout() {

        ApiClient.getNormalResult(new ApiCallback<NormalResult>() {
            @Override
            public void onSuccess(NormalResult obj) {
                if (view != null) {
                    view.onSaveResult(true, null, obj);
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.onSaveResult(false, error, null);
                }
            }
        });

    }
}
