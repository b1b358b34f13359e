/*
 * A synchronized list of handlers keyed by data class, kept in insertion order. append adds to the
 * end and get scans from the start. An earlier entry for a supertype therefore wins over a later
 * exact match, and get returns null when no entry matches.
 */
package app;

import java.util.ArrayList;
import java.util.List;

public final class TypeHandlerRegistry {
    private final List<Entry<?>> entries = new ArrayList();

    static final class Entry<T> {
        final Class<T> dataClass;
        final TypeHandler<T> handler;

        Entry(Class<T> cls, TypeHandler<T> typeHandler) {
            this.dataClass = cls;
            this.handler = typeHandler;
        }
    }

    // Returns the handler of the first entry whose class is the given class or one of its supertypes.
    public final <T> TypeHandler<T> get(Class<T> cls) {
        synchronized (this) {
            for (Entry<?> entry : this.entries) {
                if (entry.dataClass.isAssignableFrom(cls)) {
                    return (TypeHandler<T>) entry.handler;
                }
            }
            return null;
        }
    }

    public final <T> void append(Class<T> cls, TypeHandler<T> typeHandler) {
        synchronized (this) {
            // Duplicates are kept, but a second entry for the same class is never reached by get.
            this.entries.add(new Entry<>(cls, typeHandler));
        }
    }
}
