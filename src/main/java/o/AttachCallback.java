/*
 * Event carrying a target, an integer code and an enabled flag, delivered to listeners through
 * invoke.
 */
package o;

public final class AttachCallback implements ListenerDispatcher.Event {
   public final StateListener.Target target;
   public final int code;
   public final boolean enabled;

   public AttachCallback(StateListener.Target target, int code, boolean enabled) {
      this.target = target;
      this.code = code;
      this.enabled = enabled;
   }

   @Override
   public final void invoke(Object listener) {
      // Any listener passed here must be a StateListener, or the cast throws ClassCastException.
      StateListener stateListener = (StateListener) listener;
   }
}
