/*
 * Pairs an enabled flag with an integer and offers a shared default that is disabled with value
 * zero.
 */
package ui

class Options(
    val enabled: Boolean,
    val value: Int,
) {

    companion object {
        @JvmField
        val DEFAULT = Options(
            enabled = false,
            value = 0,
        )
    }
}
