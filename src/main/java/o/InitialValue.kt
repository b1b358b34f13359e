/*
 * Pairs a ScopeRef and an index with a mutable, nullable RuntimeValueHolder; the suppressions let
 * the file reference that restricted Compose type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import androidx.compose.runtime.ValueHolder as RuntimeValueHolder

private class InitialValue(
    val scopeRef: ScopeRef,
    val index: Int,
    var value: RuntimeValueHolder<Any>?
)
