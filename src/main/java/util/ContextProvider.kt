package util

import android.content.Context
import common.MainApplication

/** The application's context for code that holds none. */
object ContextProvider {
    @JvmStatic
    fun getContext(): Context = MainApplication.appContext()
}
