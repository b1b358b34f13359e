/*
 * Gives the ViewModelStore of whichever owner ownerProducer returns, calling the producer anew on
 * every request.
 */
package com.prirero.android.attendancescanner.ui.container

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
