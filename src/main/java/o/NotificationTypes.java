package o;

/** Helpers over a o.NotificationController. */
public final class NotificationTypes {
    private NotificationTypes() {
    }

    /** Forgets what the controller has shown, so it may show again. */
    public static void resetState(NotificationController controller) {
        controller.shown = false;
    }
}
