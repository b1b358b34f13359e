package o;

/** Where a SegmentSource writes what it read. */
public interface SegmentOutput {
}
