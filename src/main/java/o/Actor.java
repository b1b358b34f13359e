package o;

/** What a text binding is attached to. */
public interface Actor {
}
