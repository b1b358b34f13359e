package o

import com.prirero.android.models.AppScriptInfo

/** An app-script list item built from an id and the script it runs; each item tells its id. */
abstract class AppScriptItem(id: String, scriptInfo: AppScriptInfo?) {
    abstract fun itemId(): String
}
