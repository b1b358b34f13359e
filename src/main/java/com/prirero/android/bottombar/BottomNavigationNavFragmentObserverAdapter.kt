/*
 * Adapts a plain Kotlin function to a lifecycle Observer so a lambda can be registered where an
 * Observer is expected.
 */
package com.prirero.android.bottombar

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as an [Observer]; equality follows the wrapped function.
 */
private class BottomNavigationNavFragmentObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    /**
     * Two adapters built around the same lambda compare equal, so either can identify the
     * registered observer.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.functionDelegate else false
}
