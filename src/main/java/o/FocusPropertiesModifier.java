/*
 * Empty marker extending Compose's Modifier.Element, flagged deprecated in favour of
 * Modifier.focusProperties().
 */
package o;

import androidx.compose.ui.Modifier;

@kotlin.Deprecated(message = "Use Modifier.focusProperties() instead")
public interface FocusPropertiesModifier extends Modifier.Element {
}
