package o

import com.prirero.android.models.AppScriptInfo

internal class ScriptCallbackTask(
    private val callback: (String, AppScriptInfo?) -> Unit,
    private val template: ScriptEntry,
    private val properties: ScriptEntry.Payload,
    private val state: StateHolder<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The state is set to false before the callback runs, not after it.
        NoteNavUi.setValue(state, false)
        callback(template.name, properties.value)
    }
}
