/*
 * Restart lambda that calls QnaPanel.header again with the stored resolver and enabled value. It
 * first forces the lowest bit of changed on and then remaps paired bits.
 */
package app

class HeaderRestart(
    private val resolver: Resolver,
    private val enabled: Boolean,
    private val changed: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(o1: Any?, o2: Any?) {
        val composer = o1 as Composer
        // Re-invokes the header with the changed flags adjusted for a restart.
        val flags = changed or 1
        val lowBits = 0x12492492 and flags
        val highBits = 0x24924924 and flags
        // Masked bits pass through unchanged, and each high-mask bit moves down one place.
        // Example: changed = 4 gives flags 5 and argument 3, while changed = 6 gives flags 7 and
        // argument 7.
        QnaPanel.header(
            resolver, enabled, composer,
            (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
        )
    }
}
