/*
 * Tracks which work specs depend on a tracked value and reports them as blocked or allowed.
 * updateWorkSpecs rebuilds the matching ID list and registers with the tracker only while that
 * list is non-empty. Each value change from the tracker is stored and reported to the callback.
 */
package o;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

public abstract class TrackingObserver<T> implements ValueListener<T> {
    public Callback callback;
    public final List<String> matchingIds = new ArrayList();
    public T currentValue;
    public ValueTracker<T> tracker;

    abstract boolean appliesTo(WorkSpec workSpec);

    public abstract boolean isBlocked(T t);

    TrackingObserver(ValueTracker<T> tracker) {
        this.tracker = tracker;
    }

    public final void updateWorkSpecs(Iterable<WorkSpec> iterable) {
        this.matchingIds.clear();
        for (WorkSpec workSpec : iterable) {
            if (appliesTo(workSpec)) {
                this.matchingIds.add(workSpec.id);
            }
        }
        if (this.matchingIds.isEmpty()) {
            // Unregistering when nothing matches stops value updates; the stored currentValue
            // remains.
            this.tracker.removeListener(this);
        } else {
            this.tracker.addListener(this);
        }
        // Notifying here reports the new ID list against the last known value without waiting for
        // the next change.
        notifyCallback(this.callback, this.currentValue);
    }

    public final void notifyCallback(Callback callback, T t) {
        if (!this.matchingIds.isEmpty() && callback != null) {
            // A null value counts as blocked; with no matching IDs or no callback, nothing is
            // reported.
            if (t == null || isBlocked(t)) {
                callback.onBlocked(this.matchingIds);
            } else {
                callback.onAllowed(this.matchingIds);
            }
        }
    }

    @Override
    public final void onValueChanged(T t) {
        this.currentValue = t;
        notifyCallback(this.callback, this.currentValue);
    }

    public interface Callback {
        void onAllowed(List<String> list);

        void onBlocked(List<String> list);
    }
}
