package app.api;

import com.veldalix.joyofo.model.NormalResult;

import rx.Subscriber;

/**
 * Subscriber that presenters subclass. A response whose code says failure and a network error both
 * go to onFailure, which by default hands the message on to onError(String); a presenter overrides
 * whichever of the two it listens to.
 */
public abstract class ApiCallback<T> extends Subscriber<T> {

    public abstract void onSuccess(T result);

    public void onFailure(String msg) {
        onError(msg);
    }

    public void onError(String msg) {
    }

    @Override
    public void onNext(T result) {
        if (result instanceof NormalResult && ((NormalResult) result).getCode() != NormalResult.CODE_SUCCESS) {
            onFailure(((NormalResult) result).getMsg());
        } else {
            onSuccess(result);
        }
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage();
        onFailure(msg != null ? msg : e.toString());
    }

    @Override
    public void onCompleted() {
    }
}
