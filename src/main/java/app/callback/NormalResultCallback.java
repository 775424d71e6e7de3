/*
 * Receives a plain NormalResult with a success flag and a string.
 */
package app.callback;

import com.veldalix.joyofo.model.NormalResult;

public interface NormalResultCallback {
    void onNormalResult(final boolean successes, String s, NormalResult handlerbean);
}
