/*
 * Starts and queries pre-capture, and Callback reports success as a boolean.
 */
package o;

public interface PreCaptureController {

    void startPreCapture();

    boolean isPreCaptureActive();

    interface Callback {
        void onResult(boolean success);
    }
}
