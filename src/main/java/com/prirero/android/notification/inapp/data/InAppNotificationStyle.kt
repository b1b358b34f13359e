package com.prirero.android.notification.inapp.data

import java.io.Serializable

/** The look of an in-app notification: its image and colours (colour strings; empty keeps the default). */
data class InAppNotificationStyle(
    val image: String?,
    val iconColor: String,
    val textColor: String,
    val backgroundColor: String,
    val buttonTextColor: String?,
    val buttonBackgroundColor: String?
) : Serializable
