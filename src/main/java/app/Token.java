package app;

/**
 * A token an EventSink is told about.
 */
public class Token {
}
