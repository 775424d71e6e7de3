package app.presenter;

import app.base.BasePresenter;
import app.callback.BKPGameView;

/**
 * Presenter with no requests of its own; it only holds the view.
 */
public class EmptyPresenter extends BasePresenter<BKPGameView> {

    public EmptyPresenter(BKPGameView view) {
        super(view);
    }
}
