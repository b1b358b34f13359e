/*
 * Single-method callback with no arguments, so an implementation can be a lambda.
 */
package o;

public interface PageEventListener {
    void onPageEvent();
}
