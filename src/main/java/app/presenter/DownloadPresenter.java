/*
 * Posts a download record for a course and supplies the user's download list, served from a local
 * cache when the device is offline. The list path branches on network state: offline, it reads the
 * JSON the last online fetch stored under a per-user key and parses it with Gson; online, it
 * fetches from ApiClient, stores the response as JSON, then passes it on. The cache key pairs a
 * fixed prefix with the current user id from UserManager, so each user sees only their own cached
 * list.
 */
package app.presenter;

import android.text.TextUtils;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import core.UserManager;
import app.callback.DownloadInfoCallback;
import com.google.gson.Gson;
import com.veldalix.joyofo.base.JYFApplication;
import com.veldalix.joyofo.model.DownloadInfoEntity;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.utils.NetworkUtil;
import com.veldalix.joyofo.utils.SharedPreferencesMgr;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DownloadPresenter extends BasePresenter<DownloadInfoCallback> {
    public DownloadPresenter(DownloadInfoCallback view) {
        super(view);
    }

    /**
     * The raw course id string is the whole request body, sent through ApiClient.postVerifyCode;
     * the view receives the full NormalResult through onNormalResult.
     */
    public void submitDownloadScore(String courseId) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, courseId);
        ApiClient.postVerifyCode(body, new ApiCallback<NormalResult>() {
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
     * Offline, the view is called before this method returns, since nothing goes over the network;
     * online, the answer comes later through the ApiCallback.
     */
    public void getDownloadList(String courseId) {
        if (!NetworkUtil.isConnected(JYFApplication.getAppContext())) {
            // Offline: serve the list cached for the current user
            String json = SharedPreferencesMgr.getString("cache_key_my_download_score_list" + UserManager.getInstance().getUserId(), "");
            // TextUtils.isEmpty is true for both null and "", so a user with no stored entry
            // (which yields the default "") takes the failure branch.
            if (!TextUtils.isEmpty(json)) {
                // Key example: user id 42 reads "cache_key_my_download_score_list42". The course
                // id is not part of the key, so the stored list is returned whatever courseId was
                // asked for.
                DownloadInfoEntity result = new Gson().fromJson(json, DownloadInfoEntity.class);
                if (view != null) {
                    view.onDownloadInfo(true, null, result);
                }
            } else {
                if (view != null) {
                    // The failure case carries a fixed message string and a null entity.
                    view.onDownloadInfo(false, "本机暂无下载", null);
                }
            }
        } else {
            ApiClient.getDownloadInfo(courseId, new ApiCallback<DownloadInfoEntity>() {
                @Override
                public void onSuccess(DownloadInfoEntity jsonResult) {
                    // The cache write sits inside this check, so a response that arrives with no
                    // view attached is neither shown nor stored.
                    if (view != null) {
                        // Cache the list for offline use
                        String json = new Gson().toJson(jsonResult);
                        // Uses the same key as the offline read and replaces whatever was stored
                        // before for this user.
                        SharedPreferencesMgr.setString("cache_key_my_download_score_list" + UserManager.getInstance().getUserId(), json);
                        view.onDownloadInfo(true, null, jsonResult);
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    if (view != null) {
                        view.onDownloadInfo(false, errorMsg, null);
                    }
                }
            });
        }
    }
}
