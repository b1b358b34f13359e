package o;

/** Holds the mode controller that ExitActiveModeRunnable tells to leave the active mode (null when none). */
public class FlowableIntervalIntervalSubscriber {
    public ModeController modeController;
}
