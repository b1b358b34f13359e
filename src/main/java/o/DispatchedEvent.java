package o;

/** An event dispatched by an EventDispatcher. */
public interface DispatchedEvent {
}
