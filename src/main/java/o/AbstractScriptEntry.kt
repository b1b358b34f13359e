package o

import com.prirero.android.models.AppScriptInfo

internal abstract class AbstractScriptEntry(
        open val name: String,
        @JvmField var scriptInfo: AppScriptInfo? = null
) {

    /**
     * Exact, case-sensitive match read through the open name, so subclass overrides apply.
     */
    open fun isNamed(name: String): Boolean = this@AbstractScriptEntry.name == name

    // The base implementation ignores the option and returns this entry unchanged.
    open fun addOption(tag: Any, stream: String): AbstractScriptEntry = this

    /**
     * Returns this entry unchanged unless a subclass overrides it.
     */
    open fun addOption(stream: String): AbstractScriptEntry = this
}
