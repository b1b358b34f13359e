/*
 * Converts a model of type T into a V, given a SubscriptionContext.
 */
package o;

public interface Transformer<T, V> {
    V transform(T model, SubscriptionContext subscriptionContext);
}
