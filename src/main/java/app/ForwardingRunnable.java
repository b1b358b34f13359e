/*
 * Runnable that hands a stored pair to a ValuePairConsumer: each run reads first and second from
 * the properties object at that moment and passes them to target.accept.
 */
package app;

import o.ValuePairConsumer;

public final class ForwardingRunnable implements Runnable
{
    public final ValuePairConsumer.Properties properties;
    public final ValuePairConsumer target;

    @Override
    public final void run() {
        final ValuePairConsumer target = this.target;
        final ValuePairConsumer.Properties properties = this.properties;
        target.accept(properties.first, properties.second);
    }
    
    public ForwardingRunnable(final ValuePairConsumer.Properties properties, final ValuePairConsumer target) {
        this.properties = properties;
        this.target = target;
    }
}
