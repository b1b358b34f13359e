/*
 * Lets a (T) -> Unit function act as a LiveData Observer by forwarding each value to it.
 */
package com.prirero.android.ui.videocall

import androidx.lifecycle.Observer as ValueObserver

private class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) : ValueObserver<T> {

    override fun onChanged(value: T) {
        function(value)
    }
}
