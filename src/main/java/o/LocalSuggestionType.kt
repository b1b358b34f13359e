package o

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner

object LocalSuggestionType {
    /**
     * The null default marks "not provided", which sends suggestionType() to the view-hierarchy
     * fallback.
     */
    private val suggestionTypeLocal = compositionLocalOf<ViewModelStoreOwner?> { null }

    // Falls back to walking up the view hierarchy when no value is provided.
    @Composable
    fun suggestionType(): ViewModelStoreOwner? = suggestionTypeLocal.current
        ?: generateSequence(LocalView.current, ParentViewGetter)
            .mapNotNull(ViewStoreOwnerGetter)
            .firstOrNull()
}
