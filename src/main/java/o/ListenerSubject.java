package o;

/** A subject its listeners observe. */
public class ListenerSubject {
    /** Observes a subject. */
    public interface Listener {
    }
}
