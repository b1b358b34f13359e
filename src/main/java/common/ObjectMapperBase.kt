package common

import com.prirero.android.models.AppScriptInfo

/** An app-script list item: its id and the script it runs (ScriptContext). */
abstract class ObjectMapperBase(open val id: String, val scriptInfo: AppScriptInfo?)
