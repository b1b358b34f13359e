/*
 * Provides one shared EMPTY instance whose timestamp and time zone are both null.
 */
package app;

import java.util.TimeZone;

final class TimeSettings {
    static final TimeSettings EMPTY = new TimeSettings();
    final java.lang.Long timestamp = null;
    final TimeZone timeZone = null;

    private TimeSettings() {
    }
}
