package o;

/** Shows the app's notifications; o.NotificationTypes resets what it has shown. */
public class NotificationController {
    boolean shown;
}
