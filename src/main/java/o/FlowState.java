package o;

/** A flow position held by a span's state. */
public class FlowState {
}
