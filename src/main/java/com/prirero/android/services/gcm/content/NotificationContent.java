/*
 * Base type for push notification payloads, which Jackson deserializes polymorphically. The
 * "notification_type" property picks the subclass from the @JsonSubTypes names. Because the type
 * info is visible, the same value also reaches setNotificationTypePersistent, which converts it to
 * a NotificationType. A missing or unlisted name falls back to UndefinedNotificationContent. The
 * "data" object is bound to the subclass's type argument D, and the event and person ids come from
 * TargetEventInfo.
 */
package com.prirero.android.services.gcm.content;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.prirero.android.models.TargetEventInfo;
import com.prirero.android.services.gcm.NotificationType;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonTypeInfo(
        visible = true,
        include = JsonTypeInfo.As.PROPERTY,
        use = JsonTypeInfo.Id.NAME,
        property = NotificationContent.NOTIFICATION_TYPE_PROPERTY_NAME,
        defaultImpl = UndefinedNotificationContent.class
)
@JsonSubTypes({
        // These names match the strings in NotificationType, so the chosen subclass and the stored
        // enum agree. A name added here needs a matching constant, or notificationType becomes
        // UNDEFINED.
        @JsonSubTypes.Type(name = "event_removal", value = EventRemovalContent.class),
        @JsonSubTypes.Type(name = "live_app_script", value = LiveAppScriptContent.class),
        @JsonSubTypes.Type(name = "display_notification", value = DisplayMessageContent.class),
        @JsonSubTypes.Type(name = "in_app_notification", value = InAppNotificationContent.class),
})
public class NotificationContent<D extends NotificationContent.NotificationData> extends TargetEventInfo {
    public static final String NOTIFICATION_TYPE_PROPERTY_NAME = "notification_type";

    NotificationType notificationType;

    @JsonIgnore
    public NotificationType getNotificationType() {
        return notificationType;
    }

    @JsonProperty(NOTIFICATION_TYPE_PROPERTY_NAME)
    void setNotificationTypePersistent(String notificationType)
    {
        this.notificationType = NotificationType.fromValue(notificationType);
    }

    D data;

    public D getData() {
        return data;
    }

    @JsonProperty("data")
    void setData(D data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "NotificationContent{" +
                "notificationType=" + notificationType +
                ", data=" + data +
                ", eventId=" + getEventId() +
                ", personId=" + getPersonId() +
                '}';
    }

    public static class NotificationData {
        @Override
        public String toString()
        {
            return "NotificationData{}";
        }
    }
}
