/*
 * Loads recommend score data through three requests (current score, score items, score list) for a
 * RecommendScoreCallback view. All three send their results to the same onRecommendScore method
 * with a RecommendScoreEntity, so the view cannot tell from the call which request answered. With
 * more than one request in flight, it must rely on its own state to know which one to expect. Each
 * callback does nothing when view is null.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import app.callback.RecommendScoreCallback;
import com.veldalix.joyofo.model.RecommendScoreEntity;

public class RecommendScorePresenter extends BasePresenter<RecommendScoreCallback> {
    public RecommendScorePresenter(RecommendScoreCallback view) {
        super(view);
    }

    public void getRecommendScore() {
        ApiClient.getRecommendScore(new ApiCallback<RecommendScoreEntity>() {
            @Override
            public void onSuccess(RecommendScoreEntity jsonResult) {
                if (view != null) {
                    view.onRecommendScore(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onRecommendScore(false, errorMsg, null);
                }
            }
        });
    }

    /**
     * Calls ApiClient.getRecommendScoreItems, but the result arrives through the same
     * onRecommendScore as getRecommendScore.
     */
    public void getRecommendScoreRules() {
        ApiClient.getRecommendScoreItems(new ApiCallback<RecommendScoreEntity>() {
            @Override
            public void onSuccess(RecommendScoreEntity jsonResult) {
                if (view != null) {
                    view.onRecommendScore(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onRecommendScore(false, errorMsg, null);
                }
            }
        });
    }

    /**
     * Calls ApiClient.getRecommendScoreList. Its failures also reach onRecommendScore, so an error
     * message alone does not say which of the three requests failed.
     */
    public void getRecommendScoreHistory() {
        ApiClient.getRecommendScoreList(new ApiCallback<RecommendScoreEntity>() {
            @Override
            public void onSuccess(RecommendScoreEntity jsonResult) {
                if (view != null) {
                    view.onRecommendScore(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onRecommendScore(false, errorMsg, null);
                }
            }
        });
    }
}
