/*
 * Draws the side menu in Compose. SpotManMenu collects the view model's rows as state and shows
 * the fragment's progress indicator while they are null. Once they arrive, it hands them to the
 * fragment's list along with a remembered scroll state and whether the screen is landscape.
 * SpotManRow draws one row as full-width text whose title depends on the row's kind, in the
 * contrast-mode foreground colour.
 */
package com.prirero.android.spotmanmenu

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.spotmanmenu.rows.HeaderRow
import com.prirero.android.spotmanmenu.rows.ItemRow
import com.prirero.android.spotmanmenu.rows.ProfileRow
import com.prirero.android.spotmanmenu.rows.Row
import com.prirero.android.spotmanmenu.rows.SyncRow
import com.prirero.android.spotmanmenu.rows.TabBarItemRow
import o.SpotManMenuViewModel

/**
 * The side menu of [fragment]: a progress indicator until the view model has its rows, then the
 * rows. [configNav] is the menu's nav node of the event theme.
 */
@Composable
fun SpotManMenu(
    configNav: JsonNode,
    viewModel: SpotManMenuViewModel,
    contrastModeHelper: ContrastModeHelper,
    fragment: SpotManMenuComposeFragment
) {
    val rows by viewModel.rows.collectAsState()
    // Copied into a local val because a delegated property can't be smart-cast; after the null
    // check, current can be passed on as non-null.
    val current = rows
    if (current == null) {
        fragment.CenteredProgressIndicator()
    } else {
        val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
        // rememberLazyListState keeps the scroll position across recompositions of this
        // composable.
        fragment.SpotManList(current, rememberLazyListState(), landscape, true)
    }
}

/** One menu row: its title, headers in bold, in the contrast mode's text colour. */
@Composable
fun SpotManRow(row: Row, orientation: Boolean, isVisible: Boolean) {
    // A SyncRow with no synced title, or a row of any other kind, gets an empty title.
    val title = when (row) {
        is HeaderRow -> row.title
        is ItemRow -> row.title
        is ProfileRow -> row.title
        is SyncRow -> row.syncedTitle.orEmpty()
        is TabBarItemRow -> row.title
        else -> ""
    }
    // Black is the fallback passed for the Foreground1 colour.
    val color = Color(o.ContrastModeHelperProvider.provide().color(ContrastModeColor.Foreground1, android.graphics.Color.BLACK))
    Text(
        text = title,
        color = color,
        fontWeight = if (row is HeaderRow) FontWeight.Bold else null,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp).testTag("SpotMan Row ${row.id}")
    )
}
