package app;

public interface StateHolder {
    void release();

    State getState();

    /** Whether the screen's prompt is shown. */
    androidx.compose.runtime.MutableState<Boolean> getFlag();

    /** Whether a load is running. */
    androidx.compose.runtime.MutableState<Boolean> getLoading();
}
