package o;

/** One segment of a media stream. */
public class Segment {
}
