/*
 * Requests master-video data from two ApiClient endpoints that both return a MasterVideoEntity.
 * Each endpoint's outcome goes to a separate method of the MasterVideoPairCallback, which is how
 * the view knows which one answered.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import app.callback.MasterVideoPairCallback;

import com.veldalix.joyofo.model.MasterVideoEntity;

public class MasterVideoPresenter extends BasePresenter<MasterVideoPairCallback> {

    public MasterVideoPresenter(MasterVideoPairCallback view) {
        super(view);
    }

    public void loadMasterVideo() {
        // getMasterVideo results go to onMasterVideoSaved; this method name is the only thing that
        // sets them apart from loadMasterVideoInfo replies.
        ApiClient.getMasterVideo(new ApiCallback<MasterVideoEntity>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onMasterVideoSaved(false, error, null);
                }
            }

            @Override
            public void onSuccess(MasterVideoEntity result) {
                if (view != null) {
                    view.onMasterVideoSaved(true, null, result);
                }
            }
        });
    }

    public void loadMasterVideoInfo() {
        // The list endpoint returns the same entity type but reports through onMasterVideoLoaded,
        // and a null view drops the result.
        ApiClient.getMasterVideoList(new ApiCallback<MasterVideoEntity>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onMasterVideoLoaded(false, error, null);
                }
            }

            @Override
            public void onSuccess(MasterVideoEntity result) {
                if (view != null) {
                    view.onMasterVideoLoaded(true, null, result);
                }
            }
        });
    }
}
