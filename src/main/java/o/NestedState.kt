/*
 * A sealed state type with two cases: Empty, and Wrapper holding one Empty.
 */
package o

sealed class NestedState : BaseState() {
    
    class Empty : NestedState()
    
    class Wrapper(@JvmField val wrapped: Empty) : NestedState()
}
