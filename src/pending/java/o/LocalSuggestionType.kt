package o

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView

object LocalSuggestionType {
    /**
     * The null default marks "not provided", which sends suggestionType() to the view-hierarchy
     * fallback.
     */
    private val suggestionTypeLocal = compositionLocalOf<SuggestionType?> { null }

    // Falls back to walking up the view hierarchy when no value is provided.
    @Composable
    fun suggestionType(): SuggestionType? = suggestionTypeLocal.current
        ?: generateSequence(LocalView.current, ParentViewGetter)
            .mapNotNull(ViewStoreOwnerGetter)
            .firstOrNull()
}
