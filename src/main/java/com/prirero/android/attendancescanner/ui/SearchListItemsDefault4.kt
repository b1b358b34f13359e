/*
 * Draws one entry of a lazy search list for the person at a given index: a one-dp divider, then a
 * clickable row of that person's display values followed by a translated check-in status. Each
 * display value is weighted by the entry at the same position in weights, so weights needs at
 * least as many entries as displayData. The status column has a fixed width, textSize's width
 * converted to dp through density, so it lines up across rows.
 */
package com.prirero.android.attendancescanner.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.prirero.android.attendancescanner.ui.container.SessionAttendanceColors
import common.TrHelper

/**
 * Holds the shared list data, colors, callback, translator and sizing, so each call needs only a
 * scope and an index into items.
 */
internal class SearchListItemsDefault4(
    private val items: List<ListPerson>,
    private val colors: SessionAttendanceColors,
    private val onPaxClicked: (String) -> Unit,
    private val trHelper: TrHelper,
    private val density: Density,
    private val weights: List<Int>,
    private val textSize: IntSize
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // An index outside items throws here.
        val paxItem = items[index]
        Column {
            Divider(
                modifier = Modifier.height(1.dp),
                color = colors.dividerColor,
            )
            // A click anywhere in the row hands the person's pid to onPaxClicked through
            // SearchListPaxClick.
            Row(
                modifier = Modifier.clickable(onClick = SearchListPaxClick(onPaxClicked, paxItem)),
            ) {

                (paxItem.displayData).forEachIndexed { index, item ->

                    Text(
                        text = item.value,
                        modifier = Modifier
                            .padding(vertical = 20.dp, horizontal = 0.dp)
                            .weight(weights[index].toFloat())
                        ,
                        color = colors.primaryText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                }

                // The status value itself is given to the translator, and the color below is
                // picked by matching the same value.
                val checkInStatusText = trHelper.translate(paxItem.checkInStatus)

                Text(
                    text = checkInStatusText,
                    modifier = Modifier
                        .padding(vertical = 20.dp, horizontal = 0.dp)
                        // status column is as wide as the measured text size
                        .width(with(density) { textSize.width.toDp() })
                    ,
                    color = when (paxItem.checkInStatus) {
                        CheckInStatus.CheckedIn -> colors.checkedIn
                        CheckInStatus.NotCheckedIn -> colors.notCheckedIn
                        CheckInStatus.WalkIn -> colors.walkIn
                        CheckInStatus.NotRegistered -> colors.notRegistered
                        // NotTargeted reuses the notRegistered color, so these two statuses are
                        // drawn in the same color.
                        CheckInStatus.NotTargeted -> colors.notRegistered
                    },
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

            }
        }
    }

}
