/*
 * Callback that validates the param at the stored index on the owner and then clears the shared
 * state to null, in that order.
 */
package o

import com.prirero.android.attendancescanner.metadata.MetadataParam

internal class ValidateFieldAction(
    private val owner: MetadataFieldValidator,
    private val index: Int,
    private val param: MetadataParam,
    private val state: MutableValue<Int?>
) : () -> Unit {
    override fun invoke() {
        owner.validateField( index, param )
        state.update(null)
    }
}
