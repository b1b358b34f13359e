/*
 * Composable lambda that calls ModalSheetLayout.scrim with the captured color, action and flag,
 * plus a changed mask rebuilt from mask.
 */
package app

import kotlin.jvm.internal.Lambda

class ModalSheetLayout7(
    private val color: Long,
    private val action: () -> Unit,
    private val flag: Boolean,
    private val mask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        val id = color
        val onClick = action
        val loading = flag
        val updateChangedFlags = mask or 1
        // regroups the per-parameter bits of the changed mask
        val low = 0x12492492 and updateChangedFlags
        val high = 0x24924924 and updateChangedFlags
        // Each low bit becomes low OR high and each high bit becomes low AND high. For example,
        // mask 4 gives 5, low 0 and high 4, so the result is 1 or 2 = 3.
        ModalSheetLayout.scrim(
            id,
            onClick,
            loading,
            composer,
            (updateChangedFlags and 0xc9249249.toInt()) or (high shr 1 or low) or (low shl 1 and high)
        )
    }
}
