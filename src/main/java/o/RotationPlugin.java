package o;

/** The plugin a RotationGate needs. */
public interface RotationPlugin {
}
