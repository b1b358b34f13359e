/*
 * Adapts a source and target pair into an event dispatcher handler, forwarding each event to the
 * receiver as a request that carries the callback and the source's arguments.
 */
package internal;

public final class ForwardingHandler implements EventDispatcher.Handler {
   public final ForwardSource source;
   public final ForwardTarget target;

   /**
    * The receiver must be a ForwardReceiver, otherwise the cast throws ClassCastException.
    */
   @Override
   public final void handle(Object receiver, HandlerCallback callback) {
      ForwardSource currentSource = this.source;
      ForwardTarget currentTarget = this.target;
      ((ForwardReceiver)receiver).forward(currentTarget, new ForwardReceiver.Request(callback, currentSource.arguments));
   }

   public ForwardingHandler(ForwardSource source, ForwardTarget target) {
      this.source = source;
      this.target = target;
   }
}
