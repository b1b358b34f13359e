/*
 * Renders one item of a horizontal conversation nav bar: a 24 dp icon above a small label, where
 * tapping anywhere on the item passes its action and script to the caller's callback. It must be
 * called inside a Row, since its width comes from a row weight.
 */
package ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.models.AppScriptInfo
import common.LocalContrastModeColors as LocalThemeColors

/**
 * A conversation nav item: an icon above its label. A click hands the item's action and script to [onSend].
 */
@Composable
fun RowScope.ConversationNav(data: ConversationData, onSend: (action: String, appScriptInfo: AppScriptInfo) -> Unit) {
    // The whole column is the tap target. weight(1f) splits the row's width evenly among siblings
    // with the same weight, so three items each get a third.
    Column(modifier = Modifier.clickable { onSend(data.action, data.script) }.weight(1f)) {
        // contentDescription is null, so screen readers announce only the label below.
        Image(
            painter = rememberIconPainter(resolveIconPath(data.icon, fromAssets = true)),
            contentDescription = null,
            modifier = Modifier.size(24.dp, 24.dp)
        )
        // fillMaxWidth lets TextAlign.Center centre the label across the item's full share of the
        // row.
        Text(
            text = data.text,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle(
                // Theme colour for Foreground2, falling back to a fixed grey
                color = LocalThemeColors.current.getColor(Color(0xFF7D8082), ContrastModeColor.Foreground2),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}
