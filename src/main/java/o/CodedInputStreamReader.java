package o;

/**
 * A reader of the downstream values a FilteringParserDelegate gives.
 */
public interface CodedInputStreamReader<T> {
}
