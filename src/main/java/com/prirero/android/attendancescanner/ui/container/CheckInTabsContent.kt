/*
 * Draws one tab per SessionScannerTab inside a column scope, each with a translated title and an
 * icon. The selected tab follows the pager's current page, and tapping a tab scrolls the pager to
 * that page in the given coroutine scope. Tabs and pager pages must therefore share the same
 * order.
 */
package com.prirero.android.attendancescanner.ui.container

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.prirero.android.attendancescanner.ui.SessionScannerTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import common.TrHelper as TabTitleFormatter

/**
 * columnScope is held so that each Tab can call ColumnScope.weight.
 */
internal class CheckInTabsContent(
    private val tabs: List<SessionScannerTab>,
    private val pagerState: PagerState,
    private val columnScope: ColumnScope,
    private val localColors: SessionAttendanceColors,
    private val scope: CoroutineScope,
    private val trHelper: TabTitleFormatter,
    private val isInDarkMode: Boolean,
) {
    @Composable operator fun invoke() {
        // The list index doubles as the pager page index: the tab at index 2 is selected when
        // currentPage is 2, and clicking it scrolls to page 2.
        tabs.forEachIndexed { index, item ->
            val selected = pagerState.currentPage == index
            with(columnScope) {
                // weight(1f) gives every tab an equal share of the column's height.
                Tab(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 8.dp, horizontal = 0.dp),
                    text = {
                        Box(contentAlignment = Alignment.Center) {
                            Text(
                                // Dark mode always uses the primary text color, whatever the selection
                                color = when {
                                    isInDarkMode -> localColors.primaryText
                                    // This and the next branch apply only when isInDarkMode is
                                    // false: the selected tab uses eventPrimary and the others use
                                    // secondaryText.
                                    selected -> localColors.eventPrimary
                                    else -> localColors.secondaryText
                                },
                                text = trHelper.translate(item.title),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    },
                    selected = selected,
                    selectedContentColor = localColors.eventPrimary,
                    unselectedContentColor = localColors.secondaryText,
                    icon = {
                        Icon(
                            painter = painterResource(id = item.resourceId),
                            contentDescription = null,
                            tint = localColors.eventPrimary
                        )
                    },
                    onClick = {
                        scope.launch {
                            // scrollToPage suspends, so it needs the launch; it jumps without
                            // animation, and the new currentPage then recomposes the tabs with the
                            // new selection.
                            pagerState.scrollToPage(index)
                        }
                    }
                )
            }
        }
    }
}
