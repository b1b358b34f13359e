package o;

import common.ServiceLocator;

public class LogSettingsChecker {

  /** Returns true if there are no settings or the setting is enabled. */
  public boolean isEnabled() {
    SettingsProvider settings =
        ServiceLocator.get(SettingsProvider.class);
    return settings == null || settings.isEnabled(LogSetting.ENABLED);
  }

  /** Like {@link #isEnabled()}, and additionally requires the event's type to be 256. */
  public boolean isEnabledFor(LogEvent event) {
    SettingsProvider settings =
        ServiceLocator.get(SettingsProvider.class);
    return (settings == null || settings.isEnabled(LogSetting.ENABLED))
        && event.getType() == 256;
  }
}
