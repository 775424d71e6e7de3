package disposables;

import java.util.ArrayList;
import java.util.List;

import tasks.Cancelable;

/**
 * clear cancels every member and keeps the group usable; dispose does the same and cancels any
 * later member as soon as it is added.
 */
public class DisposableGroup {
    private final List<Cancelable> members = new ArrayList<>();
    private boolean disposed;

    public void add(Cancelable cancelable) {
        if (cancelable == null) {
            return;
        }
        if (disposed) {
            cancelable.cancel();
            return;
        }
        members.add(cancelable);
    }

    public void clear() {
        List<Cancelable> copy = new ArrayList<>(members);
        members.clear();
        for (Cancelable cancelable : copy) {
            cancelable.cancel();
        }
    }

    public void dispose() {
        disposed = true;
        clear();
    }

    public boolean hasDisposables() {
        return !members.isEmpty();
    }
}
