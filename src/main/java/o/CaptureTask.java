package o;

/** A camera capture task, delivered to its listener by a ListenerTask. */
public class CaptureTask extends CaptureTaskBase {
}
