package internal;

/** A notification of a remote message, told to its listeners. */
public interface RemoteMessageNotification {
    interface Listener {
    }
}
