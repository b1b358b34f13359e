/*
 * Empty marker extending Compose's Modifier.Element, flagged deprecated in favour of
 * FocusEventModifierNode.
 */
package o;

import androidx.compose.ui.Modifier;

@kotlin.Deprecated(message = "Use FocusEventModifierNode instead")
public interface FocusEventModifier extends Modifier.Element {
}
