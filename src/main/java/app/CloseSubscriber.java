/*
 * Empty final implementation of EventSource.Subscriber that declares no members of its own.
 */
package app;

public final class CloseSubscriber implements EventSource.Subscriber {
}
