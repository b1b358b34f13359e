package o;

import java.util.ArrayList;
import java.util.List;

/**
 * Public mutable fields. Each holder gets its own lock object, and pending starts empty.
 */
public final class StateHolder<T> {
    public BuilderState state;
    public Object lock = new Object();
    public List<PendingEntry<T>> pending = new ArrayList();
}
