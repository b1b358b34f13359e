package app;

/**
 * The context of a fold, with its markers (EventSink.onTokenMarked).
 */
public class FoldContext {
    public static class Marker {
    }
}
