/*
 * Receives a TeachInfoEntity or a plain NormalResult, each with a success flag and a string.
 */
package app.callback;

import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.TeachInfoEntity;

public interface TeachResultCallback {
    void onTeachInfo(final boolean success, String message, TeachInfoEntity teachInfoEntity);
    void onNormalResult(final boolean success, String message, NormalResult normalResult);
}
