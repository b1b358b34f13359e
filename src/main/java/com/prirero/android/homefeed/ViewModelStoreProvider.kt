/*
 * Resolves the owner through the given function on each call, then returns its viewModelStore.
 */
package com.prirero.android.homefeed

import androidx.lifecycle.ViewModelStore as ModelStore
import androidx.lifecycle.ViewModelStoreOwner as StoreOwner

class ViewModelStoreProvider(private val ownerProvider: () -> StoreOwner) : () -> ModelStore {
    override fun invoke(): ModelStore = ownerProvider().viewModelStore
}
