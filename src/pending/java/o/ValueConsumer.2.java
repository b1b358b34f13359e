package o;

public interface ValueConsumer<T> {
  void accept(T value);
}
