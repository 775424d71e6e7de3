/*
 * onStatusChanged passes only a flag and a string, while onNormalResult also passes a
 * NormalResult.
 */
package app.callback;

import com.veldalix.joyofo.model.NormalResult;

public interface StatusCallback {
    void onStatusChanged(final boolean successes, final String s);
    void onNormalResult(boolean success,String method_tag,NormalResult bean);
}
