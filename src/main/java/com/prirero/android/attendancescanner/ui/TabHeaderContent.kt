/*
 * Composable tab header that shows the tab's title, translated through trHelper, inside a Box,
 * tinted by a color kept as a Long.
 */
package com.prirero.android.attendancescanner.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import common.TrHelper

class TabHeaderContent(
    private val trHelper: TrHelper,
    private val tab: PaxListTab,
    private val tintColor: Long,
) {
    // tintColor holds the packed value of a Compose Color
    @Composable
    operator fun invoke() = Box {
        // toULong keeps the Long's bits unchanged, so a negative tintColor still rebuilds the same
        // Color.
        Text(
            text = trHelper.translate(tab.title),
            color = Color(tintColor.toULong())
        )
    }
}
