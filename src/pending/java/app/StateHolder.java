package app;

public interface StateHolder {
    void release();

    State getState();
}
