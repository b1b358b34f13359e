/*
 * Reports the names of the available icons and the name of the default icon.
 */
package o;

import java.util.List;

public interface IconChoiceProvider extends RemoteNotification {
    List<String> getAvailableIconNames();

    String getDefaultIconName();
}
