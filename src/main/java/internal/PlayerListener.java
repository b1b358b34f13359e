package internal;

/** A listener of the player's events. */
public interface PlayerListener {
    /** What a player event is about. */
    final class Info {
    }
}
