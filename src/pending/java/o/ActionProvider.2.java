package o;

public interface ActionProvider {

    /**
     * Callers get the listener on which to invoke onAction.
     */
    Listener getListener();

    interface Listener {
        void onAction();
    }
}
