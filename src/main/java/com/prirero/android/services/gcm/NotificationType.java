/*
 * Maps the wire string of a notification type to an enum constant, with UNDEFINED as the fallback
 * for anything it does not recognize.
 */
package com.prirero.android.services.gcm;

import java.util.Objects;

public enum NotificationType {
    EVEN_REMOVAL("event_removal"),
    LIVE_APP_SCRIPT("live_app_script"),
    DISPLAY_NOTIFICATION("display_notification"),
    IN_APP_NOTIFICATION("in_app_notification"),
    UNDEFINED(null);


    private final String value;

    NotificationType(final String value) {
        this.value = value;
    }

    /**
     * Scans the constants with Objects.equals, so a null input matches UNDEFINED's null value, and
     * any unknown string such as "foo" also yields UNDEFINED.
     */
    public static NotificationType fromValue(String value) {
        NotificationType[] values = values();
        for (NotificationType currValue : values) {
            if (Objects.equals(currValue.value, value)) {
                return currValue;
            }
        }
        return UNDEFINED;
    }

}
