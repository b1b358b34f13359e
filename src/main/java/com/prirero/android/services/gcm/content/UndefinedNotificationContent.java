package com.prirero.android.services.gcm.content;

/** The content of a push whose notification_type is missing or unknown. */
public class UndefinedNotificationContent extends NotificationContent<NotificationContent.NotificationData> {
}
