/*
 * Loads a user's print list through ApiClient and reports it to a PrintListCallback as (true,
 * null, entity) or (false, message, null). Nothing is delivered when view is null at callback
 * time.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import app.callback.PrintListCallback;
import com.veldalix.joyofo.model.PrintListEntity;

public class PrintListPresenter extends BasePresenter<PrintListCallback> {
    public PrintListPresenter(PrintListCallback view) {
        super(view);
    }

    /**
     * userId is handed to ApiClient unchanged; this presenter keeps no state between calls.
     */
    public void getPrintList(String userId) {
        ApiClient.getPrintList(userId, new ApiCallback<PrintListEntity>() {
            @Override
            public void onSuccess(PrintListEntity jsonResult) {
                if (view != null) {
                    view.onPrintList(true, null, jsonResult);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onPrintList(false, errorMsg, null);
                }
            }
        });
    }
}
