package com.prirero.android.universalcapture.ui.container

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

/**
 * Supplies the ViewModelStore of the owner produced by [owner].
 * @property owner Produces the ViewModelStoreOwner.
 * @see ViewModelStoreOwner
 */
class ViewModelStoreProvider(private val owner: () -> ViewModelStoreOwner): Function0<ViewModelStore>{
    /**
     * Provides the ViewModelStore of the owner.
     * @return ViewModelStore.
     */
    fun store() : ViewModelStore{
        // The owner lambda runs on every request, so the store belongs to whatever owner it
        // returns at that moment.
        return owner().viewModelStore
    }

    /**
     * Invokes the function body.
     * @return ViewModelStore
     * @see store
     */
    override fun invoke(): ViewModelStore {
        return store()
    }

}
