package app;

/**
 * The policy used when none is given; it adds nothing to the interface.
 */
final class DefaultPolicy implements Policy {
}
