/*
 * Tracks an on/off flag and reports active only when enabled, rotation is 0 and a RotationPlugin
 * was found at construction.
 */
package o;

public class RotationGate {
    /**
     * Computed once in the constructor, so isActive never queries the PluginHost again.
     */
    private final boolean hasTarget;
    private boolean enabled = false;

    public void enable() {
        this.enabled = true;
    }

    public void disable() {
        this.enabled = false;
    }

    public boolean isActive(int screenRotation) {
        return this.enabled && screenRotation == 0 && this.hasTarget;
    }

    public RotationGate(PluginHost pluginHost) {
        this.hasTarget = pluginHost.getPlugin(RotationPlugin.class) != null;
    }
}
