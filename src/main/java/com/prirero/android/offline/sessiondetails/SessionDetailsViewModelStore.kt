/*
 * Looks up a ViewModelStore on demand: each call invokes the owner supplier and returns that
 * owner's current store.
 */
package com.prirero.android.offline.sessiondetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SessionDetailsViewModelStore(
    private val owner: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner().viewModelStore
    }
}
