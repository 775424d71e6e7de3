/*
 * Receives a RecommendScoreEntity with a success flag and a tag string.
 */
package app.callback;

import com.veldalix.joyofo.model.RecommendScoreEntity;

public interface RecommendScoreCallback {
    void onRecommendScore(Boolean success, String method_tag, RecommendScoreEntity recommendScoreEntity);
}
