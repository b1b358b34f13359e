package common

import app.Injection
import com.prirero.android.appscripts.AppScriptsExecutor

/** The app's app-script executor. */
fun appScriptsExecutor(): AppScriptsExecutor = Injection.appScriptsExecutor
