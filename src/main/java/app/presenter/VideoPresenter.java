/*
 * Wraps four video-related posts for a VidAuthCallback. Each method puts its arguments into a JSON
 * object, encodes it as a UTF-8 JSON body and hands it to one ApiClient endpoint. loadVideoAuth
 * returns a VidAuthInfo through onVidAuthInfo, and the two video-update methods report through
 * onSubmitResult. reportVideoView reports nothing back. The calls share only the view, so they can
 * run in any order.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import app.callback.VidAuthCallback;

import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.VidAuthInfo;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPresenter extends BasePresenter<VidAuthCallback> {

    public VideoPresenter(VidAuthCallback view) {
        super(view);
    }

    /**
     * The two ints go in as given under view_type and obj_id; for example, (1, 99) gives a body
     * with view_type 1 and obj_id 99.
     */
    public void reportVideoView(int view_type, int obj_id) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject json = new JSONObject();
        try {
            json.put("view_type", view_type);
            json.put("obj_id", obj_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(mediaType, json.toString());
        // Both callbacks are empty, so the view is never told how the report went, and a failure
        // leaves no trace.
        ApiClient.postScoreRecord(requestBody, new ApiCallback<NormalResult>() {
            @Override
            public void onFailure(String error) {
                // Ignore error
            }

            @Override
            public void onSuccess(NormalResult result) {
                // Ignored
            }
        });
    }

    public void loadVideoAuth(String videoVodId) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject json = new JSONObject();
        try {
            // video_vod_id is passed through as a string, and the VidAuthInfo reply is delivered
            // to onVidAuthInfo.
            json.put("video_vod_id", videoVodId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(mediaType, json.toString());
        ApiClient.postVidAuth(requestBody, new ApiCallback<VidAuthInfo>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onVidAuthInfo(false, error, null);
                }
            }

            @Override
            public void onSuccess(VidAuthInfo result) {
                if (view != null) {
                    view.onVidAuthInfo(true, null, result);
                }
            }
        });
    }

    /**
     * 提交视频操作
     */
    public void updateVideoOption(int video_id, int optype) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject json = new JSONObject();
        try {
            // Uses the same two keys as updateVideoStatus; the two methods differ only in the
            // endpoint, which is postPlayRecord here.
            json.put("video_id", video_id);
            json.put("optype", optype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(mediaType, json.toString());
        ApiClient.postPlayRecord(body, new ApiCallback<NormalResult>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    // Both update methods report through onSubmitResult with no tag, so if both
                    // are outstanding the view cannot tell which reply belongs to which call.
                    view.onSubmitResult(false, error, null);
                }
            }

            @Override
            public void onSuccess(NormalResult result) {
                if (view != null) {
                    view.onSubmitResult(true, null, result);
                }
            }
        });
    }

    /**
     * 提交视频操作
     */
    public void updateVideoStatus(int video_id, int optype) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject json = new JSONObject();
        try {
            json.put("video_id", video_id);
            json.put("optype", optype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(mediaType, json.toString());
        // This variant posts the same video_id and optype body to postModifyProfile.
        ApiClient.postModifyProfile(body, new ApiCallback<NormalResult>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onSubmitResult(false, error, null);
                }
            }

            @Override
            public void onSuccess(NormalResult result) {
                if (view != null) {
                    view.onSubmitResult(true, null, result);
                }
            }
        });
    }
}
