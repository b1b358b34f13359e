package o;

/** An event that a ProcessorHolder's processor replays. */
public class ProcessorEvent {
}
