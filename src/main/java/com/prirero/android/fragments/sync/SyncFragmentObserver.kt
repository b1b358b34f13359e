package com.prirero.android.fragments.sync

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to an Observer; equality follows the wrapped function.
internal class SyncFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?): Unit = function.invoke(value)
    override fun getFunctionDelegate() = function
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter wrapping the same function counts as equal,
        // and hashCode agrees with this.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }
    override fun hashCode() = functionDelegate.hashCode()

}
