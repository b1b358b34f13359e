/*
 * A callback with a single method that receives the exception raised.
 */
package o;

public interface ErrorListener {
    void onError(Exception exception);
}
