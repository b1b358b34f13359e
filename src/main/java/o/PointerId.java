/*
 * Immutable wrapper around a long pointer id. Equality, hashing and text form depend only on that
 * value.
 */
package o;

import kotlin.jvm.JvmInline;

@JvmInline
public final class PointerId {
    public final long value;

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PointerId) && this.value == ((PointerId) obj).value;
    }

    @Override
    public final int hashCode() {
        return java.lang.Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // For example, new PointerId(3) prints as PointerId(value=3).
        return "PointerId(value=" + this.value + ')';
    }

    public PointerId(long value) {
        this.value = value;
    }
}
