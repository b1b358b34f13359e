package o;

/**
 * A listener a DefaultFlagTarget is observed by.
 */
public interface Listener {
}
