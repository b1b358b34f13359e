/*
 * Pairs lists of top and bottom header strings, built through of because the constructor is
 * private; isEmpty is computed once, at construction.
 */
package o

data class HeaderBlocks private constructor(
    val topHeaders: List<String> = emptyList(),
    val bottomHeaders: List<String> = emptyList()
) {

    /** True when both lists are empty. */
    val isEmpty = topHeaders.isEmpty() && bottomHeaders.isEmpty()

    companion object {
        fun of(
            topHeaders: List<String>,
            bottomHeaders: List<String>
        ) = HeaderBlocks(topHeaders, bottomHeaders)
    }
}
