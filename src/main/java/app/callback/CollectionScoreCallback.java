/*
 * Receives a CollectionScoreEntity through onCollectionScore and a plain NormalResult through
 * onNormalResult, each with a success flag and a tag string.
 */
package app.callback;

import com.veldalix.joyofo.model.CollectionScoreEntity;
import com.veldalix.joyofo.model.NormalResult;

public interface CollectionScoreCallback {
    void onCollectionScore(Boolean success, String method_tag, CollectionScoreEntity collectionScoreEntity);
    void onNormalResult(Boolean success, String method_tag, NormalResult normalBean);
}
