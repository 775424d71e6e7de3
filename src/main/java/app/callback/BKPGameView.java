package app.callback;

/**
 * Marker for the find-the-spot game screen; EmptyPresenter only holds it.
 */
public interface BKPGameView {
}
