package app;

/** The state of an expandable toggle: whether it is expanded, and whether it is ready. */
public class ToggleState {
    public boolean expanded;
    private boolean ready;

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
