package com.prirero.android.services.gcm.content;

/** The content of an in_app_notification push: a message shown as an in-app banner. */
public class InAppNotificationContent extends NotificationContent<DisplayMessageContent.MessageData> {
}
