package common

import android.app.Application

/**
 * The app's data calculated from the active event (for example its menu), kept for the running
 * app: [instance] is the stored map, [store] replaces it.
 */
class AppStorage private constructor(val applicationContext: Application) {

    @Volatile
    var instance: Map<String, Any> = emptyMap()
        private set

    fun store(data: Map<String, Any>) {
        instance = data
    }

    companion object {
        @Volatile
        private var shared: AppStorage? = null

        @JvmStatic
        fun getInstance(): AppStorage =
            shared ?: synchronized(this) {
                shared ?: AppStorage(MainApplication.getInstance()).also { shared = it }
            }
    }
}
