/*
 * Supplies the fill colors to offer, a default color, and whether custom picking is allowed.
 */
package o;

public interface FillColorConfiguration extends RemoteMessageNotification {
    boolean customColorPickerEnabled();

    java.util.List<Integer> getAvailableFillColors();

    int getDefaultFillColor();
}
