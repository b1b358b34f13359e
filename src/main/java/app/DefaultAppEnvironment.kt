package app

import android.content.Context
import common.MainApplication
import java.io.File

/** The environment of a normal start: the running application, on this device. */
object DefaultAppEnvironment : AppEnvironment {
    override fun context(): Context = MainApplication.context

    override val isJailbroken: Boolean
        get() = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }
}
