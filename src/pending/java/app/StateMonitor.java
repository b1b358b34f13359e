package app;

public interface StateMonitor extends BaseComponent {

    public interface Listener {
        void onStateChanged(boolean state);
    }
}
