package core;

/** The app lock as the screens shown over the app see it. */
public interface AppLock {

    /** Told once the screen that sets the code has been closed. */
    interface Listener {
        void onSetLockDismissed();
    }
}
