/*
 * Mutable holder of a rating, scroll state and flow state, all public and unset at construction.
 */
package o;

public final class SpanState implements ForegroundColorSpan {
    public Rating rating;
    public ScrollState scrollState;
    public FlowState flowState;
}
