/*
 * Fetches QuKu info of a given type through ApiClient and hands it to a QuKuInfoCallback as (true,
 * null, entity) or (false, message, null). The view is not called if it is null when the response
 * arrives.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import app.callback.QuKuInfoCallback;
import com.veldalix.joyofo.model.QuKuInfoEntity;

public class QuKuPresenter extends BasePresenter<QuKuInfoCallback> {
    public QuKuPresenter(QuKuInfoCallback view) {
        super(view);
    }

    /**
     * The int type is passed to ApiClient unchanged; no range is checked here.
     */
    public void getQuKuInfo(int type) {
        ApiClient.getQuKuInfo(type, new ApiCallback<QuKuInfoEntity>() {
            @Override
            public void onSuccess(QuKuInfoEntity jsonResult) {
                if (view != null) {
                    view.onQuKuInfo(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onQuKuInfo(false, errorMsg, null);
                }
            }
        });
    }
}
