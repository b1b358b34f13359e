package app;

/**
 * The strength an EventSink measures with.
 */
public class EdgeStrength {
}
