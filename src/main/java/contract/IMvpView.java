package contract;

import app.callback.BooleanResultCallback;

import com.veldalix.joyofo.model.NormalResult;

/**
 * A view that hears a presenter's BooleanResultCallback result as onNormalResult.
 */
public interface IMvpView extends BooleanResultCallback {
    void onNormalResult(Boolean success, String tag, NormalResult normalResult);

    @Override
    default void onBooleanResult(Boolean success, String method_tag, NormalResult normalBean) {
        onNormalResult(success, method_tag, normalBean);
    }
}
