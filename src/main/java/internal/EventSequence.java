package internal;

/** The order the player's events are delivered in. */
public final class EventSequence {
}
