package com.prirero.android.offline.sessiondetails

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import shared.DetailsHeader

/** The details screen's top bar: the header with its back button, on [colorA] with content in [colorB] (packed Compose colours). */
@Composable
internal fun SessionDetailsSectionOne(colorA: Long, colorB: Long, fragment: SessionDetailsFragment) {
    Surface(color = Color(colorA.toULong()), contentColor = Color(colorB.toULong())) {
        DetailsHeader()
    }
}

/** The details screen's body: the session's details from the fragment's view model. */
@Composable
internal fun SessionDetailsSectionTwo(fragment: SessionDetailsFragment) {
    val state by fragment.viewModel.state
    fragment.SessionDetailsContent(state)
}
