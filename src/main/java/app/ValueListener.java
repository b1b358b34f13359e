/*
 * A callback that receives values of type S. onReset is optional and does nothing by default.
 */
package app;

public abstract class ValueListener<S> {
    public abstract void onValue(S s);

    public void onReset() {
    }
}
