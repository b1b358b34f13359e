/*
 * Adds one lazy-list entry per person: a thin divider above a clickable row of small text cells,
 * one cell per display-data value. A person whose value count differs from the tab's label count
 * adds nothing, not even the divider, so mismatched rows drop out silently. Colours come from the
 * passed colour set, and a tap passes the whole person to the callback.
 */
package com.prirero.android.attendancescanner.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prirero.android.attendancescanner.ui.container.SessionAttendanceColors

internal fun LazyListScope.paxListItems(
        items: List<ListPerson>,
        tab: PaxListTab,
        colors: SessionAttendanceColors,
        onPaxClicked: (ListPerson) -> Unit
) {
    items(items) { person ->
        // Only rows whose data matches the tab's column labels are shown
        if (person.displayData.size == tab.listLabels.size) {
            Column {
                Divider(
                        modifier = Modifier.height(1.dp),
                        color = colors.dividerColor
                )
                // The whole row is the tap target, so the callback gets the person rather than the
                // cell that was touched.
                Row(modifier = Modifier.clickable { onPaxClicked(person) }) {
                    for (param in person.displayData) {
                        // Every cell has the same weight, so the cells split the row width
                        // equally; three values get a third each.
                        Text(
                                text = param.value,
                                modifier = Modifier.weight(0.3f).padding(12.dp),
                                color = colors.primaryText,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal
                        )
                    }
                }
            }
        }
    }
}
