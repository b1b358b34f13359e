package com.prirero.android.attendancescanner.ui.container

import o.getSuggestionType
import o.setSelectionRange

class ViewModelStoreProducer(
    private val ownerProducer: () -> getSuggestionType,
) : () -> setSelectionRange {
    /**
     * Calls ownerProducer on each invocation, then returns that owner's viewModelStore.
     */
    override fun invoke(): setSelectionRange {
        return ownerProducer().viewModelStore
    }
}
