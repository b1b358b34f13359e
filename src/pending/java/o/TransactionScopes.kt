/*
 * Keeps a per-thread stack of write and read callback pairs: runWithScopes finds or creates the
 * current thread's stack, pushes its pair, runs the block and pops the pair afterwards, so nested
 * calls see the innermost pair on top.
 */
package o

val intHolder = ThreadLocalHolder<Int>()
val scopeHolder = ThreadLocalHolder<PairStack<Pair<(DerivedState<*>)->Unit, (DerivedState<*>)->Unit>>>()

fun <T> lazyState(calculation:()->T):State2<T> = LazyDeferred(calculation)
inline fun <R> runWithScopes(
        noinline onValueWrite: (State2<*>) -> Unit,
        noinline onState2ValueRead: (State2<*>) -> Unit,
        block: () -> R
) {
    // Look up the current thread's stack in the holder's per-thread map
    val map = scopeHolder.map.get() as ThreadMap
    val index = map.find(Thread.currentThread().id)
    @Suppress("UNCHECKED_CAST")
    var s = (if (index >= 0) map.values[index] else null)
            as PairStack<Pair<(DerivedState<*>)->Unit, (DerivedState<*>)->Unit>>?
    if (s == null) {
        s = PairStack<Pair<(DerivedState<*>)->Unit, (DerivedState<*>)->Unit>>(
            arrayOfNulls<Pair<(DerivedState<*>)->Unit, (DerivedState<*>)->Unit>>(16)
        )
        scopeHolder.set(s)
    }

    val pair = Pair(onValueWrite, onState2ValueRead)
    s.push(pair)
    try {
        block()
    } finally {
        // Runs in finally so the pair is removed even when block throws; removing the last index
        // undoes exactly this call's push.
        s.removeAt(s.size - 1)
    }
}
