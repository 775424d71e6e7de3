package app.base;

/**
 * Base of every presenter. view is null once detachView has run, so results are checked against
 * null before they are handed on.
 */
public class BasePresenter<V> {
    public V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
