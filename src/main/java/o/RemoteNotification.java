package o;

/** A notification sent from a remote. */
public interface RemoteNotification {
}
