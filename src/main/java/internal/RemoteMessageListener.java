/*
 * Names RemoteMessageNotification.Listener under its own type, adding no members.
 */
package internal;

public interface RemoteMessageListener extends RemoteMessageNotification.Listener {
}
