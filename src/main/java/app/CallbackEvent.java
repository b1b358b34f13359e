package app;

/**
 * What a FloatingActionButtonCallbacks.Callback receives.
 */
public class CallbackEvent {
}
