/*
 * Runs score-related requests for one ScoreActionCallback: submitting a score, checking whether a
 * video is on record for a score item, posting record and print requests, and loading score
 * detail, print lists and performance details. Each method makes one ApiClient call and passes the
 * outcome to a matching view method as a success flag, an error text and a result. The view is
 * checked for null only when the result is delivered. Only loadScoreDetail works offline, falling
 * back to a JSON copy kept in SharedPreferences. The methods share no state besides the view, so
 * they can be called in any order.
 */
package app.presenter;

import android.text.TextUtils;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import app.callback.ScoreActionCallback;

import com.google.gson.Gson;
import com.veldalix.joyofo.base.JYFApplication;
import com.veldalix.joyofo.model.BaseScoreInfoEntity;
import com.veldalix.joyofo.model.CheckScoreVideoStatus;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.PrintEntity;
import com.veldalix.joyofo.model.PrintListEntity;
import com.veldalix.joyofo.model.ScoreYanZouEntity;
import com.veldalix.joyofo.utils.NetworkUtil;
import com.veldalix.joyofo.utils.SharedPreferencesMgr;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评分、打印、点播等相关操作
 */
public class ScorePresenter extends BasePresenter<ScoreActionCallback> {

    public ScorePresenter(ScoreActionCallback view) {
        super(view);
    }

    /**
     * 提交得分
     *
     * @param code 回调时原样传回
     */
    public void submitScore(String docode, int score, int code) {
        // Both anonymous callbacks capture code, so the view can match each reply to the submit
        // that caused it when several are in flight; a call made with code 3 comes back with 3
        // whether it succeeds or fails.
        ApiClient.postProgress(docode, score, new ApiCallback<NormalResult>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onNormalResultWithCode(false, error, null, code);
                }
            }

            @Override
            public void onSuccess(NormalResult result) {
                if (view != null) {
                    view.onNormalResultWithCode(true, null, result, code);
                }
            }
        });
    }

    /**
     * 查询当前点播章节是否已经上传视频评分
     *
     * @param scoreId 点播环节id
     */
    public void checkScoreVideoStatus(int scoreId) {
        // Uses the same endpoint as ScoreVideoPresenter.checkScoreVideoStatus, but the reply goes
        // to this presenter's ScoreActionCallback.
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
     * 点播成绩提交
     *
     * @param body body
     */
    public void submitPrintRequest(String body) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        // The body string is posted exactly as given under a JSON media type, so the caller must
        // pass text that is already serialized; nothing here checks that it is valid JSON.
        RequestBody requestBody = RequestBody.create(mediaType, body);
        ApiClient.postRecordScore(requestBody, new ApiCallback<NormalResult>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    // The reply goes to onNormalResult with no extra code, unlike submitScore, so
                    // the view cannot tell two outstanding record submissions apart.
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

    /**
     * 点播基础信息加载，无网络时读取本地缓存
     *
     * @param scoreId 点播编码
     */
    public void loadScoreDetail(int scoreId) {
        // Connectivity is checked once, before any request; when it is down, no network call is
        // made.
        boolean isNetworkConnected = NetworkUtil.isConnected(JYFApplication.getAppContext());
        if (!isNetworkConnected) {
            // The cache key is the fixed prefix with the numeric id appended, so scoreId 42 reads
            // cache_key_score_download_detail42. The empty default sends a missing entry to the
            // failure branch.
            String cacheJsonDetail = SharedPreferencesMgr.getString("cache_key_score_download_detail" + scoreId, "");
            if (!TextUtils.isEmpty(cacheJsonDetail)) {
                // Gson parses the cached text into the same entity type that the network path
                // returns, so the view handles both sources the same way.
                BaseScoreInfoEntity baseScoreInfoEntity = new Gson().fromJson(cacheJsonDetail, BaseScoreInfoEntity.class);
                if (view != null) {
                    view.onBaseScoreInfo(true, null, baseScoreInfoEntity);
                }
            } else {
                if (view != null) {
                    // With no network and no cached copy, the view gets a failure with a fixed
                    // message and a null entity.
                    view.onBaseScoreInfo(false, "\u7f51\u7edc\u8fde\u63a5\u5df2\u65ad\u5f00", null);
                }
            }
            // Returning here stops the offline path from also calling getBaseScoreInfo.
            return;
        }
        // Online, this method neither reads nor writes the cache.
        ApiClient.getBaseScoreInfo(scoreId, new ApiCallback<BaseScoreInfoEntity>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onBaseScoreInfo(false, error, null);
                }
            }

            @Override
            public void onSuccess(BaseScoreInfoEntity result) {
                if (view != null) {
                    view.onBaseScoreInfo(true, null, result);
                }
            }
        });
    }

    /**
     * 点播打印成绩列表
     *
     * @param scoreId 点播编码
     */
    public void loadPrintList(String scoreId) {
        // Here scoreId is a String, unlike the int ids in the other calls, and it goes to
        // ApiClient unchanged.
        ApiClient.getPrintList(scoreId, new ApiCallback<PrintListEntity>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onPrintList(false, error, null);
                }
            }

            @Override
            public void onSuccess(PrintListEntity result) {
                if (view != null) {
                    view.onPrintList(true, null, result);
                }
            }
        });
    }

    /**
     * 点播演奏详情加载
     *
     * @param scoreId           点播编码
     * @param scoreYanZouEntity 点播演奏详情
     */
    public void loadScoreYanZou(int scoreId, ScoreYanZouEntity scoreYanZouEntity) {
        // Both outcomes pass false for the two trailing flags of onScoreYanZou.
        ApiClient.getScoreYanZou(scoreId, new ApiCallback<ScoreYanZouEntity>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onScoreYanZou(false, error, null, false, false);
                }
            }

            @Override
            public void onSuccess(ScoreYanZouEntity result) {
                if (view != null) {
                    view.onScoreYanZou(true, null, result, false, false);
                }
            }
        });
    }

    /**
     * 申请打印
     *
     * @param mobile  用户手机
     * @param scoreId 点播编号
     */
    public void requestPrint(String mobile, int scoreId) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject json = new JSONObject();
        // The body holds mobile and score_id; a failed put is only printed, and the request is
        // still posted.
        try {
            json.put("mobile", mobile);
            json.put("score_id", scoreId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(mediaType, json.toString());
        ApiClient.postPrint(requestBody, new ApiCallback<PrintEntity>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    // The result type is PrintEntity, delivered through onPrintEntity rather than
                    // through the NormalResult methods.
                    view.onPrintEntity(false, error, null);
                }
            }

            @Override
            public void onSuccess(PrintEntity result) {
                if (view != null) {
                    view.onPrintEntity(true, null, result);
                }
            }
        });
    }
}
