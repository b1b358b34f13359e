package o;

/**
 * An interface holding information on available and preselected colors.
 */
public interface MuteForcedInfo extends RemoteMessageNotification {

  /**
   * @return A list of available colors.
   */
  java.util.List<Integer> getAvailableColors();

  /**
   * @return Default color.
   */
  int getDefaultColor();

  /**
   * @return <code>true</code> if the color may be customized to an arbitrary one.
   */
  boolean customColorPickerEnabled();

  /**
   * Builder step for the default color. It returns T so calls can be chained.
   */
  interface DefaultColorSetter<T> extends RemoteMessageNotification.ConfigurationBuilder<T> {

    T setDefaultColor(int defaultColor);
  }
}
