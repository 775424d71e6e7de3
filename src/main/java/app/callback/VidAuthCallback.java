/*
 * Receives a VidAuthInfo through one method. Submit and update outcomes arrive as NormalResult
 * through two other methods.
 */
package app.callback;

import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.VidAuthInfo;

public interface VidAuthCallback {
    void onVidAuthInfo(boolean success, String method_tag, VidAuthInfo info);
    void onSubmitResult(boolean success, String method_tag, NormalResult info);
    void onUpdateResult(boolean success, String method_tag, NormalResult info);
}
