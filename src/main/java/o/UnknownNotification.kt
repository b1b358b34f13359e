/*
 * Logs a push notification of unrecognised type, using a key that defaults to the Bundle's string
 * form.
 */
package o

import android.os.Bundle

class UnknownNotification(bundle: Bundle, private val key: String = bundle.toString()) : PushNotification() {

    override fun process() {
        AppLog.log("Unknown notification type. GCM data: $key")
    }
}
