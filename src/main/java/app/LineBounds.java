package app;

/**
 * The line bounds an EventSink writes a span within.
 */
public class LineBounds {
}
