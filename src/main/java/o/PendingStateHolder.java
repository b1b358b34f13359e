package o;

import java.util.ArrayList;
import java.util.List;

/**
 * Public mutable fields. Each holder gets its own lock object, and pending starts empty.
 * (The first commit named it o.StateHolder, the name of the built state-object interface StateHolder.kt.)
 */
public final class PendingStateHolder<T> {
    public BuilderState state;
    public Object lock = new Object();
    public List<PendingEntry<T>> pending = new ArrayList();
}
