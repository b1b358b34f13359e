package o;

/** An event that reports a status. */
public class StatusEvent {
}
