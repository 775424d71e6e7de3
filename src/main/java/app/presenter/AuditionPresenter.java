/*
 * Turns a score id into a UTF-8 JSON request body keyed audition_id. The presenter is tied to a
 * BooleanResultCallback through BasePresenter, but buildAuditionRequest reports nothing to that
 * view.
 */
package app.presenter;

import app.base.BasePresenter;
import app.callback.BooleanResultCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AuditionPresenter extends BasePresenter<BooleanResultCallback> {

    public AuditionPresenter(BooleanResultCallback view) {
        super(view);
    }

    /**
     * For scoreId 7 the JSON text is {"audition_id":7}, which RequestBody.create encodes as UTF-8.
     */
    public void buildAuditionRequest(int scoreId) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        JSONObject json = new JSONObject();
        try {
            json.put("audition_id", scoreId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is built but never sent.
        RequestBody requestBody = RequestBody.create(mediaType, json.toString());
    }
}
