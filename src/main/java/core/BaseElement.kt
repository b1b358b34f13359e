package core

import com.prirero.android.models.AppScriptInfo

/** An app-script element: its id and the script it runs (TagElement passes none). */
abstract class BaseElement(open val id: String, val scriptInfo: AppScriptInfo?)
