package o

/**
 * Every callback defaults to a no-op, so implementers override only what they need.
 */
interface LayoutListener : FocusTargetNodeBase {
    fun onValue(value: ValueSource) = Unit

    fun onExtendedValue(value: ExtendedValueSource) = Unit

    fun onNanos(time: Long) = Unit
}
