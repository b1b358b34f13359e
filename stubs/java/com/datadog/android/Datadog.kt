// Stand-in for the monitoring SDK (v1 API), which no registry serves; keeps the set-up and user info here and sends nothing.
package com.datadog.android

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent

object Datadog {
    @Volatile private var initialized = false
    @Volatile private var userInfo: Map<String, Any?> = emptyMap()

    @JvmStatic
    fun initialize(
        context: Context,
        credentials: Credentials,
        configuration: Configuration,
        trackingConsent: TrackingConsent,
    ) {
        initialized = true
    }

    @JvmStatic
    @JvmOverloads
    fun setUserInfo(
        id: String? = null,
        name: String? = null,
        email: String? = null,
        extraInfo: Map<String, Any?> = emptyMap(),
    ) {
        userInfo = extraInfo + mapOf("id" to id, "name" to name, "email" to email)
    }
}
