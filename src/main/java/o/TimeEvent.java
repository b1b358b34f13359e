package o;

/** A tick of time that o.NotificationConsumer receives. */
public class TimeEvent {
}
