/*
 * Subscriber to the event hub that receives each Payload through one callback.
 */
package app;

public interface PayloadSubscriber extends EventHub.Subscriber {
    void onPayload(Payload payload);
}
