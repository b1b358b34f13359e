package o;

/**
 * Declares no members of its own; it only extends ValueSource.
 */
public interface ExtendedValueSource extends ValueSource {
}
