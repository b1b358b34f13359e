package o;

/** Turns the bytes of a segment into its values. */
public interface SegmentDeserializer {
}
