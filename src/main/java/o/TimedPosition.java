/*
 * Immutable value pairing two longs, timeUs and position, with equality and hashing over both
 * fields and a shared ZERO instance.
 */
package o;

public final class TimedPosition
{
    public static final TimedPosition ZERO;
    public final long timeUs;
    public final long position;
    
    public TimedPosition(final long timeUs, final long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
    
    @Override
    public final String toString() {
        final java.lang.StringBuilder append = new java.lang.StringBuilder("[timeUs=").append(this.timeUs).append(", position=");
        append.append(this.position).append("]");
        return append.toString();
    }
    
    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        // Requires the exact same class, then compares both longs, so two instances built from
        // equal values are equal.
        if (o != null && this.getClass() == o.getClass()) {
            final TimedPosition other = (TimedPosition)o;
            if (this.timeUs != other.timeUs || this.position != other.position) {
                b = false;
            }
            return b;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Truncates each long to its low 32 bits before combining them. For example, timeUs 2 and
        // position 5 give 2*31+5 = 67, and values that differ only in their high bits collide.
        final int n = (int)this.timeUs * 31;
        final long position = this.position;
        return n + (int)position;
    }
    
    static {
        ZERO = new TimedPosition(0L, 0L);
    }
}
