/*
 * Restart lambda that calls ListItems again with the captured prefix, tint, label color and scope
 * list, passing flags derived from the captured changed value; callerFlags goes unused.
 */
package app

class WordCloudScreen19(
    private val prefix: Prefix,
    private val tintMode: TintMode?,
    private val labelColor: LabelColor?,
    private val innerScope: List<String>,
    private val changed: Int,
) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, callerFlags: Int) {
        // Remaps the stored change flags for the restarted call
        val flags = changed or 1
        // Worked case: changed 0 gives flags 1, both masked values 0, and the passed value 1 and
        // 0xc9249249, which is 1.
        val lowBits = 0x12492492 and flags
        val highBits = 0x24924924 and flags
        WordCloudScreen.ListItems(
            prefix,
            tintMode,
            labelColor,
            innerScope,
            composer,
            flags and 0xc9249249.toInt() or (highBits shr 1 or lowBits) or (lowBits shl 1 and highBits)
        )
    }
}
