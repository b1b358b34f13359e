package core

import android.app.Application
import app.UserAgentProvider
import common.MainApplication

/** The running application, as the web view reads it. */
object App {
    @JvmStatic
    fun getInstance(): Application = MainApplication.getInstance()

    /** The user agent the app's own requests send. */
    @JvmStatic
    fun userAgent(): String = UserAgentProvider.userAgent()
}
