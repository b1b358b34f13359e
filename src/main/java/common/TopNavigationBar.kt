package common

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.prirero.android.R

/** A screen's top bar in the event's navigation-bar colours: its title and a back arrow that runs [onBack]. */
@Composable
fun TopNavigationBar(title: String, background: Color, foreground: Color, onBack: () -> Unit) {
    TopAppBar(
        title = { Text(title, color = foreground) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(painterResource(R.drawable.arrow_left), contentDescription = "Back", tint = foreground)
            }
        },
        backgroundColor = background,
        contentColor = foreground
    )
}
