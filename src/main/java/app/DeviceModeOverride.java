package app;

/** An override of the mode for one device. */
public interface DeviceModeOverride {
    int getMode();
}
