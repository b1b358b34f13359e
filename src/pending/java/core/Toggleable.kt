/*
 * Builds a modifier that makes an element clickable and reports a toggle state through semantics.
 * The result is wrapped so an inspector can see the arguments.
 */
package core

import androidx.compose.ui.state.ToggleableState

fun toggleable(
    modifier: Modifier2,
    state: ToggleableState,
    interactionSource: InteractionSource,
    indication: Indication?,
    enabled: Boolean,
    role: Role?,
    onClick: () -> Unit
): Modifier2 {

    // Records the arguments as named values for the inspector
    val inspectorInfo : (info: InspectorInfo) -> Unit = {
        it.properties.elements.add(NamedValue("state", state))
        it.properties.elements.add(NamedValue("enabled", enabled))
        it.properties.elements.add(NamedValue("role", role))
        it.properties.elements.add(NamedValue("interactionSource", interactionSource))
        it.properties.elements.add(NamedValue("indication", indication))
        it.properties.elements.add(NamedValue("onClick", onClick))
    }

    // Only this outer layer wraps the given modifier, because the clickable starts from Modifier2
    // itself. Inspector info is attached only when it is enabled.
    return InspectableValues.inspectable(
        modifier,
        if (InspectableValues.isInspectorInfoEnabled()) inspectorInfo else InspectableValues.noInspectorInfo(),
        Semantics.semantics(
            Clickable.clickable(Modifier2, interactionSource, indication, enabled, role = role, onClick = onClick),
            false
        ) {
            // The semantics block sets the toggleable state to the state passed in.
            ToggleableSemantics.setToggleableState(
                it,
                state = state
            )
        }
    )
}
