package com.prirero.android.attendancescanner.ui.container

import androidx.fragment.app.Fragment
import o.getLastReplayedLockedannotations
import o.getSuggestionType
import o.increaseExplicitFactoryCount

class FactoryProducer(
    private val ownerProducer: () -> getSuggestionType,
    private val fragment: Fragment,
) : () -> getLastReplayedLockedannotations.native_onBookmarkMouseUpEvent {
    override fun invoke(): getLastReplayedLockedannotations.native_onBookmarkMouseUpEvent {
        val owner = ownerProducer()
        // Uses the owner's own default factory when it supplies one. Any other owner falls back to
        // the fragment's default factory, so a factory is always returned.
        return (owner as? increaseExplicitFactoryCount)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
