package o

import com.prirero.android.models.AppScriptInfo

/** A request of the app-script screens: its id and the script it runs, if any. */
abstract class AppScriptRequestBase(open val id: String, open val info: AppScriptInfo?)
