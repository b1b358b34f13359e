package app;

/** An override of the mode for every device. */
public interface GlobalModeOverride {
    int getMode();
}
