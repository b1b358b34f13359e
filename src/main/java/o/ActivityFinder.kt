package o

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext

object ActivityFinder {
    /**
     * Defaults to null, so a composition with no provider falls back to the context search.
     */
    private val LocalActivity: ProvidableCompositionLocal<Activity?> =
        compositionLocalOf { null }

    /**
     * Finds the activity in the current composition
     * Returns null if there is none
     */
    @Composable
    fun findActivity(): Activity? {
        // Try to find the activity from the LocalActivity composition local
        var activity = LocalActivity.current

        // Otherwise, search for it through the context wrappers
        if (activity == null) {
            var context = LocalContext.current
            // Unwraps baseContext layers until one is a Activity. A context that is not a
            // ContextWrapper ends the loop, and the result stays null.
            while (context is ContextWrapper) {
                if (context is Activity) {
                    activity = context
                    break
                }
                context = context.baseContext
            }
        }

        return activity
    }
}
