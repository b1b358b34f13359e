/*
 * A view that can be closed through its single method.
 */
package app;

public interface ClosableView {
    void close();
}
