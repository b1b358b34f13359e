package o

import app.UserAgentProvider
import java.io.File

/** The client's state: the settings, navs and extras of the downloaded event, merged as they come. One instance for the app. */
class ClientState private constructor() {
    @Volatile
    private var state: Map<String, Any?> = emptyMap()

    fun userAgent(): String = UserAgentProvider.userAgent()

    /** Merges [values] into the state; a key given again takes the new value. */
    @Synchronized
    fun update(values: Map<String, Any?>) {
        state = state + values
    }

    companion object {
        private val instance = ClientState()

        @JvmStatic
        fun getInstance(): ClientState = instance

        /** Whether the device is rooted: an `su` binary stands in one of the usual places. */
        @JvmStatic
        fun isJailbroken(): Boolean =
            listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")
                .any { File(it).exists() }

        /**
         * The entry of the app's encoded call table. The table is not part of this source, so
         * nothing answers here (README "Hidden strings and code").
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>?, key: Int, salt: Int, stamp: Int): Any? = null
    }
}
