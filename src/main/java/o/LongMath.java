/*
 * Declares long-valued arithmetic-style operations plus a lookup from a long to a LongEntry;
 * implementations define each meaning.
 */
package o;

public interface LongMath {
    long combine(long first, long second);

    LongEntry entryAt(long value);

    boolean isExact();

    long transform(long value);

    long offset(long first, long second);

    long span(long first, long second);

    long base();

    long measure(long value);

    long bound(long first, long second);

    long step(long first, long second);
}
