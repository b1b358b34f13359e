/*
 * Marker interface that extends DropTarget without adding any members.
 */
package o;

public interface ExtendedDropTarget extends DropTarget {
}
