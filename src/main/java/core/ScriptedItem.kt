package core

import com.prirero.android.models.AppScriptInfo

/**
 * An item of a scripted list: its id and the app script it runs (ScriptedBlock).
 */
abstract class ScriptedItem(open val id: String, scriptInfo: AppScriptInfo?)
