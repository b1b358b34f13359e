package o

/**
 * scopeRef and index are fixed at creation; only value can be replaced or cleared.
 */
private class InitialValue(
    val scopeRef: ScopeRef,
    val index: Int,
    var value: ValueHolder<Any>?
)
