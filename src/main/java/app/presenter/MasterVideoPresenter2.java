/*
 * Fetches master video data through ApiClient and hands it to a MasterVideoCallback. On success
 * the view gets (true, null, entity), on failure (false, message, null), and nothing happens if
 * view is null when the answer arrives.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import app.callback.MasterVideoCallback;
import com.veldalix.joyofo.model.MasterVideoEntity;

public class MasterVideoPresenter2 extends BasePresenter<MasterVideoCallback> {
    public MasterVideoPresenter2(MasterVideoCallback view) {
        super(view);
    }

    /**
     * Takes no arguments, so what gets loaded is decided by ApiClient.getMasterVideo alone.
     */
    public void getMasterVideo() {
        ApiClient.getMasterVideo(new ApiCallback<MasterVideoEntity>() {
            @Override
            public void onSuccess(MasterVideoEntity jsonResult) {
                if (view != null) {
                    view.onMasterVideo(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onMasterVideo(false, errorMsg, null);
                }
            }
        });
    }
}
