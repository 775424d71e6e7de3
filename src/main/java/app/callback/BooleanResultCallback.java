/*
 * Receives a plain outcome as a success flag, a tag string and a NormalResult.
 */
package app.callback;

import com.veldalix.joyofo.model.NormalResult;

public interface BooleanResultCallback {
    void onBooleanResult(Boolean success, String method_tag, NormalResult normalBean);
}
