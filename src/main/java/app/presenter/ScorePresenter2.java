/*
 * Sends score-related data (settings updates, raw score data, play results and setting switches),
 * loads score documents, and reports each result to a separate PlayResultCallback method. JSON
 * bodies are built with org.json and sent as UTF-8 OkHttp request bodies. loadScore is the only
 * method that checks connectivity first. When offline, it can answer from a score cached in
 * SharedPreferences under a key built from the score id. No state is shared between calls apart
 * from the view, and each result is dropped when the view is null.
 */
package app.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.callback.PlayResultCallback;
import com.google.gson.Gson;
import com.veldalix.joyofo.base.JYFApplication;
import com.veldalix.joyofo.model.GetPlayResultParams;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.PlayResultEntity;
import com.veldalix.joyofo.model.ScoreSwitchEntity;
import com.veldalix.joyofo.model.ScoreYanZouEntity;
import com.veldalix.joyofo.model.UserScoreSettingEntity;
import com.veldalix.joyofo.utils.NetworkUtil;
import com.veldalix.joyofo.utils.SharedPreferencesMgr;

import app.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ScorePresenter2 extends BasePresenter<PlayResultCallback> {

    public ScorePresenter2(PlayResultCallback view) {
        super(view);
    }


    // The first and last parameters are not sent.
    public void updateScoreSettings(int showbase, String mobile, int showtime,
                                    int bar, int enWay, boolean transpose) {
        // Maps the arguments to server field names: showtime becomes show_point, bar becomes
        // show_cursor and enWay becomes show_ball. The NormalResult is handed to onSettingResult
        // on success.
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("show_point", showtime);
            jsonObject.put("show_cursor", bar);
            jsonObject.put("show_ball", enWay);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postReport(RequestBody.create(mediaType, jsonObject.toString()), new ApiCallback<NormalResult>() {
            @Override
            public void onSuccess(NormalResult obj) {
                if (view != null) {
                    view.onSettingResult(true, null, obj);
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.onSettingResult(false, error, null);
                }
            }
        });

    }

    /**
     * The json string is sent exactly as given, with no parsing or checking, so the caller owns
     * its format; an empty string produces an empty body.
     */
    public void submitScoreData(String json) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");

        ApiClient.postVerifyCode(RequestBody.create(mediaType, json), new ApiCallback<NormalResult>() {
            @Override
            public void onSuccess(NormalResult obj) {
                if (view != null) {
                    view.onNormalResult(true, null, obj);
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.onNormalResult(false, error, null);
                }
            }

        });

    }

    /**
     * Copies the GetPlayResultParams fields into the body under the same names, with cscore_id
     * taken from the separate argument.
     */
    public void submitPlayResult(final GetPlayResultParams params, final Dialog dialog, int cscore_id) {

        // If any put throws, the trace is printed and the body is sent with only the fields put
        // before the failure.
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("record_type", params.record_type);
            jsonObject.put("cscore_id", cscore_id);
            jsonObject.put("complete_time", params.complete_time);
            jsonObject.put("coplay", params.coplay);
            jsonObject.put("error_num", params.error_num);
            jsonObject.put("fast_num", params.fast_num);
            jsonObject.put("fast_off_num", params.fast_off_num);
            jsonObject.put("homework_id", params.homework_id);
            jsonObject.put("measure_num", params.measure_num);
            jsonObject.put("miss_num", params.miss_num);
            jsonObject.put("mode", params.mode);
            jsonObject.put("point", params.point);
            jsonObject.put("record_type", params.record_type);
            jsonObject.put("right_num", params.right_num);
            jsonObject.put("score_id", params.score_id);
            jsonObject.put("segment_end", params.segment_end);
            jsonObject.put("segment_start", params.segment_start);
            jsonObject.put("slow_num", params.slow_num);
            jsonObject.put("slow_off_num", params.slow_off_num);
            jsonObject.put("tempo", params.tempo);
            jsonObject.put("total_num", params.total_num);
            jsonObject.put("keyboard", params.keyboard);
            jsonObject.put("mobile", params.mobile);
            jsonObject.put("practice_time", params.practice_time);
            // play_back_path is added only when it is neither null nor empty, so a null or "" path
            // leaves the key out of the body entirely.
            if (!TextUtils.isEmpty(params.play_back_path)) {
                jsonObject.put("play_back_path", params.play_back_path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On success the same params object and dialog are handed back along with the
        // PlayResultEntity. On error, params is passed as null but the dialog is still passed.
        ApiClient.postPlayResult(RequestBody.create(mediaType, jsonObject.toString()), new ApiCallback<PlayResultEntity>() {
            @Override
            public void onSuccess(PlayResultEntity obj) {
                if (view != null) {
                    view.onPlayResult(true, null, obj,params,dialog);
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.onPlayResult(false, error, null,null,dialog);
                }
            }
        });

    }

    public void loadScore(final int id, final ScoreYanZouEntity e) {

        // Offline: fall back to the cached score, if any
        if (!NetworkUtil.isConnected(JYFApplication.getAppContext())) {
            // The cache key is the prefix plus the id, so id 42 reads
            // "cache_key_score_download42". A missing entry returns the "" default and takes the
            // error branch.
            String jsonData = SharedPreferencesMgr.getString(
                    "cache_key_score_download" + id, "");
            if (!TextUtils.isEmpty(jsonData)) {

                ScoreYanZouEntity obj = new Gson().fromJson(jsonData, ScoreYanZouEntity.class);
                if (view != null) {
                    // The fourth argument is true for both offline outcomes and false for both
                    // network outcomes, which marks cached data apart from fresh data; the fifth
                    // is false in every call here.
                    view.onScoreYanZou(true, null, obj, true, false);
                }

            } else {
                if (view != null) {
                    view.onScoreYanZou(false, "\u7f51\u7edc\u8fde\u63a5\u5df2\u65ad\u5f00", null, true, false);
                }
            }
            // Returning here keeps an offline call from also issuing a network request.
            return;
        }
        ApiClient.getScoreYanZou(id, new ApiCallback<ScoreYanZouEntity>() {
            @Override
            public void onSuccess(ScoreYanZouEntity obj) {
                if (view != null) {
                    view.onScoreYanZou(true, null, obj, false, false);
                }

            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.onScoreYanZou(false, error, null, false, false);
                }

            }
        });

    }

    public void getScoreSettings(String mobile) {
        // Fetches the settings by mobile and passes the UserScoreSettingEntity unchanged to
        // onUserScoreSetting.
        ApiClient.getUserScoreSetting(mobile, new ApiCallback<UserScoreSettingEntity>() {
            @Override
            public void onSuccess(UserScoreSettingEntity obj) {
                if (view != null) {
                    view.onUserScoreSetting(true, null, obj);
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.onUserScoreSetting(false, error, null);
                }
            }
        });
    }

    public void switchScoreSetting(int type, int status) {
        // type and status go straight to ApiClient.getScoreSwitch without range checks, and the
        // ScoreSwitchEntity or the error goes to onScoreSwitch.
        ApiClient.getScoreSwitch(type, status, new ApiCallback<ScoreSwitchEntity>() {
            @Override
            public void onSuccess(ScoreSwitchEntity obj) {
                if (view != null) {
                    view.onScoreSwitch(true, null, obj);
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.onScoreSwitch(false, error, null);
                }
            }
        });
    }


}
