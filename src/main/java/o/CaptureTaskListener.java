package o;

/** Told of a capture task when the ListenerTask that carries it runs. */
public interface CaptureTaskListener {
    void onCaptureTask(CaptureTaskBase task);
}
