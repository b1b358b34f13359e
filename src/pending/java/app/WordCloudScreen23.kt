/*
 * Restart lambda that calls Header again with the captured prefix and label color. It passes flags
 * built from the captured changed value with bit 0 forced on, and callerFlags is ignored.
 */
package app

class WordCloudScreen23(
    private val prefix: Prefix,
    private val labelColor: LabelColor?,
    private val changed: Int,
) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, callerFlags: Int) {
        // Remaps the stored change flags for the restarted call
        val flags = changed or 1
        val lowBits = 0x12492492 and flags
        val highBits = 0x24924924 and flags
        WordCloudScreen.Header(
            prefix,
            labelColor,
            composer,
            flags and 0xc9249249.toInt() or (highBits shr 1 or lowBits) or (lowBits shl 1 and highBits)
        )
    }
}
