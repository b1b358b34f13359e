/*
 * Renders a script group as one horizontal row of equal-width, clickable cells, each showing an
 * icon and a subtitle. ScriptList passes the group name to ScriptItemRow with each item, so a
 * click reports both the group name and the item's AppScriptInfo to the caller.
 */
package o

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.prirero.android.models.AppScriptInfo
import o.ScriptGroup.ScriptEntry as ScriptItem
import ui.rememberIconPainter

@Composable
fun ScriptList(
    group: ScriptGroup,
    onItemClick: (String, AppScriptInfo) -> Unit
) {
    Row(
        modifier = Modifier.padding(top = 16.dp)
    ) {
        // Items sit side by side in group.items order rather than stacked.
        group.items.forEach { item ->
            ScriptItemRow(
                groupName = group.name,
                item = item,
                onClick = onItemClick
            )
        }
    }
}

/**
 * As a RowScope extension, weight(1f) applies to the enclosing Row, so this can only be called
 * inside a Row.
 */
@Composable
fun RowScope.ScriptItemRow(
    groupName: String,
    item: ScriptItem,
    onClick: (String, AppScriptInfo) -> Unit
) {
    // Background comes before padding, so the grey fill also covers the 8dp inset. Clicking an
    // item whose info is null calls nothing.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clickable { item.info?.let { onClick(groupName, it) } }
            // Selected items get a light grey background
            .background(
                color = if (item.selected) Color(0xFFF2F2F2) else Color.Transparent,
                shape = RectangleShape
            )
            .padding(8.dp)
            .weight(1f)
    ) {
        // contentDescription is null, so accessibility services skip the icon.
        Image(
            painter = rememberIconPainter(iconName(item.icon)),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        // A null subtitle shows as empty text.
        Text(text = item.subtitle ?: "")
    }
}
