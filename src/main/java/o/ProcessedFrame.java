package o;

/** A frame after processing. */
public class ProcessedFrame {
}
