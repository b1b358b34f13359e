package o;

/** The input a SegmentSource reads from. */
public interface SegmentInput {
}
