/*
 * Single boolean query, canDrop, that implementers answer on demand.
 */
package o;

public interface DropCheck {
    boolean canDrop();
}
