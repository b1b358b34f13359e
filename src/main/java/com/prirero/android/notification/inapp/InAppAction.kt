package com.prirero.android.notification.inapp

import java.io.Serializable

/** What tapping an in-app notification's button does; by default nothing. */
class InAppAction(val onAction: () -> Unit = {}) : Serializable
