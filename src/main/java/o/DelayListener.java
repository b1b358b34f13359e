package o;

/**
 * Told by DelayHandler when its delay has run out.
 */
public interface DelayListener {
    void onDelayFinished();
}
