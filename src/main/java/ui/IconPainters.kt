package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.ImageLoader
import coil.compose.rememberAsyncImagePainter
import com.prirero.android.helpers.ContrastModeHelper
import o.LocalContrastModeHelper

/**
 * Where an item's icon is loaded from: the app's assets when [fromAssets], else the event's icon
 * url resolved like every other image url.
 */
fun resolveIconPath(icon: String, fromAssets: Boolean): String =
    if (fromAssets) "file:///android_asset/$icon" else ImageLoader.resolveUrl(icon, isIcon = true)

/** A painter loading the icon at [path] (an asset path or url). */
@Composable
fun rememberIconPainter(path: String): Painter = rememberAsyncImagePainter(path)

/** A painter loading the image at [url]. */
@Composable
fun rememberImagePainter(url: String): Painter = rememberAsyncImagePainter(url)

/** The event's contrast mode helper in this composition. */
@Composable
fun currentContrastModeHelper(): ContrastModeHelper = LocalContrastModeHelper.current
