package common

import android.view.View

/**
 * Binds an action, with its title and options, to the view it runs for (repeatUntil remembers one
 * per title, options and view).
 */
class ViewActionBinding(
    val title: Title,
    val options: Options,
    val action: Action,
    val view: View,
)
