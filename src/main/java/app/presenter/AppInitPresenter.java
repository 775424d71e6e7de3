/*
 * Requests app start-up information through ApiClient.getAppInit and passes the outcome to the
 * attached AppInitCallback.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.callback.AppInitCallback;
import com.veldalix.joyofo.model.AppInitInfo;

import app.base.BasePresenter;

public class AppInitPresenter extends BasePresenter<AppInitCallback> {

    public AppInitPresenter(AppInitCallback view) {
        super(view);
    }

    /**
     * Each call starts one request; on success the error argument is null, on failure the
     * AppInitInfo argument is null, and nothing is reported when view is null.
     */
    public void loadAppInit() {
        ApiClient.getAppInit(new ApiCallback<AppInitInfo>() {

            @Override
            public void onSuccess(AppInitInfo obj) {
                if (view != null) {
                    view.onAppInit(true, null,obj);
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.onAppInit(false, error,null);
                }
            }
        });
    }
}
