/*
 * Runs an app script, preferring a local result, and maps its first non-null outcome through the
 * object mapper. Unless that outcome is a map with "ok" set to true, it is stored in the named
 * field of each matching list entry.
 */
package o

import com.prirero.android.models.AppScriptInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

internal suspend fun ScreenModel.runAppScript(
    appScriptInfo: AppScriptInfo,
    eventSubType: String,
    storeFieldName: String
) {
    val appScriptsExecutor = this.appScriptsExecutor
    val typeReference = ObjectTypeReference()

    // A non-null local result is used as is; otherwise emitAppScriptFlow runs only when the flow
    // is collected.
    val localResult =
        appScriptsExecutor.localAppScriptsExecutor.executeAppScriptFlowLocally(appScriptInfo)
    appScriptsExecutor.espressoIdlingResource
    val appScriptFlow = localResult?.let { flowOf(it) }
        ?: flow<Any?> { emit(emitAppScriptFlow(appScriptInfo, appScriptsExecutor)) }

    // Upstream script failures become a value via handleAppScriptError. Later failures are only
    // logged, so firstOrNull gives null and nothing is stored.
    appScriptFlow
        .catch { throwable ->
            appScriptsExecutor.espressoIdlingResource
            emit(handleAppScriptError(throwable))
        }
        .onEach { appScriptsExecutor.espressoIdlingResource }
        .mapNotNull { it }
        .let { MappingFlow(it, typeReference) }
        .onEach { appScriptsExecutor.espressoIdlingResource.decrement() }
        .flowOn(appScriptsExecutor.dispatcher)
        .catch { ErrorLogger.logMessage("Error $it") }
        .firstOrNull()
        ?.let { result ->
            // Anything but a map with "ok" = true is stored on the entries of the given sub type
            if (result !is Map<*, *> || result["ok"] != true) {
                val currentState = this.currentState()
                // For example, with eventSubType "a", only entries whose subType is "a" get
                // storeFieldName set to result; the others stay unchanged.
                val updatedListState = this.currentState().items.map { record ->
                    if (record.subType() == eventSubType) {
                        record.withField(storeFieldName, result)
                    } else record
                }
                // All other state fields come from the snapshot taken above.
                updateState(
                    currentState.copy(items = updatedListState)
                )
            }
        }
}
