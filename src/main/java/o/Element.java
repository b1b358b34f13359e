package o;

/** An element an ElementCollector collects. */
public interface Element {
}
