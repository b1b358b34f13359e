/*
 * Defines a closed set of three singleton fragment kinds.
 */
package o

sealed class FragmentKind {
    object First : FragmentKind()
    object Second : FragmentKind()
    object Third : FragmentKind()
}
