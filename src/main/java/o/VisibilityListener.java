package o;

/**
 * Callback for show and hide events; every method defaults to doing nothing, so implementers
 * override only the ones they need.
 */
public interface VisibilityListener
{
    default void hide() {
    }
    
    default void hide(final boolean b) {
    }
    
    default void show() {
    }
}
