/*
 * Adapts a plain function to a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two adapters around the same function instance compare equal and hash alike.
 */
package com.prirero.android.fragments

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is kotlin.jvm.internal.FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }
}
