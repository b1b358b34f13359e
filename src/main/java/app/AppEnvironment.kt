package app

import android.content.Context

/**
 * Where the app runs; Injection.appEnvironment holds the one in force.
 */
interface AppEnvironment {
    fun context(): Context

    /** Whether the device is rooted. */
    val isJailbroken: Boolean
}
