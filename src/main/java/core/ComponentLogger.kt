package core

import android.util.Log
import o.SdkBootstrap

/**
 * The app's monitoring while it runs: start sets the monitoring SDK up (again after a reconnect;
 * a second set-up keeps what the first one registered), and onBackground logs the app leaving the
 * foreground.
 */
class ComponentLogger(private val bootstrap: SdkBootstrap) {

    fun start() {
        bootstrap.initialize()
    }

    fun onBackground(message: String) {
        bootstrap.logger.log(Log.INFO, message)
    }
}
