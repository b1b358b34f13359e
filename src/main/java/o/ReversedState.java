/*
 * Lets a caller ask an implementation whether it is currently reversed.
 */
package o;

public interface ReversedState {
    boolean isReversed();
}
