package app;

public class ModeResolver {
    public int resolveMode(String filterString, final DeviceInfo info) {
        GlobalModeOverride node = GlobalOverrides.get(GlobalModeOverride.class);
        if (node != null) {
            return node.getMode();
        }
        DeviceModeOverride installedActivityNodes = DeviceOverrides.forDevice(filterString, info).get(DeviceModeOverride.class);
        if (installedActivityNodes != null) {
            return installedActivityNodes.getMode();
        }
        return 3;
    }
}
