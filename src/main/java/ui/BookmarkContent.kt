/*
 * Renders one bookmark as a full-width, padded column. The column shows an image loaded from the
 * resolved title URL and then the subtitle text, and each appears only when its value is non-null.
 * The whole column is clickable only when info is non-null, and a click passes the name and that
 * info to onClicked.
 */
package ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.models.AppScriptInfo
import app.ImageLoader
import o.LocalContrastModeHelper

@Composable
fun BookmarkContent(members: ScriptMembers, onClicked: (String, AppScriptInfo) -> Unit) {
    Column(
        modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .then(members.info?.let { i -> Modifier.clickable { onClicked(members.name, i) }} ?: Modifier),
        horizontalAlignment = Alignment.Start,
    ) {
        val isDark = LocalContrastModeHelper.current.appearance == ContrastModeHelper.Appearance.Dark
        // The foreground colour is fetched even in light appearance, where neither the image
        // filter nor the text colour uses it.
        val foreground = Color(currentContrastModeHelper().color(ContrastModeColor.Foreground1))
        // In dark appearance the image is tinted with the foreground colour
        val filter = if (isDark) ColorFilter.tint(foreground) else null
        members.title?.let {
            Image(
                rememberImagePainter(ImageLoader.resolveUrl(it)),
                contentDescription = it,
                modifier = Modifier.height(120.dp),
                colorFilter = filter,
            )
        }
        members.subtitle?.let {
            Text(
                text = it,
                color = if (isDark) foreground else Color.Unspecified
            )
        }
    }
}
