package com.prirero.android.fragments.agenda

import androidx.compose.runtime.Composable
import kotlinx.coroutines.delay

/** How long the agenda-updated banner shows before it hides itself. */
private const val BANNER_MILLIS = 3000L

/** The banner's effect: after it has shown for a while, [hide] is called. */
suspend fun AgendaUpdatedBannerEffect(hide: () -> Unit) {
    delay(BANNER_MILLIS)
    hide()
}

/** A preview of the agenda-updated banner. */
@Composable
fun AgendaUpdatedBannerPreview() {
    AgendaNavFragmentBannerContent("preview")
}
