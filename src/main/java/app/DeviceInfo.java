package app;

/** What is known of a device (a camera) that its overrides are looked up by. */
public interface DeviceInfo {
}
