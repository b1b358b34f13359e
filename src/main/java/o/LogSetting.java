package o;

/** A setting of the log. */
public enum LogSetting {
    ENABLED
}
