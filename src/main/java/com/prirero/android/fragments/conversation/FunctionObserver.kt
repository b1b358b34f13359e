/*
 * Wraps a function as an Observer whose equality and hash follow that function, so observers
 * wrapping the same function compare equal.
 */
package com.prirero.android.fragments.conversation

import kotlin.jvm.internal.FunctionAdapter

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun hashCode() = functionDelegate.hashCode()

    /**
     * Any FunctionAdapter observer with an equal delegate matches.
     */
    override fun equals(other: Any?) = when {
        other !is Observer<*> -> false
        other !is FunctionAdapter -> false
        else -> functionDelegate == other.functionDelegate
    }
}
