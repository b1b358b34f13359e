package com.prirero.android.fragments

import common.ChangeObserver
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class SessionsNavIconSizeObserver(private val callback: (Any?) -> Unit) : ChangeObserver<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback(value)
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
    override val functionDelegate: Function<*>
        get() = callback

    override fun equals(other: Any?): Boolean {
        if (other is ChangeObserver<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }
}
