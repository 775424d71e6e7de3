package tasks;

/**
 * Something running that can be stopped, such as a request in flight.
 */
public interface Cancelable {
    void cancel();
}
