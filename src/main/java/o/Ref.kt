/*
 * Sealed reference cases: one unset singleton, three wrapping a Long.
 */
package o

sealed class Ref {
    object Unset : Ref()
    class Pointer(val address: Long) : Ref()
    class Handle(internal val value: Long) : Ref()
    class Weak(internal val value: Long) : Ref()
}
