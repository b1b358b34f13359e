/*
 * Performs the same steps as ValidateFieldAction: validate the stored param by its index, then
 * reset the shared nullable state to null.
 */
package o

import com.prirero.android.attendancescanner.metadata.MetadataParam

internal class ValidateFieldAltAction(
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
