/*
 * Subclass of BasePattern that adds no fields or methods of its own.
 */
package o;

public final class EventIndex extends BasePattern {
}
