/*
 * Resolves a view-model store on demand: each call invokes the given owner function and returns
 * the viewModelStore of whatever owner it yields.
 */
package com.prirero.android.offline

import kotlin.jvm.functions.Function0
import androidx.lifecycle.ViewModelStoreOwner as getSuggestionType
import androidx.lifecycle.ViewModelStore as setSelectionRange

class OfflineHomeFragmentViewModelStoreOwner (private val owner: Function0<getSuggestionType>) : Function0<setSelectionRange> {
    override fun invoke(): setSelectionRange {
        return owner.invoke().viewModelStore
    }
}
