/*
 * Task that clears a boolean state, then passes the entry name and payload value to the callback.
 */
package o

import androidx.compose.runtime.MutableState as StateHolder
import com.prirero.android.models.AppScriptInfo

internal class ScriptCallbackTask(
    private val callback: (String, AppScriptInfo?) -> Unit,
    private val template: ScriptEntry,
    private val properties: ScriptEntry.Payload,
    private val state: StateHolder<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Cleared first, so the callback already sees false.
        state.value = false
        callback(template.name, properties.value)
    }
}
