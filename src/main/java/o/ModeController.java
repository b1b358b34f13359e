package o;

/** Controls the active mode; it can be left. */
public interface ModeController {
    void exitActiveMode();
}
