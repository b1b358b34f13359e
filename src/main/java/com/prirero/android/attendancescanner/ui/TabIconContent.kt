/*
 * Composable tab icon that draws the tab's resourceId drawable, tinted with the Color rebuilt
 * bitwise from tintColor, and passes a null content description, so the icon has no spoken label.
 */
package com.prirero.android.attendancescanner.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

class TabIconContent(
    private val tab: PaxListTab,
    private val tintColor: Long,
) {
    // tintColor holds the packed value of a Compose Color
    @Composable
    operator fun invoke() = Icon(
        painter = painterResource(tab.resourceId),
        contentDescription = null,
        tint = Color(tintColor.toULong())
    )
}
