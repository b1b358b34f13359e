/*
 * Adapts FieldStateSource into composable providers. Both methods ignore interactionSource and
 * return primaryState or secondaryState for the enabled and error flags.
 */
package o

import androidx.compose.runtime.Composable

public interface StateProvider : FieldStateSource {

    @Composable
    public fun providePrimary(enabled: Boolean, isError: Boolean, interactionSource: InteractionStates): State2<StateValue> {
        return primaryState(enabled, isError)
    }

    @Composable
    public fun provideSecondary(enabled: Boolean, isError: Boolean, interactionSource: InteractionStates): State2<StateValue> {
        return secondaryState(enabled, isError)
    }
}
