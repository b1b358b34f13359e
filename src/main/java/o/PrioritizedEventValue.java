/*
 * An immutable payload and priority pair whose equality and hash come only from those two; code()
 * is always null.
 */
package o;

import com.google.android.datatransport.Priority;

/** The value class behind PrioritizedEvent: a payload at a priority, with no code. */
final class PrioritizedEventValue<T> extends PrioritizedEvent<T> {
    private final T payload;
    private final Priority priority;

    PrioritizedEventValue(T payload, Priority priority) {
        // Rejecting nulls here lets equals and hashCode dereference both fields without checks.
        if (payload == null || priority == null) {
            throw new NullPointerException();
        }
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public T payload() {
        return payload;
    }

    @Override
    public Integer code() {
        return null;
    }

    @Override
    public Priority priority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        // Also false for null, since instanceof fails on it.
        if (!(o instanceof PrioritizedEventValue)) {
            return false;
        }
        PrioritizedEventValue<?> other = (PrioritizedEventValue<?>) o;
        return payload.equals(other.payload) && priority.equals(other.priority);
    }

    @Override
    public int hashCode() {
        // Multiplication binds before XOR and overflow wraps; for example payload hash 1 and
        // priority hash 2 give 1000003 ^ 2 = 1000001.
        return payload.hashCode() * 1000003 ^ priority.hashCode();
    }
}
