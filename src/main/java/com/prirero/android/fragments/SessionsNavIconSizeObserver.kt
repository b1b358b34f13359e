/*
 * Adapts a one-argument lambda to the lifecycle Observer interface: each changed value is
 * forwarded to the lambda, and equality and hash code come from that same lambda.
 */
package com.prirero.android.fragments

import androidx.lifecycle.Observer as ChangeObserver
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class SessionsNavIconSizeObserver(private val callback: (Any?) -> Unit) : ChangeObserver<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback(value)
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean {
        // A match needs another Observer that is also a FunctionAdapter wrapping an equal
        // function, so two wrappers around one lambda compare equal.
        if (other is ChangeObserver<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }
}
