/*
 * A reference offering one cleanUp call with no arguments or result.
 */
package app;

public interface TrackedReference {
    void cleanUp();
}
