/*
 * Holds a named action's JSON parameters with optional title, description and script info, passing
 * an empty sequence and null to BaseAction.
 */
package actions

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.models.AppScriptInfo

data class AppScriptAction(
    override val name: String,
    override val params: JsonNode,
    val title: String?,
    val description: String?,
    val scriptInfo: AppScriptInfo?
) : BaseAction(name, emptySequence(), params, null)
