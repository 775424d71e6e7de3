/*
 * Keeps a CheckScoreVideoStatus result apart from a plain NormalResult action outcome. Each is
 * passed with a success flag and tag.
 */
package app.callback;

import com.veldalix.joyofo.model.CheckScoreVideoStatus;
import com.veldalix.joyofo.model.NormalResult;

public interface ScoreVideoStatusCallback {
    void onScoreVideoStatus(Boolean success, String method_tag, CheckScoreVideoStatus status);

    void onActionResult(Boolean success, String method_tag, NormalResult status);
}
