/*
 * Marker interface that makes a remote-message notification listener also an audio-channels
 * listener; it adds no members.
 */
package o;

public interface AudioChannelsListener extends RemoteMessageNotification.Listener {
}
