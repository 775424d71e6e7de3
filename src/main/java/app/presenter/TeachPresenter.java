/*
 * Sends teaching progress and fetches teaching content through ApiClient, reporting to a
 * TeachResultCallback. The two submit methods both report through onNormalResult, so when both run
 * at once the callback alone does not show which one answered. getTeachInfo reports through
 * onTeachInfo. Every callback checks the view for null first.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.callback.TeachResultCallback;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.TeachInfoEntity;

import app.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教学相关
 */
public class TeachPresenter extends BasePresenter<TeachResultCallback> {

    public TeachPresenter(TeachResultCallback view) {
        super(view);
    }


    public void submitUnitSection(String mobile, int sectionId) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            // A single section id is wrapped in a one-element array, so mobile "m" and sectionId 7
            // give {"mobile":"m","unit_section_list":[7]}.
            JSONArray array = new JSONArray();
            array.put(sectionId);
            jsonObject.put("unit_section_list", array);
        } catch (JSONException e) {
            // If a put fails, the trace is printed and the request still goes out, possibly
            // without unit_section_list.
            e.printStackTrace();
        }

        ApiClient.postSignIn(RequestBody.create(mediaType, jsonObject.toString()), new ApiCallback<NormalResult>() {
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
     * The json string is posted unchanged through ApiClient.postPayOrder, so callers must supply
     * the complete JSON body.
     */
    public void submitTeachProgress(String json) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");

        ApiClient.postPayOrder(RequestBody.create(mediaType, json), new ApiCallback<NormalResult>() {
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
     * LevelId and UnitId are passed in that order to ApiClient.getTeachInfo, and the
     * TeachInfoEntity is handed on unchanged.
     */
    public void getTeachInfo(int LevelId, int UnitId) {
        ApiClient.getTeachInfo(LevelId, UnitId, new ApiCallback<TeachInfoEntity>() {
            @Override
            public void onSuccess(TeachInfoEntity obj) {
                if (view != null) {
                    view.onTeachInfo(true, null, obj);
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.onTeachInfo(false, error, null);
                }

            }
        });

    }
}
