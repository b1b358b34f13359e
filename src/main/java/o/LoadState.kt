/*
 * A closed set of four singleton load states, so a when over them can be exhaustive.
 */
package o

sealed class LoadState() {
    object Idle     : LoadState()
    object Loading  : LoadState()
    object Ready    : LoadState()
    object Failed   : LoadState()
}
