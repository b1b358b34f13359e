/*
 * Declares three ways to get a ToggleValue state from a ToggleableState and a Composer, two of
 * them also taking a boolean flag.
 */
package o;

import androidx.compose.ui.state.ToggleableState;

public interface ToggleableStateValues
{
    State2<ToggleValue> rememberState(final ToggleableState p0, final Composer p1);
    
    State2<ToggleValue> rememberStateWithFlag(final boolean p0, final ToggleableState p1, final Composer p2);
    
    State2<ToggleValue> rememberStateWithInverseFlag(final boolean p0, final ToggleableState p1, final Composer p2);
}
