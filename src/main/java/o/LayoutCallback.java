package o;

/** A callback of a layout pass. */
public interface LayoutCallback {
}
