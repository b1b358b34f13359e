/*
 * Single-method source that delivers values of T to a consumer accepting T or a supertype.
 */
package o;

public interface ValueConsumerSource<T> {
    void receive(ValueConsumer<? super T> consumer);
}
