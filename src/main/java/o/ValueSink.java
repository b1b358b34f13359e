package o;

/**
 * A sink interface that accepts a value.
 *
 * @param <T> Value type to be received.
 */
public interface ValueSink<T> {

  /**
   * Sink.
   *
   * @param value Value to be sent from source to sink.
   */
  void accept(T value);
}
