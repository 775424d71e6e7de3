/*
 * Handles a user's recorded video for a score item. It can ask the server whether a video is on
 * record for a score id, and it can post the video's metadata together with the mobile number held
 * by UserManager through ApiClient.postBindInfo. Status replies go to onScoreVideoStatus and post
 * replies to onActionResult on the ScoreVideoStatusCallback.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import core.UserManager;
import app.callback.ScoreVideoStatusCallback;

import com.veldalix.joyofo.model.CheckScoreVideoStatus;
import com.veldalix.joyofo.model.NormalResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ScoreVideoPresenter extends BasePresenter<ScoreVideoStatusCallback> {

    public ScoreVideoPresenter(ScoreVideoStatusCallback view) {
        super(view);
    }

    /**
     * 检测点播状态
     *
     * @param scoreId 点播id
     */
    public void checkScoreVideoStatus(int scoreId) {
        // Makes the same request as ScorePresenter.checkScoreVideoStatus but reports to this
        // presenter's callback.
        ApiClient.getCheckScoreVideoStatus(scoreId, new ApiCallback<CheckScoreVideoStatus>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onScoreVideoStatus(false, error, null);
                }
            }

            @Override
            public void onSuccess(CheckScoreVideoStatus result) {
                if (view != null) {
                    view.onScoreVideoStatus(true, null, result);
                }
            }
        });
    }

    /**
     * 用户拍摄视频上传
     *
     * @param videoPath 视频路径
     * @param mTime     视频时长
     * @param mFileSize 文件大小
     * @param scoreId   点播id
     * @param videoName 视频名称
     */
    public void uploadScoreVideo(String videoPath, long mTime, String mFileSize, int scoreId, String videoName) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject json = new JSONObject();
        try {
            // Only the path string and the metadata below are sent; the file contents are not part
            // of this body.
            json.put("video_path", videoPath);
            // The mobile number is read from the UserManager singleton when the method runs, not
            // passed as a parameter, so it is whatever UserManager holds at that moment.
            json.put("mobile", UserManager.getInstance().getMobile());
            json.put("time", mTime);
            // Size is sent as the caller's string and time as a long, with no unit conversion
            // here.
            json.put("size", mFileSize);
            json.put("score_id", scoreId);
            json.put("video_name", videoName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(mediaType, json.toString());
        ApiClient.postBindInfo(body, new ApiCallback<NormalResult>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onActionResult(false, error, null);
                }
            }

            @Override
            public void onSuccess(NormalResult result) {
                if (view != null) {
                    view.onActionResult(true, null, result);
                }
            }
        });
    }
}
