/*
 * Declares a single yes-or-no check for whether something is currently available.
 */
package o;

public interface Availability {
    boolean isAvailable();
}
