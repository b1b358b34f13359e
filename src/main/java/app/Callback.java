/*
 * A one-method callback that receives a single untyped value.
 */
package app;

public interface Callback {
    void invoke(Object obj);
}
