/*
 * Abstract base with only a package-private constructor, so subclasses must live in this package.
 */
package o;

public abstract class SpanEventSimCarrier {
    SpanEventSimCarrier() {
    }
}
