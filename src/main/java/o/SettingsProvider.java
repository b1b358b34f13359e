package o;

/** Tells which log settings are on. */
public interface SettingsProvider {
    boolean isEnabled(LogSetting setting);
}
