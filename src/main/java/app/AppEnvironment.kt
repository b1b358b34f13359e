package app

import android.content.Context

/**
 * Where the app runs; Injection.appEnvironment holds the one in force, which [ENV] gives.
 */
interface AppEnvironment {
    fun context(): Context

    /** Whether the device is rooted. */
    val isJailbroken: Boolean

    companion object {
        @JvmStatic
        val ENV: AppEnvironment
            get() = Injection.appEnvironment
    }
}
