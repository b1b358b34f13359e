/*
 * Builder fills a SparseBooleanArray, and build wraps that same array, without copying it, in an
 * EventFlags.
 */
package o;

import android.util.SparseBooleanArray;

/** The set of event flags raised in one batch. */
public final class EventFlags {
    public final SparseBooleanArray flags;

    private EventFlags(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public static final class Builder {
        public final SparseBooleanArray flags = new SparseBooleanArray();
        public boolean built;

        public EventFlags build() {
            // The flag is set on every call, and writes made after build still reach the result
            // through the shared array.
            built = true;
            return new EventFlags(flags);
        }
    }
}
