package o;

/** The elements of a modifier, and the listener told of them. */
public interface ModifierElements {
    interface Listener {
    }
}
