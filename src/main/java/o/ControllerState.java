package o;

/** The state a StateController gives. */
public interface ControllerState {
}
