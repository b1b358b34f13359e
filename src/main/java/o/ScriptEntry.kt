package o

import com.prirero.android.models.AppScriptInfo

/** A named script entry of a click task (ScriptCallbackTask); its payload carries the script it runs. */
class ScriptEntry(@JvmField val name: String) {
    class Payload(@JvmField val value: AppScriptInfo?)
}
