/*
 * Returns the owner's ViewModelStore, calling the owner function anew on each invoke rather than
 * at construction.
 */
package com.prirero.android.ui.videocall

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(private val owner: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore = owner().viewModelStore
}
