/*
 * Exposes start, end and current positions as longs.
 */
package o;

public interface MovementMethod {
    long getStart();

    long getEnd();

    long getCurrent();
}
