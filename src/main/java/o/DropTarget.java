package o;

/** A target of drops. */
public interface DropTarget {
}
