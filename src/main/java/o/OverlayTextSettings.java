/*
 * Declares accessors for a default overlay text and whether it repeats.
 */
package o;

public interface OverlayTextSettings extends RemoteMessageNotification {
    String getDefaultOverlayText();

    boolean getDefaultRepeatOverlayTextSetting();
}
