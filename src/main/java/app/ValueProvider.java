/*
 * Typed value source that also exposes its type and priority and can be reset.
 */
package app;

public interface ValueProvider<Z> {
    Z get();

    Class<Z> getType();

    int getPriority();

    void reset();
}
