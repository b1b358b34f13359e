/*
 * Draws a full-width row holding one back arrow in the app's foreground colour; a tap pops the
 * back stack of the nav controller found from the hosting view.
 */
package shared

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.navigation.Navigation

/** The top of a details screen: a back button that leaves it. */
@Composable
fun DetailsHeader() {
    val view = LocalView.current
    Row(Modifier.fillMaxWidth()) {
        // findNavController throws if neither this view nor any of its parents has a
        // NavController.
        IconButton(onClick = { Navigation.findNavController(view).navigateUp() }) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = LocalAppColors.current.foregroundColor)
        }
    }
}
