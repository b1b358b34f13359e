/*
 * Declares an EventDispatcher listener that receives a DispatchedEvent through onEvent.
 */
package o;

public interface LineSpacingCallback extends EventDispatcher.Listener {
    void onEvent(DispatchedEvent event);
}
