/*
 * Remembers a ViewActionBinding for the current Android view.
 */
package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
fun repeatUntil(
    title: Title,
    action: Action,
    options: Options,
) {
    val view = LocalView.current
    // A new binding is made only when options, title or view change, because action is not a key.
    remember(options, title, view) {
        ViewActionBinding(
            title,
            options,
            action,
            view,
        )
    }
}
