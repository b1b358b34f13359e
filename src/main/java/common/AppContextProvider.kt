package common

import android.app.Application

/** The running application, for code that has no context of its own. */
object AppContextProvider {

    @JvmStatic
    fun getInstance(): Application = MainApplication.instance

    @JvmStatic
    fun context(): Application = getInstance()

    /** The entry of the app's encoded-value table, as [MainApplication.dispatch] answers it. */
    @JvmStatic
    fun dispatch(args: Array<Any?>?, key: Int, salt: Int, stamp: Int): Any? = MainApplication.dispatch(args, key, salt, stamp)
}
