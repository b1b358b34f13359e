package o

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** The text style content takes by default: the one in effect where it is composed. */
object ContentStyleDefaults {

    @Composable
    fun current(): TextStyle = LocalTextStyle.current
}
