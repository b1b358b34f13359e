package common

import android.content.Context
import javax.inject.Provider

/** The running application's context, for code that has no context of its own. */
object AppContextHolder {
    val contextProvider: Provider<Context> = Provider { MainApplication.instance }
}
