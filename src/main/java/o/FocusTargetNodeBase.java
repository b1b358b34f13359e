package o;

/** The base role of a node that samples values. */
public interface FocusTargetNodeBase {
}
