/*
 * Wraps a TextView in Compose: the factory builds it once, and update reapplies the parsed HTML,
 * colour and size on each recomposition.
 */
package shared

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

/** Text given as HTML, shown with its markup (bold, links, paragraphs). */
@Composable
fun HtmlText(html: String, color: Color, fontSize: TextUnit) {
    // textSize takes sp, so fontSize should be given in sp.
    AndroidView(
        factory = { TextView(it) },
        update = {
            it.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
            it.setTextColor(color.toArgb())
            it.textSize = fontSize.value
        }
    )
}
