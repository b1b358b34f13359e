package o;

/** What a subscription hands a o.Transformer along with the model it transforms. */
public interface SubscriptionContext {
}
